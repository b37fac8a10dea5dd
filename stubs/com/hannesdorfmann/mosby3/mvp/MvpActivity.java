// Stand-in for Mosby's MvpActivity: makes its presenter with createPresenter() and attaches itself
// as the view in onCreate.
package com.hannesdorfmann.mosby3.mvp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class MvpActivity<V extends MvpView, P extends MvpBasePresenter<V>> extends AppCompatActivity implements MvpView {
    protected P presenter;

    public abstract P createPresenter();

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        presenter = createPresenter();
        // Never detached here; Mosby detaches the view in onDestroy.
        presenter.attachView((V) this);
        super.onCreate(savedInstanceState);
    }

    public P getPresenter() {
        return presenter;
    }
}
