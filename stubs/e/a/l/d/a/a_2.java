// Stand-in for the reactive library's Completable from a Runnable (shortened name e.a.l.d.a.a_2):
// hands on to RxJava 2's Completable.
package e.a.l.d.a;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

public final class a_2 {
    public final Completable completable;

    public a_2(Runnable run) {
        this(Completable.fromRunnable(run));
    }

    private a_2(Completable completable) {
        this.completable = completable;
    }

    /** subscribeOn */
    public a_2 b(Scheduler scheduler) {
        return new a_2(completable.subscribeOn(scheduler));
    }

    /** observeOn */
    public a_2 a(Scheduler scheduler) {
        return new a_2(completable.observeOn(scheduler));
    }

    /** subscribe */
    public void a(final e.a.b_2 observer) {
        completable.subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                observer.a(new e.a.i.b_2(d));
            }

            @Override
            public void onComplete() {
                observer.c();
            }

            @Override
            public void onError(Throwable e) {
                observer.a(e);
            }
        });
    }
}
