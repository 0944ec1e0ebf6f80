/*
 * Holds in package-private fields the objects the SDK wires together. These are the Android
 * handler, the application and two preference stores, the activity watchdog chain, the event
 * pipeline from the SQLite store through the repository to the HTTP client, metadata and
 * player-prefs access, the session and the blocking loader. Its one method queues a loader change
 * onto the handler's thread.
 */
package com.supersonic.wisdom.library.api;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Handler;

import com.supersonic.wisdom.library.data.repository.datasource.d;

public class b_2 extends a_2
{
    // - android - //
    Handler D;
    Application a;
    /**
     * t holds the event metadata under key event_metadata, and u is the store whose whole contents
     * go out as playerPrefs with each event.
     */
    SharedPreferences t;
    SharedPreferences u;
    // - activity watchdog - //
    com.supersonic.wisdom.library.data.framework.watchdog.b_2 b;
    com.supersonic.wisdom.library.domain.watchdog.interactor.a_2 e;
    com.supersonic.wisdom.library.domain.watchdog.a_2 c;
    com.supersonic.wisdom.library.domain.watchdog.interactor.b_2 d_3;
    // - events - //
    com.supersonic.wisdom.library.data.framework.network.core.b_2 f;
    com.supersonic.wisdom.library.data.framework.network.core.a_2 g;
    com.supersonic.wisdom.library.data.framework.remote.a_2 h;
    d i;
    com.supersonic.wisdom.library.data.framework.local.storage.api.b_2 w;
    com.supersonic.wisdom.library.data.framework.local.storage.core.a_2 x;
    com.supersonic.wisdom.library.data.framework.local.c_2 y;
    com.supersonic.wisdom.library.data.repository.datasource.c_2 z;
    com.supersonic.wisdom.library.data.repository.c_2 j;
    com.supersonic.wisdom.library.domain.events.b_2 B;
    com.supersonic.wisdom.library.domain.events.reporter.interactor.b_2 A;
    // - event metadata - //
    com.supersonic.wisdom.library.data.framework.local.b_2 k;
    com.supersonic.wisdom.library.data.repository.datasource.b_2 l;
    com.supersonic.wisdom.library.data.repository.b_2 m;
    com.supersonic.wisdom.library.domain.events.interactor.b_2 r;
    // - player prefs - //
    com.supersonic.wisdom.library.data.framework.local.a_2 n;
    com.supersonic.wisdom.library.data.repository.datasource.a_2 o;
    com.supersonic.wisdom.library.data.repository.a_2 p;
    com.supersonic.wisdom.library.domain.events.interactor.a_2 s;
    // - session and loader - //
    com.supersonic.wisdom.library.domain.events.session.interactor.a_2 q;
    com.supersonic.wisdom.library.ui.d C;
    /**
     * Volatile, so a write on one thread is seen by reads on other threads.
     */
    volatile boolean v;

    // - blocking loader, on the UI thread - //
    boolean a(boolean show)
    {
        // post only queues the lambda. The result says whether the handler accepted it, not
        // whether the overlay changed, and C.a(show) runs later on D's thread.
        return D.post(() -> C.a(show));
    }
}
