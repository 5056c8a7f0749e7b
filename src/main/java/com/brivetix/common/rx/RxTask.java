package com.brivetix.common.rx;

import com.brivetix.common.GbLog;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * AsyncTask-like task: a() before and a(Result) after on the main thread, a(Params...) in the
 * background, c(Progress...) hands values to b(Progress...) on the main thread.
 */
public abstract class RxTask<Params, Progress, Result> implements Disposable {
    private volatile boolean disposed;
    private Disposable disposable;
    private Result result;

    public void a() {
    }

    public abstract Result a(Params... params);

    public void b(Progress... values) {
    }

    public void a(Result result) {
    }

    @SafeVarargs
    public final void c(final Progress... values) {
        RxManager.MAIN.scheduleDirect(new Runnable() {
            @Override
            public void run() {
                if (!disposed) {
                    b(values);
                }
            }
        });
    }

    @SafeVarargs
    public final RxTask<Params, Progress, Result> execute(final Params... params) {
        a();
        disposable = Completable.fromRunnable(new Runnable() {
            @Override
            public void run() {
                result = a(params);
            }
        }).subscribeOn(Schedulers.io()).observeOn(RxManager.MAIN).subscribe(new Action() {
            @Override
            public void run() {
                disposed = true;
                a(result);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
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
