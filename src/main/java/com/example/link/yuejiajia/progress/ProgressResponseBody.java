package com.example.link.yuejiajia.progress;

import com.example.link.yuejiajia.rx.RxBus;

import e.af;
import e.x;

import f.c_2;
import f.e_2;
import f.i;
import f.p;
import f.y;

import java.io.IOException;

/**
 * Wraps another response body and delegates to it, except that the source it hands out reports
 * progress on the RxBus.
 */
public class ProgressResponseBody extends af {
    private af responseBody;
    private e_2 bufferedSource;

    public ProgressResponseBody(af responseBody) {
        this.responseBody = responseBody;
    }

    @Override
    public x a() {
        return responseBody.a();
    }

    @Override
    public long b() {
        return responseBody.b();
    }

    @Override
    public e_2 c() {
        // The wrapped source is built once and cached. Rebuilding it per call would restart the
        // running count at zero.
        if (bufferedSource == null) {
            bufferedSource = p.a(wrapSource(responseBody.c()));
        }
        return bufferedSource;
    }

    // Wraps the source so that every read posts the current download progress
    private y wrapSource(y source) {
        return new i(source) {
            // Running total across all reads of this one wrapped source.
            long totalRead = 0;

            @Override
            public long a(c_2 sink, long byteCount) throws IOException {
                long bytesRead = super.a(sink, byteCount);
                // A return of -1 adds nothing, so the final post repeats the last total.
                totalRead += bytesRead != -1 ? bytesRead : 0;
                // Posts on every read, including the closing -1 read. The total comes from this
                // body's b(), which delegates to the wrapped body.
                RxBus.getInstance().post(new ProgressInfo(ProgressResponseBody.this.b(), totalRead));
                return bytesRead;
            }
        };
    }
}
