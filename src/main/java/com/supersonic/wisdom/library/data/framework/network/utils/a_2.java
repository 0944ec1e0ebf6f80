/*
 * Reports whether an active network is connected. On construction it also starts a thread that
 * looks up the advertising id and stores it in the shared device values.
 */
package com.supersonic.wisdom.library.data.framework.network.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.supersonic.wisdom.library.b_2;

public class a_2
{
    public final Context a;

    public a_2(Context context)
    {
        a = context;
        // The lookup runs on its own thread, so the constructor returns at once.
        new Thread(this::b).start();
    }

    public boolean a()
    {
        NetworkInfo network = ((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    private void b()
    {
        try
        {
            // Called through reflection, so this class loads even where that Play services class
            // is absent. On any failure the stored id keeps its value and a warning is logged.
            Object info = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient").getMethod("getAdvertisingIdInfo", Context.class).invoke(null, a);
            b_2.a_2.instance.c = (String) info.getClass().getMethod("getId").invoke(info);
        }
        catch (Exception e)
        {
            Log.w(b_2.a, "no advertising id", e);
        }
    }
}
