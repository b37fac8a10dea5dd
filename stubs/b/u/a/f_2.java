// Stand-in for the support SQLite statement (shortened name b.u.a.f_2): binds on Android's own
// SQLite program.
package b.u.a;

import android.database.sqlite.SQLiteProgram;

public final class f_2 {
    public final SQLiteProgram program;

    public f_2(SQLiteProgram program) {
        this.program = program;
    }

    /** bindLong */
    public void a(int index, long value) {
        program.bindLong(index, value);
    }

    /** bindNull */
    public void a(int index) {
        program.bindNull(index);
    }

    /** bindString */
    public void a(int index, String value) {
        program.bindString(index, value);
    }
}
