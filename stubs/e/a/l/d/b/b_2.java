// Stand-in for the reactive library's Maybe made by create (shortened name e.a.l.d.b.b_2), with its
// emitter a_2: hands on to RxJava 2's Maybe.create.
package e.a.l.d.b;

import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;

public final class b_2<T> extends e.a.c_2<T> {

    public b_2(final e.a.f_2<T> source) {
        super(Maybe.create(emitter -> source.a(new a_2<>(emitter))));
    }

    public static final class a_2<T> implements e.a.d_2<T> {
        public final MaybeEmitter<T> emitter;

        public a_2(MaybeEmitter<T> emitter) {
            this.emitter = emitter;
        }

        /** onSuccess */
        public void a(T value) {
            emitter.onSuccess(value);
        }

        /** onError */
        public void a(Throwable e) {
            emitter.onError(e);
        }

        /** onComplete */
        public void c() {
            emitter.onComplete();
        }
    }
}
