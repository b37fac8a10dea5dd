// Stand-in for AndroidX's back-stack record (shortened name b.l.a.a_2).
package b.l.a;

import android.os.Parcelable;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;

public class a_2 {
    public final String name;
    public final int containerId;
    /** The fragment the transaction replaced, shown again when the entry is popped */
    public final Fragment previous;
    public final int popEnterAnim;
    /** The view state of the replaced fragment, restored into its new view when the entry is popped */
    public final SparseArray<Parcelable> savedState = new SparseArray<>();

    a_2(s transaction, Fragment previous) {
        this.name = transaction.name;
        this.containerId = transaction.containerId;
        this.popEnterAnim = transaction.popEnterAnim;
        this.previous = previous;
    }
}
