/*
 * Downloads files into the app's external cache directory through one static ThinDownloadManager
 * with four threads, created on first use. Each destination is the cache path joined to the name
 * that FileController.getFilename gives for the URL. Progress goes to AdsController.setProgress,
 * keyed by the source URL: the percentage while running, 100 on completion and -1 on failure. The
 * list overload cancels everything already queued before adding the new batch, while the
 * single-file overload adds to the existing queue.
 */
package com.zalneza.lib.controller;

import android.net.Uri;

import com.zalneza.aplication.ZalnezaApplication;
import com.zalneza.lib.ads.AdsController;
import com.thin.downloadmanager.DefaultRetryPolicy;
import com.thin.downloadmanager.DownloadRequest;
import com.thin.downloadmanager.DownloadStatusListenerV1;
import com.thin.downloadmanager.ThinDownloadManager;

import java.io.File;
import java.util.ArrayList;

public class DownloadController {

    /**
     * Thread count passed to the manager, so at most four downloads run at once.
     */
    private static final int DOWNLOAD_THREAD_POOL_SIZE = 4;

    /**
     * Shared by both start overloads; null until the first call.
     */
    private static ThinDownloadManager downloadManager;

    public static void start(ArrayList<String> files) {
        if (downloadManager == null) {
            downloadManager = new ThinDownloadManager(DOWNLOAD_THREAD_POOL_SIZE);
        } else {
            // Earlier requests are cancelled before the new list is queued.
            downloadManager.cancelAll();
        }

        // One retry policy with the library defaults is shared by every request in the batch.
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy();

        for (String file : files) {
            Uri downloadUri = Uri.parse(file);
            Uri destUri = Uri.parse(ZalnezaApplication.getContext().getExternalCacheDir().getAbsolutePath() + File.separator + FileController.getFilename(file));

            DownloadRequest downloadRequest = new DownloadRequest(downloadUri)
                    .setDestinationURI(destUri)
                    .setPriority(DownloadRequest.Priority.HIGH)
                    .setRetryPolicy(retryPolicy)
                    .setStatusListener(new DownloadStatusListenerV1() {
                        @Override
                        public void onDownloadComplete(DownloadRequest downloadRequest) {
                            // The captured URL string is the progress key, so callers look up
                            // progress with the same URL they passed in.
                            AdsController.setProgress(file, 100);
                        }

                        @Override
                        public void onDownloadFailed(DownloadRequest downloadRequest, int errorCode, String errorMessage) {
                            AdsController.setProgress(file, -1);
                        }

                        @Override
                        public void onProgress(DownloadRequest downloadRequest, long totalBytes, long downloadedBytes, int progress) {
                            AdsController.setProgress(file, progress);
                        }
                    });

            downloadManager.add(downloadRequest);
        }
    }

    /**
     * Adds one download without cancelling the others; destination and progress keys follow the
     * same rules as the list overload.
     */
    public static void start(String file) {
        if (downloadManager == null) {
            downloadManager = new ThinDownloadManager(DOWNLOAD_THREAD_POOL_SIZE);
        }

        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy();

        Uri downloadUri = Uri.parse(file);
        Uri destUri = Uri.parse(ZalnezaApplication.getContext().getExternalCacheDir().getAbsolutePath() + File.separator + FileController.getFilename(file));

        DownloadRequest downloadRequest = new DownloadRequest(downloadUri)
                .setDestinationURI(destUri)
                .setPriority(DownloadRequest.Priority.HIGH)
                .setRetryPolicy(retryPolicy)
                .setStatusListener(new DownloadStatusListenerV1() {
                    @Override
                    public void onDownloadComplete(DownloadRequest downloadRequest) {
                        AdsController.setProgress(file, 100);
                    }

                    @Override
                    public void onDownloadFailed(DownloadRequest downloadRequest, int errorCode, String errorMessage) {
                        AdsController.setProgress(file, -1);
                    }

                    @Override
                    public void onProgress(DownloadRequest downloadRequest, long totalBytes, long downloadedBytes, int progress) {
                        AdsController.setProgress(file, progress);
                    }
                });

        downloadManager.add(downloadRequest);
    }

}
