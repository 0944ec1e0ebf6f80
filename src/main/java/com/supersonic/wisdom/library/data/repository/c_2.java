/*
 * a(event) writes to local storage only. b() is the sync step that the timer thread runs each
 * round.
 */
package com.supersonic.wisdom.library.data.repository;

import java.util.Map;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import com.supersonic.wisdom.library.b_2;
import com.supersonic.wisdom.library.data.repository.datasource.d;

/**
 * Stores each event; sync posts the stored events and deletes them once the server took them.
 */
public class c_2
{
    public final d a;
    public final com.supersonic.wisdom.library.data.repository.datasource.c_2 b;

    public c_2(d remote, com.supersonic.wisdom.library.data.repository.datasource.c_2 local)
    {
        a = remote;
        b = local;
    }

    public void a(com.supersonic.wisdom.library.domain.events.a_2 event) throws JSONException
    {
        b.a.a(event);
    }

    public void b()
    {
        try
        {
            Map<Long, JSONObject> events = b.a.b();
            // An empty store skips the request. Rows are deleted only after a 2xx response, so a
            // failed post keeps them for the next round.
            if (!events.isEmpty() && a.a.a(events.values()))
            {
                // Deletes exactly the ids that were read, so events stored during the post stay
                // for the next sync.
                b.a.c(events.keySet());
            }
        }
        catch (JSONException e)
        {
            // A row that fails to parse aborts this whole round. The error is logged and no rows
            // are deleted.
            Log.e(b_2.a, "stored events not read", e);
        }
    }
}
