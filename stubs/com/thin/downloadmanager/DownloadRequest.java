// Stand-in for the ThinDownloadManager library (not served here), written for this project.
package com.thin.downloadmanager;

import android.net.Uri;

/**
 * One file to fetch from a URI into a destination path.
 */
public class DownloadRequest {
    /**
     * Only HIGH exists here, and the stub manager never reads it.
     */
    public enum Priority { HIGH }

    final Uri uri;
    Uri destinationUri;
    Priority priority;
    DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy();
    DownloadStatusListenerV1 listener;
    volatile boolean cancelled;

    public DownloadRequest(Uri uri) {
        this.uri = uri;
    }

    public DownloadRequest setDestinationURI(Uri destinationUri) {
        this.destinationUri = destinationUri;
        return this;
    }

    public DownloadRequest setPriority(Priority priority) {
        this.priority = priority;
        return this;
    }

    public DownloadRequest setRetryPolicy(DefaultRetryPolicy retryPolicy) {
        this.retryPolicy = retryPolicy;
        return this;
    }

    public DownloadRequest setStatusListener(DownloadStatusListenerV1 listener) {
        this.listener = listener;
        return this;
    }
}
