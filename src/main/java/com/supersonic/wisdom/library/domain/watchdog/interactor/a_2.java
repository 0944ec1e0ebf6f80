/*
 * Holds one activity lifecycle callback, given at construction and never replaced.
 */
package com.supersonic.wisdom.library.domain.watchdog.interactor;

import android.app.Application;

public class a_2
{
    public final Application.ActivityLifecycleCallbacks a;

    public a_2(Application.ActivityLifecycleCallbacks registrator)
    {
        a = registrator;
    }
}
