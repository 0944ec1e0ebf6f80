/*
 * Builds an event's JSON: the params as param1..paramN, then name, sessionId, timestamp, metadata,
 * playerPrefs and extra.
 */
package com.supersonic.wisdom.library.domain.mapper;

import org.json.JSONException;
import org.json.JSONObject;

public class a_2
{
    public final b_2 a;

    public a_2(b_2 paramsMapper)
    {
        a = paramsMapper;
    }

    public JSONObject a(com.supersonic.wisdom.library.domain.events.a_2 event) throws JSONException
    {
        // put drops a null sessionId or a null extra. Metadata d and player-prefs D must be set
        // first, or this call throws.
        return a.a(event.c)
                .put("name", event.a)
                .put("sessionId", event.b)
                .put("timestamp", event.e)
                .put("metadata", event.d.toJson())
                .put("playerPrefs", new JSONObject(event.D))
                .put("extra", event.K == null ? null : new JSONObject(event.K));
    }
}
