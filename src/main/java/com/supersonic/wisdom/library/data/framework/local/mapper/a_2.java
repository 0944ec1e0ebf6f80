/*
 * Converts between event JSON and rows of the events table, which keep the JSON as text in column
 * event.
 */
package com.supersonic.wisdom.library.data.framework.local.mapper;

import android.content.ContentValues;
import android.database.Cursor;

import org.json.JSONException;
import org.json.JSONObject;

public class a_2
{
    public final com.supersonic.wisdom.library.domain.mapper.a_2 a;

    public a_2(com.supersonic.wisdom.library.domain.mapper.a_2 mapper)
    {
        a = mapper;
    }

    public ContentValues a(JSONObject event)
    {
        ContentValues row = new ContentValues();
        row.put("event", event.toString());
        return row;
    }

    public JSONObject a(Cursor row) throws JSONException
    {
        // getColumnIndexOrThrow fails at once if the cursor lacks an event column. The stored text
        // must be a JSON object, or JSONException is thrown.
        return new JSONObject(row.getString(row.getColumnIndexOrThrow("event")));
    }
}
