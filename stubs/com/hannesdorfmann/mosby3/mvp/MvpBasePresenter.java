// Stand-in for Mosby's MvpBasePresenter.
package com.hannesdorfmann.mosby3.mvp;

import java.lang.ref.WeakReference;

/**
 * Lacks Mosby's getView and detachView.
 */
public class MvpBasePresenter<V extends MvpView> {
    private WeakReference<V> viewRef;

    public void attachView(V view) {
        this.viewRef = new WeakReference<>(view);
    }
}
