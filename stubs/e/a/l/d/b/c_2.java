// Stand-in for the reactive library's Maybe from a Callable (shortened name e.a.l.d.b.c_2): hands on
// to RxJava 2's Maybe.fromCallable.
package e.a.l.d.b;

import io.reactivex.Maybe;

import java.util.concurrent.Callable;

public final class c_2<T> extends e.a.c_2<T> {

    public c_2(Callable<? extends T> callable) {
        super(Maybe.fromCallable(callable));
    }
}
