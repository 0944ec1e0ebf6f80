/*
 * Watches one activity by name b. A resume of that activity starts each session in a, and a pause
 * ends each one. Calls for other activities are ignored.
 */
package com.supersonic.wisdom.library.domain.watchdog;

import java.util.ArrayList;
import java.util.List;

public class a_2
{
    public final List<com.supersonic.wisdom.library.domain.events.session.interactor.a_2> a = new ArrayList<>();
    public final String b;

    public a_2(String activityName)
    {
        b = activityName;
    }

    public void a(String activityName, boolean resumed)
    {
        // The name compared is the activity's local class name, as passed by the lifecycle
        // callback.
        if (b.equals(activityName))
        {
            for (com.supersonic.wisdom.library.domain.events.session.interactor.a_2 session : a)
            {
                if (resumed)
                {
                    session.c();
                }
                else
                {
                    session.d();
                }
            }
        }
    }
}
