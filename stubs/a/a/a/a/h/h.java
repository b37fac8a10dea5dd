// Stand-in for Room's CursorUtil (shortened name a.a.a.a.h.h).
package a.a.a.a.h;

import android.database.Cursor;

public final class h {
    /** getColumnIndexOrThrow */
    public static int a(Cursor cursor, String name) {
        return cursor.getColumnIndexOrThrow(name);
    }
}
