package com.supersonic.wisdom.library;

public class b_2
{
    // - log tag - //
    public static String a = "WisdomSDK";

    // - device values - //
    public static class a_2
    {
        public static final a_2 instance = new a_2();
        // the advertising id, "" until it is known
        public volatile String c = "";
    }
}
