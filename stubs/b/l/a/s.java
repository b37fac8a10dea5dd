// Stand-in for AndroidX's FragmentTransaction (shortened name b.l.a.s).
package b.l.a;

import androidx.fragment.app.Fragment;

public class s {
    final j manager;
    int containerId;
    Fragment fragment;
    int enterAnim;
    int popEnterAnim;
    boolean addToBackStack;
    String name;

    s(j manager) {
        this.manager = manager;
    }

    /** setCustomAnimations(enter, exit, popEnter, popExit) */
    public s a(int enter, int exit, int popEnter, int popExit) {
        enterAnim = enter;
        popEnterAnim = popEnter;
        return this;
    }

    /** replace */
    public s a(int containerId, Fragment fragment) {
        this.containerId = containerId;
        this.fragment = fragment;
        return this;
    }

    /** addToBackStack */
    public s a(String name) {
        addToBackStack = true;
        this.name = name;
        return this;
    }

    /** commit */
    public void b() {
        manager.commit(this, false);
    }

    /** commitAllowingStateLoss */
    public void c() {
        manager.commit(this, true);
    }
}
