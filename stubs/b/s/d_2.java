// Stand-in for Room's RoomDatabase (shortened name b.s.d_2): hands on to Android's own SQLite.
package b.s;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.os.Looper;

public abstract class d_2 {
    private final SQLiteOpenHelper openHelper;

    protected d_2(SQLiteOpenHelper openHelper) {
        this.openHelper = openHelper;
    }

    private SQLiteDatabase database() {
        return openHelper.getWritableDatabase();
    }

    /** Runs the query with its bound arguments */
    public Cursor a(final f_2 query) {
        return database().rawQueryWithFactory((db, driver, editTable, sqliteQuery) -> {
            query.bindTo(new b.u.a.f_2(sqliteQuery));
            return new SQLiteCursor(driver, editTable, sqliteQuery);
        }, query.sql, null, null);
    }

    SQLiteStatement compileStatement(String sql) {
        return database().compileStatement(sql);
    }

    /** Checks that the database is not used on the main thread */
    public void b() {
        if (Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread");
        }
    }

    /** beginTransaction */
    public void c() {
        database().beginTransaction();
    }

    /** setTransactionSuccessful */
    public void k() {
        database().setTransactionSuccessful();
    }

    /** endTransaction */
    public void e() {
        database().endTransaction();
    }
}
