/*
 * One tracked event with name a, session id b, free parameters c and creation time e in
 * milliseconds. Metadata d, player-prefs JSON D and extra details K are set after construction.
 */
package com.supersonic.wisdom.library.domain.events;

import com.supersonic.wisdom.library.domain.events.dto.EventMetadataDto;
import com.supersonic.wisdom.library.domain.events.dto.ExtraEventDetailsDto;

public class a_2
{
    public final String a;
    public final String b;
    public final String[] c;
    /**
     * Set at construction, so the time is when the event was made, not when it was stored or sent.
     */
    public final long e = System.currentTimeMillis();
    public EventMetadataDto d;
    public String D;
    public ExtraEventDetailsDto K;

    public a_2(String name, String sessionId, String... params)
    {
        a = name;
        b = sessionId;
        c = params;
    }

    public void a(EventMetadataDto metadata)
    {
        d = metadata;
    }
}
