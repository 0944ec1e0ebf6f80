/*
 * Serializes a collection of event objects into one JSON array string, which is the body of a
 * batch post.
 */
package com.supersonic.wisdom.library.domain.mapper;

import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONObject;

public class c_2
{
    public final a_2 a;

    public c_2(a_2 mapper)
    {
        a = mapper;
    }

    public String a(Collection<JSONObject> events)
    {
        return new JSONArray(events).toString();
    }
}
