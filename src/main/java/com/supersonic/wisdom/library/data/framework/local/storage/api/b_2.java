/*
 * SQLite helper for database wisdom_events.db, version 1. It creates one table, events, whose
 * autoincrement id orders rows by insertion and whose event column holds JSON text.
 */
package com.supersonic.wisdom.library.data.framework.local.storage.api;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class b_2 extends SQLiteOpenHelper
{
    public b_2(Context context)
    {
        super(context, "wisdom_events.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        db.execSQL("CREATE TABLE events (id INTEGER PRIMARY KEY AUTOINCREMENT, event TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
    }
}
