/*
 * Lifecycle callback that forwards only resume and pause events to each watchdog in list a. It
 * passes the activity's local class name, with true for resumed and false for paused. The other
 * callbacks do nothing.
 */
package com.supersonic.wisdom.library.data.framework.watchdog;

import java.util.ArrayList;
import java.util.List;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.supersonic.wisdom.library.domain.watchdog.a_2;

public class b_2 implements Application.ActivityLifecycleCallbacks
{
    /**
     * Each watchdog compares the name itself, so one callback can serve watchdogs for several
     * activities.
     */
    public final List<a_2> a = new ArrayList<>();
    public final Application b;

    public b_2(Application application)
    {
        b = application;
    }

    @Override
    public void onActivityResumed(Activity activity)
    {
        for (a_2 watchdog : a)
        {
            watchdog.a(activity.getLocalClassName(), true);
        }
    }

    @Override
    public void onActivityPaused(Activity activity)
    {
        for (a_2 watchdog : a)
        {
            watchdog.a(activity.getLocalClassName(), false);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState)
    {
    }

    @Override
    public void onActivityStarted(Activity activity)
    {
    }

    @Override
    public void onActivityStopped(Activity activity)
    {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState)
    {
    }

    @Override
    public void onActivityDestroyed(Activity activity)
    {
    }
}
