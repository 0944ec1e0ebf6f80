/*
 * Stand-in for Google Play services' advertising id client: one random id per device (process).
 */
package com.google.android.gms.ads.identifier;

import java.util.UUID;

import android.content.Context;

public class AdvertisingIdClient
{
    private static final String ID = UUID.randomUUID().toString();

    public static Info getAdvertisingIdInfo(Context context)
    {
        return new Info();
    }

    public static class Info
    {
        public String getId()
        {
            return ID;
        }
    }
}
