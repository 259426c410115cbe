/*
 * Delegates content type and length to the wrapped body and counts bytes as its source is read. On
 * every read call it posts a ProgressInfo holding the total length and the bytes read so far to
 * RxBus. source() builds the counting wrapper once, so all reads share a single counter.
 */
package com.example.link.yuejiajia.api;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import com.example.link.yuejiajia.progress.ProgressInfo;
import com.example.link.yuejiajia.rx.RxBus;

import java.io.IOException;

/**
 * 包装okhttp 的ResponseBody 用于进度回调
 */
public class ProgressResponseBody extends ResponseBody {

    //实际的待包装响应体
    private ResponseBody originalBody;
    //包装完成的BufferedSource
    private BufferedSource bufferedSource;


    /**
     * 构造函数，赋值
     *
     * @param originalBody 待包装的响应体
     */
    public ProgressResponseBody(ResponseBody originalBody) {
        this.originalBody = originalBody;
    }


    /**
     * 重写调用实际的响应体的contentType
     *
     * @return MediaType
     */
    @Override
    public MediaType contentType() {
        return originalBody.contentType();
    }


    /**
     * 重写调用实际的响应体的contentLength
     *
     * @return contentLength
     */
    @Override
    public long contentLength() {
        return originalBody.contentLength();
    }


    /**
     * 重写进行包装source
     *
     * @return BufferedSource
     */
    @Override
    public BufferedSource source() {
        // Built lazily and cached, because a second wrapper would restart its count at zero and
        // put another buffer over the same underlying stream.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(originalBody.source()));
        }
        return bufferedSource;
    }


    /**
     * 包装source使其支持进度回调
     *
     * @param source source
     * @return Source
     */
    private Source wrapSource(Source source) {
        return new ForwardingSource(source) {

            //当前读取字节长度
            long bytesRead = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                // End of stream returns -1, which is not added to the count. For example, reads of
                // 8192, 8192 and then -1 on a 16384-byte body post 8192, 16384 and 16384. When the
                // length is unknown, every post carries a total of -1.
                long bytesReadTemp = super.read(sink, byteCount);
                //增加当前读取的字节数，如果读取完成了bytesReadTemp为-1
                bytesRead += bytesReadTemp == -1 ? 0 : bytesReadTemp;
                //回调，如果contentLength()不知道长度，会返回-1
                RxBus.getInstance().post(new ProgressInfo(contentLength(), bytesRead));
                return bytesReadTemp;
            }
        };
    }
}
