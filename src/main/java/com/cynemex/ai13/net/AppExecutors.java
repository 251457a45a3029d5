/*
 * Two static helpers: runNetworkIO queues work on a shared pool, and runOnUi posts to the main
 * looper.
 */
package com.cynemex.ai13.net;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs network work on a background pool and hands results back to the main thread.
 */
public class AppExecutors {

    /**
     * At most three tasks run at once, and the rest wait in the queue. The threads are daemons, so
     * they do not keep the process alive.
     */
    private static final ExecutorService NETWORK_IO = Executors.newFixedThreadPool(3, runnable -> {
        Thread thread = new Thread(runnable, "network-io");
        thread.setDaemon(true);
        return thread;
    });

    public static void runNetworkIO(Runnable runnable) {
        NETWORK_IO.execute(runnable);
    }

    public static void runOnUi(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
