/*
 * Carries one progress report: the total byte count and how many bytes have been read so far.
 */
package com.example.link.yuejiajia.progress;

public class ProgressInfo {
    long totalBytes;
    long bytesRead;

    public long getBytesRead() {
        return bytesRead;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public ProgressInfo(long totalBytes, long bytesRead) {
        this.totalBytes = totalBytes;
        this.bytesRead = bytesRead;
    }

}
