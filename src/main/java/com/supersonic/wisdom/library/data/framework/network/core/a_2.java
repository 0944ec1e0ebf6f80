/*
 * Sends a JSON body by HTTP POST and returns the response status code. It returns -1 when there is
 * no connection or an I/O error occurs.
 */
package com.supersonic.wisdom.library.data.framework.network.core;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;

public class a_2
{
    public final b_2 a;
    /**
     * b and c are the connect and read timeouts in milliseconds. They are volatile, so a change
     * from another thread applies to the next request.
     */
    public volatile int b;
    public volatile int c;
    public final com.supersonic.wisdom.library.data.framework.network.utils.a_2 d;

    public a_2(b_2 core, int connectTimeout, int readTimeout, com.supersonic.wisdom.library.data.framework.network.utils.a_2 networkUtils)
    {
        a = core;
        b = connectTimeout;
        c = readTimeout;
        d = networkUtils;
    }

    public int a(String url, String body)
    {
        // Checks connectivity first, so no connection is opened while offline.
        if (!d.a())
        {
            return -1;
        }
        try
        {
            HttpURLConnection connection = a.a(url);
            connection.setConnectTimeout(b);
            connection.setReadTimeout(c);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream())
            {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            // getResponseCode completes the request. Any code, 2xx or not, is returned as is for
            // the caller to judge.
            int code = connection.getResponseCode();
            connection.disconnect();
            return code;
        }
        catch (IOException e)
        {
            return -1;
        }
    }
}
