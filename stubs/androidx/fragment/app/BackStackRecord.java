// Stand-in for AndroidX's BackStackRecord, an entry of the back stack.
package androidx.fragment.app;

import android.os.Parcelable;
import android.util.SparseArray;

/**
 * Unlike AndroidX's, which extends FragmentTransaction, this copies a few fields.
 */
class BackStackRecord {
    final String name;
    final int containerId;
    /** The fragment the transaction replaced, shown again when the entry is popped */
    final Fragment previous;
    final int popEnterAnim;
    /** The view state of the replaced fragment, restored into its new view when the entry is popped */
    final SparseArray<Parcelable> savedState = new SparseArray<>();

    BackStackRecord(FragmentTransaction transaction, Fragment previous) {
        this.name = transaction.name;
        this.containerId = transaction.containerId;
        this.popEnterAnim = transaction.popEnterAnim;
        this.previous = previous;
    }
}
