/*
 * Links a fragment and its presenter in two steps. onCreate asks the subclass for a presenter, and
 * onViewCreated attaches the fragment as its view, so the presenter always exists before
 * attachView runs.
 */
package app.mvp.lib.base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

/** A fragment that makes its presenter in onCreate and attaches itself as its view. */
public abstract class MvpFragment extends Fragment implements MvpView {
    public BasePresenter presenter;

    public abstract BasePresenter createPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every onCreate, so a recreated fragment gets a new presenter.
        presenter = createPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.attachView(this);
    }
}
