// Stand-in for Room's RoomDatabase (an Android library this build can't use as served): hands on
// to Android's own SQLite.
package androidx.room;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.os.Looper;

import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class RoomDatabase {
    private final SQLiteOpenHelper openHelper;

    protected RoomDatabase(SQLiteOpenHelper openHelper) {
        this.openHelper = openHelper;
    }

    private SQLiteDatabase database() {
        return openHelper.getWritableDatabase();
    }

    /** Runs the query with its bound arguments */
    public Cursor query(final RoomSQLiteQuery query) {
        return database().rawQueryWithFactory((db, driver, editTable, sqliteQuery) -> {
            query.bindTo(new SupportSQLiteStatement(sqliteQuery));
            return new SQLiteCursor(driver, editTable, sqliteQuery);
        }, query.sql, null, null);
    }

    SQLiteStatement compileStatement(String sql) {
        return database().compileStatement(sql);
    }

    /** Checks that the database is not used on the main thread */
    public void assertNotSuspendingTransaction() {
        // Checks the main thread here, as Room's assertNotMainThread does; Room's
        // assertNotSuspendingTransaction checks for a coroutine suspending transaction instead.
        if (Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread");
        }
    }

    public void beginTransaction() {
        database().beginTransaction();
    }

    public void setTransactionSuccessful() {
        database().setTransactionSuccessful();
    }

    public void endTransaction() {
        database().endTransaction();
    }
}
