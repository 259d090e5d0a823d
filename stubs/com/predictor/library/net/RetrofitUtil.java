/** Stand-in for predictor's RetrofitUtil (the library is not public): keeps the running requests in one CompositeDisposable. */
package com.predictor.library.net;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class RetrofitUtil {
    private static CompositeDisposable compositeDisposable = new CompositeDisposable();

    public static synchronized void addSubscription(Disposable disposable) {
        if (compositeDisposable.isDisposed()) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }
}
