/*
 * Sends a batch of event objects through the HTTP client as one JSON array and turns the status
 * into success or failure.
 */
package com.supersonic.wisdom.library.data.framework.remote;

import java.util.Collection;

import org.json.JSONObject;

import com.supersonic.wisdom.library.domain.mapper.c_2;

/**
 * Posts a batch of events; the system property wisdom.events.url sets the URL template.
 */
public class a_2
{
    public final com.supersonic.wisdom.library.data.framework.network.core.a_2 a;
    public final String b;
    public final com.supersonic.wisdom.library.domain.mapper.a_2 c;
    public final c_2 d;

    public a_2(com.supersonic.wisdom.library.data.framework.network.core.a_2 client, String subdomain, com.supersonic.wisdom.library.domain.mapper.a_2 mapper, c_2 eventsMapper)
    {
        a = client;
        b = subdomain;
        c = mapper;
        d = eventsMapper;
    }

    public boolean a(Collection<JSONObject> events)
    {
        // The property is read on each call, so a change takes effect on the next batch. %s is
        // filled with the subdomain; for example, template /%s/events with subdomain game gives
        // /game/events.
        int code = a.a(String.format(System.getProperty("wisdom.events.url", "https://%s.wisdom.example/events"), b), d.a(events));
        // Only 2xx counts as sent. The client's -1 for offline or an I/O error counts as failed.
        return code >= 200 && code < 300;
    }
}
