/*
 * Names parameters by 1-based position. For example, {"p1", null, "x"} gives param1 p1 and param3
 * x, because a null value leaves its key out.
 */
package com.supersonic.wisdom.library.domain.mapper;

import org.json.JSONException;
import org.json.JSONObject;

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
