// Stand-in for Room's RoomSQLiteQuery (an Android library this build can't use as served): a query
// and its arguments, bound when it runs.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class RoomSQLiteQuery {
    public final String sql;
    private Object[] args;

    private RoomSQLiteQuery(String sql, int argCount) {
        this.sql = sql;
        this.args = new Object[argCount + 1];
    }

    public static RoomSQLiteQuery acquire(String sql, int argCount) {
        // New on every call here; Room takes queries from a shared pool that release() returns
        // them to.
        return new RoomSQLiteQuery(sql, argCount);
    }

    public void bindLong(int index, long value) {
        args[index] = value;
    }

    public void bindNull(int index) {
        args[index] = null;
    }

    public void bindString(int index, String value) {
        args[index] = value;
    }

    public void bindTo(SupportSQLiteStatement statement) {
        for (int index = 1; index < args.length; index++) {
            Object value = args[index];
            if (value == null) {
                statement.bindNull(index);
            } else if (value instanceof Long) {
                statement.bindLong(index, (long) (Long) value);
            } else {
                statement.bindString(index, (String) value);
            }
        }
    }

    public void release() {
        args = new Object[args.length];
    }
}
