/*
 * One PublishSubject, serialized so that posts from several threads reach subscribers one at a
 * time, is shared through the eager INSTANCE; each event goes only to the current subscribers.
 */
package com.lorvivan.ylzdriver.rxbus;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * App-wide event bus on an RxJava PublishSubject.
 */
public class RxBusUtils {

    private static final RxBusUtils INSTANCE = new RxBusUtils();

    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static RxBusUtils get() {
        return INSTANCE;
    }

    public void postRxEvent(Object event) {
        bus.onNext(event);
    }
}
