/*
 * Task that stores one event in the repository. The session runs it on the reporter's
 * single-thread executor.
 */
package com.supersonic.wisdom.library.domain.events.reporter.interactor;

import android.util.Log;

import org.json.JSONException;

import com.supersonic.wisdom.library.b_2;
import com.supersonic.wisdom.library.data.repository.c_2;

public class a_2 implements Runnable
{
    public final c_2 a;
    public final com.supersonic.wisdom.library.domain.events.a_2 b;

    public a_2(c_2 repository, com.supersonic.wisdom.library.domain.events.a_2 event)
    {
        a = repository;
        b = event;
    }

    @Override
    public void run()
    {
        try
        {
            a.a(b);
        }
        catch (JSONException e)
        {
            // If the event's JSON cannot be built, the failure is logged with the event name and
            // the event is dropped.
            Log.e(b_2.a, "event not stored: " + b.a, e);
        }
    }
}
