/*
 * Runs background tasks in order on one lazily created thread. release shuts it down, letting
 * queued tasks finish, and the next execute builds a new executor; both methods lock the class.
 */
package com.renrenia.kisoframe.manager.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台任务线程，release 之后下次 execute 重新创建
 */
public final class ThreadManager {

    private static ExecutorService executor;

    public static synchronized void execute(Runnable task) {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        executor.execute(task);
    }

    public static synchronized void release() {
        if (executor != null) {
            executor.shutdown();
            executor = null;
        }
    }
}
