/*
 * Shares one cached thread pool through the enum singleton; the pool starts threads on demand and
 * reuses idle ones.
 */
package app.horoscope.net;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Runs network tasks off the main thread. */
public enum TaskExecutor {
    INSTANCE;

    public final Executor executor = Executors.newCachedThreadPool();
}
