/*
 * A fragment hands itself to its presenter through attachView; MvpFragment does so in
 * onViewCreated.
 */
package app.mvp.lib.base;

public interface BasePresenter {
    void attachView(MvpView view);
}
