// Stand-in for the ThinDownloadManager library (not served here), written for this project.
package com.thin.downloadmanager;

/**
 * How many times a failed download is tried again before it is reported failed.
 */
public class DefaultRetryPolicy {
    private final int maxRetries;

    public DefaultRetryPolicy() {
        this(1);
    }

    public DefaultRetryPolicy(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    int getMaxRetries() {
        return maxRetries;
    }
}
