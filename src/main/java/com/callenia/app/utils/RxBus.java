/*
 * Process-wide event bus: post pushes any object into one serialized publish subject, and
 * toObservable filters that stream down to one event type. A screen can call setScreenEnd before
 * subscribing, so that streams created afterwards complete when that signal emits. The previous
 * signal is returned so the caller can restore it when the screen ends. As with any
 * PublishSubject, subscribers only receive events posted after they subscribe.
 */
package com.callenia.app.utils;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * 事件总线
 */
public class RxBus {

    private static volatile RxBus sInstance;

    /**
     * Serializing the subject lets post be called from several threads without breaking the
     * subject's one-call-at-a-time contract.
     */
    private final Subject<Object, Object> mBus = new SerializedSubject<>(PublishSubject.create());

    private Observable<Object> mScreenEnd;

    public static RxBus getInstance() {
        if (sInstance == null) {
            synchronized (RxBus.class) {
                if (sInstance == null) {
                    sInstance = new RxBus();
                }
            }
        }
        return sInstance;
    }

    public void post(Object event) {
        mBus.onNext(event);
    }

    /**
     * 界面初始化时订阅的事件在界面结束（end 发出）时取消订阅，返回之前的设置
     */
    public Observable<Object> setScreenEnd(Observable<Object> end) {
        Observable<Object> outer = mScreenEnd;
        mScreenEnd = end;
        return outer;
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        Observable<T> events = mBus.ofType(eventType);
        // The end signal is bound when the stream is created, so a later setScreenEnd does not
        // affect streams already handed out.
        return mScreenEnd == null ? events : events.takeUntil(mScreenEnd);
    }
}
