/*
 * Runs doInBackground on the io scheduler through a Completable and handles the result or the
 * error on RxManager's main-thread scheduler. The task is also the Disposable that stops it. The
 * disposed flag is shared by the completion callbacks, publishProgress and dispose, and it decides
 * whether queued progress is still delivered.
 */
package com.brivetix.common.rx;

import com.brivetix.common.GbLog;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * AsyncTask-like task: onPreExecute() before and onPostExecute(Result) after on the main thread,
 * doInBackground(Params...) in the background, publishProgress(Progress...) hands values to
 * onProgressUpdate(Progress...) on the main thread.
 */
public abstract class RxTask<Params, Progress, Result> implements Disposable {
    private volatile boolean disposed;
    private Disposable disposable;
    /**
     * Written on the io thread by doInBackground and read in the completion action on the main
     * thread.
     */
    private Result result;

    public void onPreExecute() {
    }

    public abstract Result doInBackground(Params... params);

    public void onProgressUpdate(Progress... values) {
    }

    public void onPostExecute(Result result) {
    }

    @SafeVarargs
    public final void publishProgress(final Progress... values) {
        RxManager.MAIN.scheduleDirect(new Runnable() {
            @Override
            public void run() {
                if (!disposed) {
                    onProgressUpdate(values);
                }
            }
        });
    }

    @SafeVarargs
    public final RxTask<Params, Progress, Result> execute(final Params... params) {
        // Runs synchronously on the thread that calls execute, before the background work is
        // subscribed.
        onPreExecute();
        disposable = Completable.fromRunnable(new Runnable() {
            @Override
            public void run() {
                result = doInBackground(params);
            }
        }).subscribeOn(Schedulers.io()).observeOn(RxManager.MAIN).subscribe(new Action() {
            @Override
            public void run() {
                // Completion also sets disposed, so isDisposed() returns true after a normal
                // finish and progress posts still queued are dropped.
                disposed = true;
                onPostExecute(result);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // A throwing doInBackground ends here: the error is logged and onPostExecute is
                // not called.
                disposed = true;
                GbLog.e(GbLog.printError(throwable));
            }
        });
        return this;
    }

    @Override
    public void dispose() {
        disposed = true;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
