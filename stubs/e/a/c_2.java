// Stand-in for the reactive library's Maybe (shortened name e.a.c_2): hands on to RxJava 2's Maybe.
package e.a;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

public class c_2<T> {
    public final Maybe<T> maybe;

    public c_2(Maybe<T> maybe) {
        this.maybe = maybe;
    }

    /** Maybe.create */
    public static <T> c_2<T> a(f_2<T> source) {
        return new e.a.l.d.b.b_2<>(source);
    }

    /** subscribeOn */
    public c_2<T> b(Scheduler scheduler) {
        return new c_2<>(maybe.subscribeOn(scheduler));
    }

    /** observeOn */
    public c_2<T> a(Scheduler scheduler) {
        return new c_2<>(maybe.observeOn(scheduler));
    }

    /** subscribe */
    public void a(final e.a.m.a_2<? super T> observer) {
        maybe.subscribe(new MaybeObserver<T>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(T value) {
                observer.a(value);
            }

            @Override
            public void onError(Throwable e) {
                observer.a(e);
            }

            @Override
            public void onComplete() {
                observer.c();
            }
        });
    }
}
