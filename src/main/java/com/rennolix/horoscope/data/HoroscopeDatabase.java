/*
 * Opens the horoscope.db SQLite file through a SQLiteOpenHelper handed to the RoomDatabase
 * constructor, and creates the table horoscope_t the first time the file is made. One instance and
 * one DAO are made lazily and shared, and the DAO is given this database.
 */
package com.rennolix.horoscope.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.room.RoomDatabase;

import app.horoscope.data.HoroscopeDao;
import app.horoscope.data.HoroscopeDaoImpl;

/** The cache of horoscope texts, one row per date, sign and category. */
public class HoroscopeDatabase extends RoomDatabase {
    private static HoroscopeDatabase instance;

    private HoroscopeDao horoscopeDao;

    private HoroscopeDatabase(Context context) {
        // With version 1 and an empty onUpgrade, a higher version number would run no schema
        // change.
        super(new SQLiteOpenHelper(context, "horoscope.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE horoscope_t (id INTEGER PRIMARY KEY AUTOINCREMENT, date TEXT, "
                        + "zodiac_id INTEGER NOT NULL, type INTEGER NOT NULL, subtype TEXT, content TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        });
    }

    public static synchronized HoroscopeDatabase getInstance(Context context) {
        if (instance == null) {
            // The application context is kept rather than the caller's, so the singleton holds no
            // activity.
            instance = new HoroscopeDatabase(context.getApplicationContext());
        }
        return instance;
    }

    public synchronized HoroscopeDao horoscopeDao() {
        if (horoscopeDao == null) {
            horoscopeDao = new HoroscopeDaoImpl(this);
        }
        return horoscopeDao;
    }
}
