// Stand-in for AndroidX's FragmentManager: shows one fragment per container and keeps a back
// stack; like the real one, it runs transactions and pops on the main Looper after the call that
// asks for them.
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FragmentManager {
    public static final int POP_BACK_STACK_INCLUSIVE = 1;

    private final FragmentActivity activity;
    private final ArrayList<BackStackRecord> backStack = new ArrayList<>();
    private final Map<Integer, Fragment> shown = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    boolean stateSaved;
    boolean destroyed;

    FragmentManager(FragmentActivity activity) {
        this.activity = activity;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public Fragment findFragmentById(int containerId) {
        return shown.get(containerId);
    }

    /** Pops down to the entry named name (all entries when null), and that entry too with
     * POP_BACK_STACK_INCLUSIVE */
    public void popBackStack(final String name, final int flags) {
        handler.post(() -> {
            int keep = backStack.size();
            if (name == null) {
                keep = (flags & POP_BACK_STACK_INCLUSIVE) != 0 ? 0 : keep - 1;
            } else {
                for (int index = backStack.size() - 1; index >= 0; index--) {
                    if (name.equals(backStack.get(index).name)) {
                        // An inclusive pop stops at the topmost match here; AndroidX also pops the
                        // adjacent entries below that share the name.
                        keep = (flags & POP_BACK_STACK_INCLUSIVE) != 0 ? index : index + 1;
                        break;
                    }
                }
            }
            pop(keep);
        });
    }

    public void popBackStack() {
        handler.post(() -> pop(backStack.size() - 1));
    }

    public int getBackStackEntryCount() {
        return backStack.size();
    }

    private void pop(int keep) {
        BackStackRecord entry = null;
        while (backStack.size() > Math.max(keep, 0)) {
            entry = backStack.remove(backStack.size() - 1);
        }
        if (entry != null) {
            // Only popEnter animates here; AndroidX also plays popExit on the fragment being
            // popped.
            View view = show(entry.containerId, entry.previous, entry.popEnterAnim);
            if (view != null) {
                view.restoreHierarchyState(entry.savedState);
            }
        }
    }

    /** Like the real manager, a commit after the state is saved or the activity destroyed throws, and
     * one that allows state loss is dropped once the activity is destroyed */
    void commit(final FragmentTransaction transaction, boolean allowStateLoss) {
        if (!allowStateLoss && (stateSaved || destroyed)) {
            throw new IllegalStateException("Can not perform this action after onSaveInstanceState");
        }
        if (destroyed) {
            return;
        }
        handler.post(() -> {
            if (transaction.addToBackStack) {
                BackStackRecord entry = new BackStackRecord(transaction, shown.get(transaction.containerId));
                ViewGroup container = activity.findViewById(transaction.containerId);
                if (container.getChildCount() > 0) {
                    container.getChildAt(0).saveHierarchyState(entry.savedState);
                }
                backStack.add(entry);
            }
            show(transaction.containerId, transaction.fragment, transaction.enterAnim);
        });
    }

    /** Shows the fragment in the container; returns its new view, or null when there is none */
    private View show(int containerId, Fragment fragment, int enterAnim) {
        ViewGroup container = activity.findViewById(containerId);
        // Old views go without callbacks here; AndroidX calls onPause, onStop and onDestroyView on
        // the replaced fragment.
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
    View attach(Fragment fragment, ViewGroup container) {
        fragment.host = activity;
        fragment.fragmentManager = this;
        if (!fragment.created) {
            fragment.created = true;
            // Saved state is always null here, for onCreate, onCreateView and onViewCreated;
            // AndroidX passes the restored state.
            fragment.onCreate(null);
        }
        View view = fragment.onCreateView(activity.getLayoutInflater(), container, null);
        container.addView(view);
        fragment.onViewCreated(view, null);
        return view;
    }
}
