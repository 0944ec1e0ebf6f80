/*
 * Event metadata held as nullable strings, turned into JSON by reflection over its public fields.
 */
package com.supersonic.wisdom.library.domain.events.dto;

import java.lang.reflect.Field;

import org.json.JSONObject;

public class EventMetadataDto
{
    public String abid;
    public String abName;
    public String abVariant;
    public String uuid;
    public String noAds;
    public String products;
    public String sdkStage;

    public JSONObject toJson()
    {
        JSONObject json = new JSONObject();
        try
        {
            // a null field leaves its key out
            for (Field field : EventMetadataDto.class.getFields())
            {
                // getFields includes any public field added later with no further code, and local
                // b_2 reads the fields back the same way.
                json.put(field.getName(), field.get(this));
            }
        }
        catch (Exception e)
        {
        }
        return json;
    }
}
