// Stand-in for AndroidX's FragmentTransaction.
package androidx.fragment.app;

public class FragmentTransaction {
    final FragmentManager manager;
    int containerId;
    Fragment fragment;
    int enterAnim;
    int popEnterAnim;
    boolean addToBackStack;
    String name;

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    /**
     * Exit and popExit are dropped here; AndroidX plays them on the leaving fragment.
     */
    public FragmentTransaction setCustomAnimations(int enter, int exit, int popEnter, int popExit) {
        enterAnim = enter;
        popEnterAnim = popEnter;
        return this;
    }

    public FragmentTransaction replace(int containerId, Fragment fragment) {
        this.containerId = containerId;
        this.fragment = fragment;
        return this;
    }

    public FragmentTransaction addToBackStack(String name) {
        addToBackStack = true;
        this.name = name;
        return this;
    }

    public void commit() {
        manager.commit(this, false);
    }

    public void commitAllowingStateLoss() {
        manager.commit(this, true);
    }
}
