/*
 * Opens an HttpURLConnection for a URL string. A malformed URL throws MalformedURLException, which
 * is an IOException.
 */
package com.supersonic.wisdom.library.data.framework.network.core;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class b_2
{
    public HttpURLConnection a(String url) throws IOException
    {
        return (HttpURLConnection) new URL(url).openConnection();
    }
}
