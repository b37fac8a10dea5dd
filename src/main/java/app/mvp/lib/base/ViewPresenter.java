/*
 * Holds the attached view only through a weak reference, so the presenter doesn't keep a finished
 * fragment alive.
 */
package app.mvp.lib.base;

import java.lang.ref.WeakReference;

/** A presenter that holds its view weakly and acts on it only while it is attached. */
public abstract class ViewPresenter<V extends MvpView> implements BasePresenter {
    public WeakReference<V> viewReference;

    @Override
    @SuppressWarnings("unchecked")
    public void attachView(MvpView view) {
        viewReference = new WeakReference<>((V) view);
    }

    public void ifViewAttached(ViewAction action) {
        // Before attachView the reference is null, and after the view is collected get() returns
        // null; in either case the action is dropped silently.
        V view = viewReference == null ? null : viewReference.get();
        if (view != null) {
            action.onSuccess(view);
        }
    }

    public interface ViewAction {
        void onSuccess(Object view);
    }
}
