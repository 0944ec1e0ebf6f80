package com.supersonic.wisdom.library.domain.watchdog.interactor;

import android.app.Application;

/**
 * Keeps the lifecycle callbacks that init registers on the application.
 */
public class a_2
{
    public final Application.ActivityLifecycleCallbacks a;

    public a_2(Application.ActivityLifecycleCallbacks registrator)
    {
        a = registrator;
    }
}
