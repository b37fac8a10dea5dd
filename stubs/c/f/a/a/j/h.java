// Stand-in for the task library's Task (shortened name c.f.a.a.j.h); e0 does the work.
package c.f.a.a.j;

import android.app.Activity;

import java.util.concurrent.Executor;

public abstract class h<T> {
    /** onSuccessTask, on the main thread */
    public abstract <R> h<R> a(g<? super T, R> continuation);

    /** onSuccessTask */
    public abstract <R> h<R> a(Executor executor, g<? super T, R> continuation);

    /** continueWithTask */
    public abstract <R> h<R> b(Executor executor, b<T, h<R>> continuation);

    /** addOnCompleteListener, on the main thread */
    public abstract h<T> a(Activity activity, c_2<T> listener);

    /** isSuccessful */
    public abstract boolean d();

    public abstract T getResult();
}
