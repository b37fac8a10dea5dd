// Stand-in for AndroidX's FragmentManager (shortened name b.l.a.j): shows one fragment per
// container and keeps a back stack; like the real one, it runs transactions and pops on the main
// Looper after the call that asks for them.
package b.l.a;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class j {
    public final b.b.k.k activity;
    /** The back stack */
    public ArrayList<a_2> h_3 = new ArrayList<>();
    private final Map<Integer, Fragment> shown = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    public boolean stateSaved;
    public boolean destroyed;

    public j(b.b.k.k activity) {
        this.activity = activity;
    }

    /** beginTransaction */
    public s a() {
        return new s(this);
    }

    /** findFragmentById */
    public Fragment a(int containerId) {
        return shown.get(containerId);
    }

    /** popBackStack(name, flags): pops down to the entry named name (all entries when null), and that
     * entry too with flag 1 (inclusive) */
    public void a(final String name, final int flags) {
        handler.post(() -> {
            int keep = h_3.size();
            if (name == null) {
                keep = (flags & 1) != 0 ? 0 : keep - 1;
            } else {
                for (int index = h_3.size() - 1; index >= 0; index--) {
                    if (name.equals(h_3.get(index).name)) {
                        keep = (flags & 1) != 0 ? index : index + 1;
                        break;
                    }
                }
            }
            pop(keep);
        });
    }

    /** popBackStack() */
    public void d() {
        handler.post(() -> pop(h_3.size() - 1));
    }

    private void pop(int keep) {
        a_2 entry = null;
        while (h_3.size() > Math.max(keep, 0)) {
            entry = h_3.remove(h_3.size() - 1);
        }
        if (entry != null) {
            View view = show(entry.containerId, entry.previous, entry.popEnterAnim);
            if (view != null) {
                view.restoreHierarchyState(entry.savedState);
            }
        }
    }

    /** Like the real manager, a commit after the state is saved or the activity destroyed throws, and
     * one that allows state loss is dropped once the activity is destroyed */
    void commit(final s transaction, boolean allowStateLoss) {
        if (!allowStateLoss && (stateSaved || destroyed)) {
            throw new IllegalStateException("Can not perform this action after onSaveInstanceState");
        }
        if (destroyed) {
            return;
        }
        handler.post(() -> {
            if (transaction.addToBackStack) {
                a_2 entry = new a_2(transaction, shown.get(transaction.containerId));
                ViewGroup container = activity.findViewById(transaction.containerId);
                if (container.getChildCount() > 0) {
                    container.getChildAt(0).saveHierarchyState(entry.savedState);
                }
                h_3.add(entry);
            }
            show(transaction.containerId, transaction.fragment, transaction.enterAnim);
        });
    }

    /** Shows the fragment in the container; returns its new view, or null when there is none */
    private View show(int containerId, Fragment fragment, int enterAnim) {
        ViewGroup container = activity.findViewById(containerId);
        container.removeAllViews();
        shown.put(containerId, fragment);
        if (fragment != null) {
            View view = attach(fragment, container);
            if (enterAnim != 0) {
                view.startAnimation(AnimationUtils.loadAnimation(activity, enterAnim));
            }
            return view;
        }
        return null;
    }

    /** Creates the fragment (once) and its view, and adds the view to the container */
    public View attach(Fragment fragment, ViewGroup container) {
        fragment.host = activity;
        fragment.s = this;
        if (!fragment.created) {
            fragment.created = true;
            fragment.b(null);
        }
        View view = fragment.a(activity.getLayoutInflater(), container, null);
        container.addView(view);
        fragment.onViewCreated(view, null);
        return view;
    }
}
