// Stand-in for Room's EntityInsertionAdapter (shortened name b.s.b_2).
package b.s;

import android.database.sqlite.SQLiteStatement;

import java.util.List;

public abstract class b_2 {
    public final d_2 database;

    public b_2(d_2 database) {
        this.database = database;
    }

    /** The insert statement whose arguments a(statement, entity) binds */
    public abstract String createQuery();

    /** Binds one entity's values */
    public abstract void a(b.u.a.f_2 statement, Object entity);

    /** Inserts every entity */
    public void a(List<?> entities) {
        SQLiteStatement statement = database.compileStatement(createQuery());
        try {
            for (Object entity : entities) {
                statement.clearBindings();
                a(new b.u.a.f_2(statement), entity);
                statement.executeInsert();
            }
        } finally {
            statement.close();
        }
    }
}
