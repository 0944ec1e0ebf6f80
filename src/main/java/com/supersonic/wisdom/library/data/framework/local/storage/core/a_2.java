/*
 * Thin SQL layer over the helper's events table: insert one row, query the oldest rows up to a
 * limit, and delete rows by id.
 */
package com.supersonic.wisdom.library.data.framework.local.storage.core;

import java.util.Collection;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.supersonic.wisdom.library.data.framework.local.storage.api.b_2;

public class a_2
{
    public final b_2 a;

    public a_2(b_2 database)
    {
        a = database;
    }

    public void a(ContentValues row)
    {
        a.getWritableDatabase().insert("events", null, row);
    }

    public Cursor b(int limit)
    {
        // Ordering by id returns the oldest rows first. The limit is passed as text, so 100
        // becomes LIMIT 100.
        return a.getReadableDatabase().query("events", null, null, null, null, null, "id", String.valueOf(limit));
    }

    public void c(Collection<Long> ids)
    {
        SQLiteDatabase db = a.getWritableDatabase();
        for (Long id : ids)
        {
            // One delete per id. An id with no matching row deletes nothing.
            db.delete("events", "id = ?", new String[] {String.valueOf(id)});
        }
    }
}
