// Stand-in for AndroidX's Fragment, with the members this app calls.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    private Bundle arguments;
    /** The fragment manager that shows this fragment */
    FragmentManager fragmentManager;
    /** The hosting activity */
    FragmentActivity host;
    boolean created;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    /**
     * Never cleared here, so it stays set after removal; AndroidX returns null once the fragment
     * is detached.
     */
    public Context getContext() {
        return host;
    }

    public FragmentActivity getActivity() {
        return host;
    }

    public Bundle getArguments() {
        return arguments;
    }

    public void setArguments(Bundle args) {
        arguments = args;
    }

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }
}
