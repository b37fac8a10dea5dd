/*
 * Room data access for the horoscope_t table. The constructor builds an insert adapter that maps a
 * Horoscope onto one parameterized INSERT, and the repository drives it inside its own
 * transaction. loadHoroscopes binds date and zodiac id into a pooled query and returns a Maybe. On
 * each subscription that Maybe runs the query on the subscribing thread and maps every cursor row
 * back into a Horoscope.
 */
package app.horoscope.data;

import android.database.Cursor;

import app.horoscope.model.Horoscope;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Maybe;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.maybe.MaybeFromCallable;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class HoroscopeDaoImpl implements HoroscopeDao {
  /**
   * Public so the repository can open a transaction around insertAdapter.
   */
  public final RoomDatabase database;
  /**
   * The adapter reuses one compiled statement; insert(list) binds and runs it once per element.
   */
  public final EntityInsertionAdapter<Horoscope> insertAdapter;

  public HoroscopeDaoImpl(RoomDatabase database) {

    this.database = database;
    // Binds fields to positions 1 to 6 in column order (id, date, zodiac, type, subtype, content).
    // Null strings take bindNull instead of being passed as a value.
    this.insertAdapter = new EntityInsertionAdapter<Horoscope>(database) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL, so SQLite gives the new row its id.
        return "INSERT INTO horoscope_t (id, date, zodiac_id, type, subtype, content) VALUES (nullif(?, 0), ?, ?, ?, ?, ?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Horoscope value) {
        stmt.bindLong(1, value.id);
        if (value.date == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.date);
        }
        stmt.bindLong(3, value.zodiacId);
        stmt.bindLong(4, value.type);
        if (value.subType == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.subType);
        }
        if (value.content == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.content);
        }
      }
    };
  }

  /**
   * A null date takes bindNull, and under SQL "date = ?" never matches NULL, so that
   * lookup returns an empty list.
   */
  public Maybe<List<Horoscope>> loadHoroscopes(String date, int zodiacId) {
    // The statement stays bound until the callable's finalize releases it, so every subscription
    // reruns the same bound query.
    final RoomSQLiteQuery _statement  = RoomSQLiteQuery.acquire("SELECT * FROM horoscope_t WHERE date = ? AND zodiac_id = ?", 2);
    int _argIndex = 1;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, zodiacId);
    final Callable<List<Horoscope>> callable = new Callable<List<Horoscope>>() {
      @Override
      public List<Horoscope> call() throws Exception {
        // Runs on whatever thread subscribes, which is the io scheduler in getHoroscopesFromDb.
        final Cursor _cursor = database.query(_statement);
        try {
          // Column indexes are looked up by name once per query; a missing column throws, and the
          // Maybe reports that as an error.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfZodiacId = CursorUtil.getColumnIndexOrThrow(_cursor, "zodiac_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "subtype");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          // No matching rows gives an empty list, which MaybeFromCallable still emits as a
          // success, not as completion.
          final List<Horoscope> _result = new ArrayList<Horoscope>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Horoscope _item;
            _item = new Horoscope();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.date = _cursor.getString(_cursorIndexOfDate);
            _item.zodiacId = _cursor.getInt(_cursorIndexOfZodiacId);
            _item.type = _cursor.getInt(_cursorIndexOfType);
            _item.subType = _cursor.getString(_cursorIndexOfSubType);
            _item.content = _cursor.getString(_cursorIndexOfContent);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column read throws.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    };
    ObjectHelper.requireNonNull(callable, "callable is null");
    // The same null check and assembly hook that Maybe.fromCallable applies.
    return RxJavaPlugins.onAssembly(new MaybeFromCallable<>(callable));
  }
}
