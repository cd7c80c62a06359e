// Stand-in for the ThinDownloadManager library (not served here), written for this project.
package com.thin.downloadmanager;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads requests with OkHttp on a fixed pool of threads, writing each to its destination and
 * reporting progress, completion or failure on the main thread.
 */
public class ThinDownloadManager {
    public static final int ERROR_DOWNLOAD_FAILED = 1008;

    private final ExecutorService executor;
    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<DownloadRequest> queued = new CopyOnWriteArrayList<>();

    public ThinDownloadManager(int threadPoolSize) {
        executor = Executors.newFixedThreadPool(threadPoolSize);
    }

    /**
     * In this stub add returns nothing and does not refuse a null request, unlike
     * ThinDownloadManager, whose add throws IllegalArgumentException for null and returns the
     * request's download id.
     */
    public void add(DownloadRequest request) {
        queued.add(request);
        executor.execute(() -> run(request));
    }

    public void cancelAll() {
        for (DownloadRequest request : queued) request.cancelled = true;
        queued.clear();
    }

    private void run(DownloadRequest request) {
        String error = null;
        for (int attempt = 0; attempt <= request.retryPolicy.getMaxRetries() && !request.cancelled; attempt++) {
            error = download(request);
            if (error == null) break;
        }
        queued.remove(request);
        if (request.cancelled || request.listener == null) return;
        final String message = error;
        mainHandler.post(() -> {
            if (message == null) request.listener.onDownloadComplete(request);
            else request.listener.onDownloadFailed(request, ERROR_DOWNLOAD_FAILED, message);
        });
    }

    /** Returns null on success, else why it failed. */
    private String download(DownloadRequest request) {
        File destination = new File(request.destinationUri.getPath());
        try (Response response = client.newCall(new Request.Builder().url(request.uri.toString()).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) return "HTTP " + response.code();
            long total = body.contentLength();
            long done = 0;
            int lastProgress = -1;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(destination)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1 && !request.cancelled; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    int progress = total > 0 ? (int) (done * 100 / total) : 0;
                    if (progress != lastProgress && request.listener != null) {
                        lastProgress = progress;
                        final long bytes = done;
                        mainHandler.post(() -> request.listener.onProgress(request, total, bytes, progress));
                    }
                }
            }
            return null;
        } catch (IOException | IllegalArgumentException e) {
            return e.getMessage();
        }
    }
}
