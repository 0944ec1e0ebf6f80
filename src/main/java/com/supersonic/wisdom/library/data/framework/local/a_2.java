/*
 * Serializes the whole SharedPreferences map into one JSON object string, for example
 * {"coins":"10"}.
 */
package com.supersonic.wisdom.library.data.framework.local;

import android.content.SharedPreferences;

import org.json.JSONObject;

public class a_2
{
    public final SharedPreferences a;

    public a_2(SharedPreferences preferences)
    {
        a = preferences;
    }

    public String a()
    {
        return new JSONObject(a.getAll()).toString();
    }
}
