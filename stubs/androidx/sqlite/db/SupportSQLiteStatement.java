// Stand-in for AndroidX SQLite's SupportSQLiteStatement (an Android library this build can't use as
// served): binds on Android's own SQLite program.
package androidx.sqlite.db;

import android.database.sqlite.SQLiteProgram;

/**
 * A final class here; AndroidX SQLite declares it an interface.
 */
public final class SupportSQLiteStatement {
    public final SQLiteProgram program;

    public SupportSQLiteStatement(SQLiteProgram program) {
        this.program = program;
    }

    public void bindLong(int index, long value) {
        program.bindLong(index, value);
    }

    public void bindNull(int index) {
        program.bindNull(index);
    }

    public void bindString(int index, String value) {
        program.bindString(index, value);
    }
}
