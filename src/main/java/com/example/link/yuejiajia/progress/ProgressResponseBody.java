package com.example.link.yuejiajia.progress;

import com.example.link.yuejiajia.rx.RxBus;

import okhttp3.ResponseBody;
import okhttp3.MediaType;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import java.io.IOException;

/**
 * Wraps another response body and delegates to it, except that the source it hands out reports
 * progress on the RxBus.
 */
public class ProgressResponseBody extends ResponseBody {
    private ResponseBody responseBody;
    private BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody) {
        this.responseBody = responseBody;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        // The wrapped source is built once and cached. Rebuilding it per call would restart the
        // running count at zero.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
        }
        return bufferedSource;
    }

    // Wraps the source so that every read posts the current download progress
    private Source wrapSource(Source source) {
        return new ForwardingSource(source) {
            // Running total across all reads of this one wrapped source.
            long totalRead = 0;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // A return of -1 adds nothing, so the final post repeats the last total.
                totalRead += bytesRead != -1 ? bytesRead : 0;
                // Posts on every read, including the closing -1 read. The total comes from this
                // body's contentLength(), which delegates to the wrapped body.
                RxBus.getInstance().post(new ProgressInfo(ProgressResponseBody.this.contentLength(), totalRead));
                return bytesRead;
            }
        };
    }
}
