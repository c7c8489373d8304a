/*
 * Runs tasks on two lazily created, process-wide executors: one with a single worker thread that
 * executes tasks in submission order, and a cached pool that adds threads as needed. Either
 * executor is recreated when found shut down or terminated.
 */
package com.sdk.address.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolUtil {
    private static volatile ExecutorService singleThreadPool = null;
    private static volatile ExecutorService cachedThreadPool = null;
    /**
     * Synchronized on the class, so checking and creating the single-thread executor happens as
     * one step.
     */
    public static synchronized void runOnSingleThread(Runnable worker) {
        if (singleThreadPool == null || singleThreadPool.isShutdown() || singleThreadPool.isTerminated()) {
            singleThreadPool = Executors.newFixedThreadPool(1, Executors.defaultThreadFactory());
        }

        singleThreadPool.execute(worker);
    }

    /**
     * The cached pool reuses idle threads and creates a new one whenever all existing threads are
     * busy.
     */
    public static void runOnCachedThread(Runnable worker) {
        if (cachedThreadPool == null || cachedThreadPool.isShutdown() || cachedThreadPool.isTerminated()) {
            cachedThreadPool = Executors.newCachedThreadPool(Executors.defaultThreadFactory());
        }

        cachedThreadPool.execute(worker);
    }
}
