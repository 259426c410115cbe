package com.example.link.yuejiajia.rx;

import android.util.Log;

import okhttp3.ResponseBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Bridges the Rx callbacks to onSuccess and onFailure; completion itself triggers nothing.
 */
public abstract class DownloadSubscriber<T> extends io.reactivex.observers.DefaultObserver<T> {
    public abstract void onSuccess(T t);

    public abstract void onFailure(Throwable e);

    public abstract void onProgress(long progress, long total);

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e);
    }

    public File saveToFile(ResponseBody body, String destPath, String fileName) throws IOException {
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;
        try {
            is = body.byteStream();
            long total = body.contentLength();
            long sum = 0;

            File dir = new File(destPath);
            if (!dir.exists()) {
                // The result of mkdirs is not checked; if the folder cannot be made, opening the
                // FileOutputStream fails and is thrown below.
                dir.mkdirs();
            }
            File file = new File(dir, fileName);
            fos = new FileOutputStream(file);
            while ((len = is.read(buf)) != -1) {
                sum += len;
                fos.write(buf, 0, len);
                // Integer percentage, truncated: 1536 of 2048 bytes gives 75.
                long progress = (sum * 100) / total;
                // Runs after every chunk read, so a 1 MB body reports at least 512 times with this
                // 2048-byte buffer.
                onProgress(progress, total);
            }
            fos.flush();
            return file;
        } catch (IOException e) {
            try {
                Log.e("789456", e.getMessage());
            } catch (Throwable ignored) {
                // a failed log call is swallowed as well
            }
            throw e;
        } catch (Throwable e) {
            // any other failure ends the download without a result
        } finally {
            // Each stream is closed in its own try, so a failing input close still lets the output
            // close.
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Reached only after a failure other than an IOException; such a failure is swallowed.
        return null;
    }
}
