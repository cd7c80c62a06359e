// Stand-in for the ThinDownloadManager library (not served here), written for this project.
package com.thin.downloadmanager;

/**
 * How many times a failed download is tried again before it is reported failed.
 */
public class DefaultRetryPolicy {
    private final int maxRetries = 1;

    int getMaxRetries() {
        return maxRetries;
    }
}
