// Stand-in for AndroidX's Fragment, with the members this app calls under their shortened names.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    /** The arguments */
    public Bundle f;
    /** The fragment manager that shows this fragment */
    public FragmentManager s;
    /** The hosting activity */
    public b.b.k.k host;
    public boolean created;

    /** Makes the view: onCreateView unless a screen overrides this */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container, savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** onCreate */
    public void b(Bundle savedInstanceState) {
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public Context getContext() {
        return host;
    }

    /** The hosting activity */
    public b.b.k.k j() {
        return host;
    }
}
