// Stand-in for the reactive library's MaybeEmitter type (shortened name e.a.d_2); callers cast it to
// e.a.l.d.b.b_2.a_2, which does the work.
package e.a;

public interface d_2<T> {
}
