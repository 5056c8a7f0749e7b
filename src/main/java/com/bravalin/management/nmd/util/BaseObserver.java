/*
 * RxJava Observer base that keeps its subscription's Disposable and clears it when the stream
 * ends. With a CompositeDisposable the subscription is added there in onSubscribe and removed in
 * onComplete; without one, onComplete disposes it directly. onError calls onComplete, so both ends
 * take the same cleanup path, and subclasses that override these methods must call super, as
 * @CallSuper requires. onNext does nothing by default.
 */
package com.bravalin.management.nmd.util;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseObserver<T>  implements Observer<T> {


    public CompositeDisposable compositeDisposable;
    public Disposable          disposable;

    public Disposable getDisposable(){
        return disposable;
    }

    public BaseObserver() {
    }

    public BaseObserver(@Nullable CompositeDisposable compositeDisposable){
        this.compositeDisposable = compositeDisposable;
    }

    @Override
    public void onNext(T result) {

    }


    @CallSuper
    @Override
    public void onError(Throwable ex) {
        // A subclass's onComplete override therefore also runs after an error.
        onComplete();
    }

    @CallSuper
    @Override
    public void onComplete() {
        if (compositeDisposable != null && disposable != null) {
            // CompositeDisposable.remove also disposes the item it removes.
            compositeDisposable.remove(disposable); // 执行完毕就移除subscription
            // Clearing the field makes a second terminal call take the else branch, where the
            // already disposed subscription is left alone.
            compositeDisposable = null;
        } else {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

    @CallSuper
    @Override
    public void onSubscribe(Disposable disposable) {
        // Stored before being added, so onComplete can find it even when no composite was given.
        this.disposable = disposable;
        if (compositeDisposable != null) {
            compositeDisposable.add(this.disposable);
        }
    }
}
