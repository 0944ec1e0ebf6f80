/*
 * Starting needs flag e set and no session already running. Each start makes a random UUID id,
 * records a SessionStarted event, tells the listeners and starts timer i. Each end records
 * SessionEnded with the same id, tells the listeners and stops the timer. Repeated starts or ends
 * are ignored until the state changes.
 */
package com.supersonic.wisdom.library.domain.events.session.interactor;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.supersonic.wisdom.library.api.listener.IWisdomSessionListener;
import com.supersonic.wisdom.library.domain.events.interactor.b_2;

/**
 * The session: c() starts one with a new id a, d() ends it; the activity watchdog calls both.
 */
public class a_2
{
    public String a;
    public final com.supersonic.wisdom.library.domain.events.reporter.interactor.b_2 b;
    /**
     * Gate for c(): while e is false, a resume does not start a session.
     */
    public boolean e;
    public final b_2 f;
    public final com.supersonic.wisdom.library.domain.events.interactor.a_2 g;
    /**
     * Listeners are called in registration order, on the thread that calls c() or d().
     */
    public final List<IWisdomSessionListener> h = new ArrayList<>();
    public final com.supersonic.wisdom.library.domain.events.b_2 i;
    // - whether a session is running - //
    private boolean j;

    public a_2(com.supersonic.wisdom.library.domain.events.reporter.interactor.b_2 reporter, b_2 metadata, com.supersonic.wisdom.library.domain.events.interactor.a_2 playerPrefs, com.supersonic.wisdom.library.domain.events.b_2 timer)
    {
        b = reporter;
        f = metadata;
        g = playerPrefs;
        i = timer;
    }

    public void c()
    {
        if (e && !j)
        {
            j = true;
            // A fresh id for each start, so a pause then a resume gives two different ids.
            a = UUID.randomUUID().toString();
            a("SessionStarted");
            for (IWisdomSessionListener listener : h)
            {
                listener.onSessionStarted(a);
            }
            i.a();
        }
    }

    public void d()
    {
        if (j)
        {
            j = false;
            // a keeps the ended id until the next start, so the end event and the listeners see
            // the same id.
            a("SessionEnded");
            for (IWisdomSessionListener listener : h)
            {
                listener.onSessionEnded(a);
            }
            i.b();
        }
    }

    private void a(String name)
    {
        com.supersonic.wisdom.library.domain.events.a_2 event = new com.supersonic.wisdom.library.domain.events.a_2(name, a);
        // Metadata and player prefs are read now, on the calling thread, while storing happens
        // later on the reporter's executor.
        event.a(f.a());
        event.D = g.a();
        b.b.execute(new com.supersonic.wisdom.library.domain.events.reporter.interactor.a_2(b.a, event));
    }
}
