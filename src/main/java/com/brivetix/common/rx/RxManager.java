package com.brivetix.common.rx;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public class RxManager {
    /** Runs work on the main thread through its Looper. */
    public static final Scheduler MAIN = Schedulers.from(new Executor() {
        @Override
        public void execute(Runnable command) {
            new Handler(Looper.getMainLooper()).post(command);
        }
    });

    public static void execute(Runnable runnable) {
        execute(runnable, Schedulers.io());
    }

    public static void execute(Runnable runnable, Scheduler scheduler) {
        scheduler.scheduleDirect(runnable);
    }

    /** The Runnable runs on the io scheduler; subscribers hear of its end on the main thread. */
    public static Completable create(Runnable runnable) {
        return Completable.fromRunnable(runnable).subscribeOn(Schedulers.io()).observeOn(MAIN);
    }
}
