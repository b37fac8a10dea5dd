package app.mvp.lib.base;

/** A view that a presenter updates. */
public interface MvpView {
}
