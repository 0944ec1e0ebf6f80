/*
 * Reads and writes EventMetadataDto as one JSON string stored under the key event_metadata.
 */
package com.supersonic.wisdom.library.data.framework.local;

import java.lang.reflect.Field;

import android.content.SharedPreferences;

import org.json.JSONObject;

import com.supersonic.wisdom.library.domain.events.dto.EventMetadataDto;

public class b_2
{
    public final SharedPreferences a;

    public b_2(SharedPreferences preferences)
    {
        a = preferences;
    }

    public EventMetadataDto a()
    {
        EventMetadataDto metadata = new EventMetadataDto();
        try
        {
            // A missing entry parses as {}, so each field becomes null. On any failure the fields
            // set so far are returned.
            JSONObject json = new JSONObject(a.getString("event_metadata", "{}"));
            for (Field field : EventMetadataDto.class.getFields())
            {
                field.set(metadata, json.optString(field.getName(), null));
            }
        }
        catch (Exception e)
        {
        }
        return metadata;
    }

    public void a(EventMetadataDto metadata)
    {
        // commit writes synchronously, so a read right after sees the new value.
        a.edit().putString("event_metadata", metadata.toJson().toString()).commit();
    }
}
