/*
 * Checks that a presenter ends every subscription it was handed once its view is detached, and
 * that it drops the view.
 */
package com.callenia.app.base;

import org.junit.Test;

import rx.Subscription;
import rx.subjects.PublishSubject;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class RxPresenterTest {

    @Test
    public void detachingTheViewEndsEveryRequestItStarted() {
        RxPresenter<Object> presenter = new RxPresenter<>();
        presenter.attachView(new Object());
        // Subscriptions to a subject that never emits stay open, so only the presenter can end
        // them; the check before detaching shows that adding one does not end it.
        Subscription first = PublishSubject.create().subscribe();
        Subscription second = PublishSubject.create().subscribe();
        presenter.addSubscribe(first);
        presenter.addSubscribe(second);
        assertFalse(first.isUnsubscribed());

        presenter.detachView();

        assertTrue(first.isUnsubscribed());
        assertTrue(second.isUnsubscribed());
        assertNull(presenter.mView);
    }
}
