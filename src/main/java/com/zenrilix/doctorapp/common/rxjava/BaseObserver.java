package com.zenrilix.doctorapp.common.rxjava;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for one-off Rx results (for example a permission request): the caller handles onNext;
 * the subscription needs no keeping and an error is logged unless the caller handles it.
 */
public abstract class BaseObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        Log.e("BaseObserver", "onError", e);
    }

    @Override
    public void onComplete() {
    }
}
