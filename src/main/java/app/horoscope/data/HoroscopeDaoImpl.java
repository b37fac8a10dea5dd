package app.horoscope.data;

import a.a.a.a.h.h;

import android.database.Cursor;

import app.horoscope.model.Horoscope;

import b.s.f_2;

import io.reactivex.Maybe;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.maybe.MaybeFromCallable;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps horoscope_t rows to Horoscope objects and back, including nullable columns.
 */
public final class HoroscopeDaoImpl implements HoroscopeDao {
  public final b.s.d_2 database;
  public final b.s.b_2 insertAdapter;

  public HoroscopeDaoImpl(b.s.d_2 database) {

    this.database = database;
    // Binds fields to positions 1 to 6 in column order (id, date, zodiac, type, subtype, content).
    // Null strings take the one-argument call instead of being passed as a value.
    this.insertAdapter = new b.s.b_2(database) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL, so SQLite gives the new row its id.
        return "INSERT INTO horoscope_t (id, date, zodiac_id, type, subtype, content) VALUES (nullif(?, 0), ?, ?, ?, ?, ?)";
      }

      @Override
      public void a(b.u.a.f_2 stmt, Object object) {
        Horoscope value = (Horoscope) object;
        stmt.a(1, value.id);
        if (value.date == null) {
          stmt.a(2);
        } else {
          stmt.a(2, value.date);
        }
        stmt.a(3, value.zodiacId);
        stmt.a(4, value.type);
        if (value.subType == null) {
          stmt.a(5);
        } else {
          stmt.a(5, value.subType);
        }
        if (value.content == null) {
          stmt.a(6);
        } else {
          stmt.a(6, value.content);
        }
      }
    };
  }

  /**
   * A null date takes the one-argument call, and under SQL "date = ?" never matches NULL, so that
   * lookup returns an empty list.
   */
  public Maybe<List<Horoscope>> loadHoroscopes(String date, int zodiacId) {
    final f_2 _statement  = f_2.a("SELECT * FROM horoscope_t WHERE date = ? AND zodiac_id = ?", 2);
    int _argIndex = 1;
    if (date == null) {
      _statement.a(_argIndex);
    } else {
      _statement.a(_argIndex, date);
    }
    _argIndex = 2;
    _statement.a(_argIndex, zodiacId);
    final Callable<List<Horoscope>> callable = new Callable<List<Horoscope>>() {
      @Override
      public List<Horoscope> call() throws Exception {
        // The query runs each time the callable is called, not when loadHoroscopes returns. The
        // cursor is closed in finally even if a column lookup throws.
        final Cursor _cursor = database.a(_statement);
        try {
          final int _cursorIndexOfId = h.a(_cursor, "id");
          final int _cursorIndexOfDate = h.a(_cursor, "date");
          final int _cursorIndexOfZodiacId = h.a(_cursor, "zodiac_id");
          final int _cursorIndexOfType = h.a(_cursor, "type");
          final int _cursorIndexOfSubType = h.a(_cursor, "subtype");
          final int _cursorIndexOfContent = h.a(_cursor, "content");
          // No matching rows gives an empty list, never null.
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
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.b();
      }
    };
    ObjectHelper.requireNonNull(callable, "callable is null");
    return RxJavaPlugins.onAssembly(new MaybeFromCallable<>(callable));
  }
}
