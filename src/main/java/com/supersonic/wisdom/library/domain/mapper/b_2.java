package com.supersonic.wisdom.library.domain.mapper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Maps an event's params to JSON as param1 to param10; a null param is left out.
 */
public class b_2
{
    public JSONObject a(String[] params) throws JSONException
    {
        JSONObject json = new JSONObject();
        for (int i = 0; i < params.length; i++)
        {
            json.put("param" + (i + 1), params[i]);
        }
        return json;
    }
}
