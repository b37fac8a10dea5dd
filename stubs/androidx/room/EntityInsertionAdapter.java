// Stand-in for Room's EntityInsertionAdapter (an Android library this build can't use as served).
package androidx.room;

import android.database.sqlite.SQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

public abstract class EntityInsertionAdapter<T> {
    public final RoomDatabase database;

    public EntityInsertionAdapter(RoomDatabase database) {
        this.database = database;
    }

    /** The insert statement whose arguments bind(statement, entity) binds */
    public abstract String createQuery();

    /** Binds one entity's values */
    public abstract void bind(SupportSQLiteStatement statement, T entity);

    /** Inserts every entity */
    public void insert(List<? extends T> entities) {
        SQLiteStatement statement = database.compileStatement(createQuery());
        try {
            for (T entity : entities) {
                statement.clearBindings();
                bind(new SupportSQLiteStatement(statement), entity);
                statement.executeInsert();
            }
        } finally {
            statement.close();
        }
    }
}
