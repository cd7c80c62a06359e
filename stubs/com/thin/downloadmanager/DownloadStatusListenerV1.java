// Stand-in for the ThinDownloadManager library (not served here), written for this project.
package com.thin.downloadmanager;

/**
 * Told on the main thread how a request goes; progress is a percentage.
 */
public interface DownloadStatusListenerV1 {
    void onDownloadComplete(DownloadRequest downloadRequest);

    void onDownloadFailed(DownloadRequest downloadRequest, int errorCode, String errorMessage);

    void onProgress(DownloadRequest downloadRequest, long totalBytes, long downloadedBytes, int progress);
}
