/**
 * Stand-in for predictor's NormalSubscriber (the library is not public): an RxJava 2 Observer whose
 * subclasses handle onNext and onError; subscription and completion need nothing.
 */
package com.predictor.library.rx;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class NormalSubscriber<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public abstract void onNext(T t);

    @Override
    public abstract void onError(Throwable e);

    @Override
    public void onComplete() {
    }
}
