/*
 * Streams one URL into a file on a new thread and reports the outcome through EventBus.
 */
package com.cynemex.ai13.util;

import android.content.Context;

import com.cynemex.ai13.entity.EventRefresh;

import org.greenrobot.eventbus.EventBus;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a URL to a file off the main thread: execute(url, path). Posts
 * EventRefresh(DOWNLOAD_DONE) when the file is written, DOWNLOAD_FAILED when the download fails.
 */
public class DownloadTask {

    public DownloadTask(Context context) {
    }

    public void execute(String url, String path) {
        new Thread(() -> {
            // Starts as success and becomes failure only in the catch, so exactly one event is
            // posted on every path.
            int result = EventRefresh.DOWNLOAD_DONE;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                // Any status but 200 goes to the same failure path as a network or file error.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new java.io.IOException("HTTP " + connection.getResponseCode());
                }
                // Both streams close even when the copy fails; the file is created or truncated
                // before any byte arrives.
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(path)) {
                    byte[] buffer = new byte[8192];
                    // Copies in 8 KB chunks until read returns -1 at end of stream.
                    for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
                }
            } catch (Exception e) {
                e.printStackTrace();
                result = EventRefresh.DOWNLOAD_FAILED;
            }
            // Posted from the worker thread, not the main thread.
            EventBus.getDefault().post(new EventRefresh(result));
        }).start();
    }
}
