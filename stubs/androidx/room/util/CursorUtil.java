// Stand-in for Room's CursorUtil (an Android library this build can't use as served).
package androidx.room.util;

import android.database.Cursor;

public final class CursorUtil {
    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        // Room also tries the name in backticks before throwing.
        return cursor.getColumnIndexOrThrow(name);
    }
}
