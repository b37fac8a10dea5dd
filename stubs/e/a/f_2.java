// Stand-in for the reactive library's MaybeOnSubscribe (shortened name e.a.f_2).
package e.a;

public interface f_2<T> {
    void a(d_2<T> emitter) throws Exception;
}
