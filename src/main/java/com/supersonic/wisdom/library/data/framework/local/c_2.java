/*
 * Event store over the SQLite table. a(event) maps a domain event to JSON, then to a row, and
 * inserts it. b() reads up to 100 of the oldest rows as a map from id to JSON. c(ids) deletes
 * those rows once they have been sent.
 */
package com.supersonic.wisdom.library.data.framework.local;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import android.database.Cursor;

import org.json.JSONException;
import org.json.JSONObject;

import com.supersonic.wisdom.library.data.framework.local.storage.core.a_2;

public class c_2
{
    public final a_2 a;
    public final com.supersonic.wisdom.library.domain.mapper.a_2 b;
    public final com.supersonic.wisdom.library.data.framework.local.mapper.a_2 c;

    public c_2(a_2 core, com.supersonic.wisdom.library.domain.mapper.a_2 mapper, com.supersonic.wisdom.library.data.framework.local.mapper.a_2 localMapper)
    {
        a = core;
        b = mapper;
        c = localMapper;
    }

    public void a(com.supersonic.wisdom.library.domain.events.a_2 event) throws JSONException
    {
        a.a(c.a(b.a(event)));
    }

    public Map<Long, JSONObject> b() throws JSONException
    {
        // LinkedHashMap keeps the ascending id order of the query, so batches go out oldest first.
        Map<Long, JSONObject> events = new LinkedHashMap<>();
        // try-with-resources closes the cursor even when a row's JSON fails to parse and the
        // exception propagates to the caller.
        try (Cursor rows = a.b(100))
        {
            while (rows.moveToNext())
            {
                events.put(rows.getLong(rows.getColumnIndexOrThrow("id")), c.a(rows));
            }
        }
        return events;
    }

    public void c(Collection<Long> ids)
    {
        a.c(ids);
    }
}
