// Stand-in for Room's RoomSQLiteQuery (shortened name b.s.f_2): a query and its arguments, bound
// when it runs.
package b.s;

public final class f_2 {
    public final String sql;
    private Object[] args;

    private f_2(String sql, int argCount) {
        this.sql = sql;
        this.args = new Object[argCount + 1];
    }

    /** acquire */
    public static f_2 a(String sql, int argCount) {
        return new f_2(sql, argCount);
    }

    /** bindLong */
    public void a(int index, long value) {
        args[index] = value;
    }

    /** bindNull */
    public void a(int index) {
        args[index] = null;
    }

    /** bindString */
    public void a(int index, String value) {
        args[index] = value;
    }

    public void bindTo(b.u.a.f_2 statement) {
        for (int index = 1; index < args.length; index++) {
            Object value = args[index];
            if (value == null) {
                statement.a(index);
            } else if (value instanceof Long) {
                statement.a(index, (long) (Long) value);
            } else {
                statement.a(index, (String) value);
            }
        }
    }

    /** release */
    public void b() {
        args = new Object[args.length];
    }
}
