/*
 * Supplies one shared background executor, built once in the static initializer. It has a single
 * thread and an unbounded queue, so tasks run one at a time in submission order and are not
 * rejected for lack of queue space.
 */
package com.didichuxing.tracklib.ninetyonecekxa;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 提供单线程的后台执行器
 */
public class ExecutorHolder {
    private static final int keepAliveSeconds = 30;
    private static final Executor executor;

    private ExecutorHolder() {

    }

    static {
        final ThreadPoolExecutor e = new ThreadPoolExecutor(1, 1, keepAliveSeconds, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        // The single thread exits after 30 idle seconds, and a new one is started when the next
        // task arrives, so an idle process keeps no thread alive.
        e.allowCoreThreadTimeOut(true);
        executor = e;
    }

    public static Executor getExecutor() {
        return executor;
    }
}
