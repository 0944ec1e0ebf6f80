/*
 * Exposes a static facade over one lazily created SDK object, whose fields hold every component
 * that init builds. init wires those components in dependency order and sets the flag v last, and
 * every other public method reads v first and does nothing, or returns a default, until it is
 * true. destroy clears v, stops the events timer, unregisters the lifecycle callbacks and drops
 * references, so a later init reuses the same singleton and reassigns its fields. Sessions,
 * metadata, events, configuration and listeners all go through the objects stored by init.
 */
package com.supersonic.wisdom.library.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.supersonic.wisdom.library.api.dto.WisdomConfigurationDto;
import com.supersonic.wisdom.library.api.listener.IWisdomSessionListener;
import com.supersonic.wisdom.library.data.repository.datasource.d;
import com.supersonic.wisdom.library.domain.events.dto.EventMetadataDto;
import com.supersonic.wisdom.library.domain.events.dto.ExtraEventDetailsDto;
import com.supersonic.wisdom.library.domain.mapper.c_2;

public class WisdomSDK
{
    // - sdk singleton instance - //
    private static a_2 sInstance = null;

    private WisdomSDK()
    {
    }

    /**
     * Double-checked lazy creation: the outer null test skips locking once the instance exists,
     * and the inner test stops two threads that both passed the outer test from each creating an
     * instance.
     */
    private static a_2 getInstance()
    {
        if (sInstance == null)
        {
            synchronized (WisdomSDK.class)
            {
                if (sInstance == null)
                {
                    sInstance = new b_2();
                }
            }
        }

        return sInstance;
    }


    // - sdk exposed methods - //

    /**
     * Initializes the SDK modules and marks the SDK as initialized.
     *
     * @param context the current activity
     * @param wisdomConfiguration network and data configuration dto
     */
    public static void init(Activity context, WisdomConfigurationDto wisdomConfiguration)
    {
        // Calling init again on an initialized SDK destroys the previous components first.
        destroy();
        b_2 instance = (b_2) getInstance();
        // add delay handler
        instance.D = new Handler();
        // assign the app context
        instance.a = context.getApplication();
        // get utilities shared preferences
        instance.t = context.getSharedPreferences("WisdomEventsPreferences", Context.MODE_PRIVATE);
        // get application shared preferences
        instance.u = context.getSharedPreferences(context.getPackageName() + ".v2.playerprefs", Context.MODE_PRIVATE);
        // create activity lifecycle events registrator (watchdog)
        com.supersonic.wisdom.library.data.framework.watchdog.b_2 lifecycleRegistrator = new com.supersonic.wisdom.library.data.framework.watchdog.b_2(instance.a);
        instance.b = lifecycleRegistrator;
        instance.e = new com.supersonic.wisdom.library.domain.watchdog.interactor.a_2(lifecycleRegistrator);
        // create the activity watchdog from the activity name
        com.supersonic.wisdom.library.domain.watchdog.a_2 activityWatchdog = new com.supersonic.wisdom.library.domain.watchdog.a_2(context.getLocalClassName());
        // The watchdog is kept both directly in c and wrapped in d_3, whose a field later gets the
        // session subscribed in initializeSession.
        instance.c = activityWatchdog;
        instance.d_3 = new com.supersonic.wisdom.library.domain.watchdog.interactor.b_2(activityWatchdog);
        // register the activity interest for further events
        lifecycleRegistrator.a.add(activityWatchdog);
        // register the lifecycle callback for the application
        Application application = lifecycleRegistrator.b;
        // The registrator was built from instance.a, the Application from
        // context.getApplication(); when it holds no Application the callbacks are simply never
        // registered, and destroy makes the same check before unregistering.
        if (application != null)
        {
            application.registerActivityLifecycleCallbacks(lifecycleRegistrator);
        }
        // initialise network modules
        com.supersonic.wisdom.library.data.framework.network.utils.a_2 networkUtils = new com.supersonic.wisdom.library.data.framework.network.utils.a_2(instance.a);
        com.supersonic.wisdom.library.data.framework.network.core.b_2 networkCore = new com.supersonic.wisdom.library.data.framework.network.core.b_2();
        instance.f = networkCore;
        // Network client g is built from the config timeouts; updateWisdomConfiguration later
        // overwrites its b and c fields with new values.
        instance.g = new com.supersonic.wisdom.library.data.framework.network.core.a_2(networkCore, wisdomConfiguration.connectTimeout, wisdomConfiguration.readTimeout, networkUtils);
        // instantiate mappers and helpers
        com.supersonic.wisdom.library.domain.mapper.a_2 mapper = new com.supersonic.wisdom.library.domain.mapper.a_2(new com.supersonic.wisdom.library.domain.mapper.b_2());
        c_2 eventsMapper = new c_2(mapper);
        // initialise data layer - from service to remote to data source to repository
        com.supersonic.wisdom.library.data.framework.remote.a_2 remote = new com.supersonic.wisdom.library.data.framework.remote.a_2(instance.g, wisdomConfiguration.subdomain, mapper, eventsMapper);
        instance.h = remote;
        instance.i = new d(remote);
        com.supersonic.wisdom.library.data.framework.local.mapper.a_2 localMapper = new com.supersonic.wisdom.library.data.framework.local.mapper.a_2(mapper);
        // initialise local data - from storage to local to data source to repository
        instance.w = new com.supersonic.wisdom.library.data.framework.local.storage.api.b_2(instance.a.getApplicationContext());
        com.supersonic.wisdom.library.data.framework.local.storage.core.a_2 storageCore = new com.supersonic.wisdom.library.data.framework.local.storage.core.a_2(instance.w);
        instance.x = storageCore;
        com.supersonic.wisdom.library.data.framework.local.c_2 localEvents = new com.supersonic.wisdom.library.data.framework.local.c_2(storageCore, mapper, localMapper);
        instance.y = localEvents;
        com.supersonic.wisdom.library.data.repository.datasource.c_2 eventSource = new com.supersonic.wisdom.library.data.repository.datasource.c_2(localEvents);
        instance.z = eventSource;
        // Joins the remote source i with the local source so both feed one repository, which the
        // timer and the reporter below both receive.
        com.supersonic.wisdom.library.data.repository.c_2 eventsRepository = new com.supersonic.wisdom.library.data.repository.c_2(instance.i, eventSource);
        instance.j = eventsRepository;
        // set events timer
        com.supersonic.wisdom.library.data.framework.events.a_2 events = new com.supersonic.wisdom.library.data.framework.events.a_2(eventsRepository, wisdomConfiguration.initialSyncInterval);
        instance.B = events;
        events.a();
        // initialise interactors
        com.supersonic.wisdom.library.data.framework.local.b_2 metadataLocal = new com.supersonic.wisdom.library.data.framework.local.b_2(instance.t);
        instance.k = metadataLocal;
        com.supersonic.wisdom.library.data.repository.datasource.b_2 metadataSource = new com.supersonic.wisdom.library.data.repository.datasource.b_2(metadataLocal);
        instance.l = metadataSource;
        com.supersonic.wisdom.library.data.repository.b_2 metadataRepository = new com.supersonic.wisdom.library.data.repository.b_2(metadataSource);
        instance.m = metadataRepository;
        instance.r = new com.supersonic.wisdom.library.domain.events.interactor.b_2(metadataRepository);
        com.supersonic.wisdom.library.data.framework.local.a_2 playerPrefsLocal = new com.supersonic.wisdom.library.data.framework.local.a_2(instance.u);
        instance.n = playerPrefsLocal;
        com.supersonic.wisdom.library.data.repository.datasource.a_2 playerPrefsSource = new com.supersonic.wisdom.library.data.repository.datasource.a_2(playerPrefsLocal);
        instance.o = playerPrefsSource;
        com.supersonic.wisdom.library.data.repository.a_2 playerPrefsRepository = new com.supersonic.wisdom.library.data.repository.a_2(playerPrefsSource);
        instance.p = playerPrefsRepository;
        instance.s = new com.supersonic.wisdom.library.domain.events.interactor.a_2(playerPrefsRepository);
        // The loader path joins two config strings with a slash, so folder "assets" and relative
        // path "loader/anim.gif" give "assets/loader/anim.gif"; an empty folder yields a path
        // starting with "/".
        instance.C = new com.supersonic.wisdom.library.ui.d(context, wisdomConfiguration.streamingAssetsFolderPath + "/" + wisdomConfiguration.blockingLoaderResourceRelativePath, wisdomConfiguration.blockingLoaderViewportPercentage);
        com.supersonic.wisdom.library.domain.events.reporter.interactor.b_2 reporter = new com.supersonic.wisdom.library.domain.events.reporter.interactor.b_2(instance.j);
        instance.A = reporter;
        // The session needs reporter A, metadata interactor r, prefs interactor s and timer B, so
        // it must be built after all four.
        instance.q = new com.supersonic.wisdom.library.domain.events.session.interactor.a_2(reporter, instance.r, instance.s, instance.B);
        // so far so good
        instance.v = true;
    }

    /**
     * Stop the sync timer and clean up used resources
     */
    public static void destroy()
    {
        // Clearing v first makes a second destroy call, or any public call made afterwards, a
        // no-op until init runs again.
        b_2 instance = (b_2) getInstance();
        // dispose only if needed
        if (instance.v)
        {
            instance.v = false;
            // kill the events timer
            instance.B.b();
            // clear activities and lifecycle stuff
            com.supersonic.wisdom.library.data.framework.watchdog.b_2 lifecycleRegistrator = (com.supersonic.wisdom.library.data.framework.watchdog.b_2) instance.e.a;
            lifecycleRegistrator.a.clear();
            Application application = lifecycleRegistrator.b;
            if (application != null)
            {
                application.unregisterActivityLifecycleCallbacks(lifecycleRegistrator);
            }
            // clear all watchdogs
            instance.d_3.a.a.clear();
            // clear all listeners
            instance.q.h.clear();
            // Only these fields are set to null; others such as g, B, A, s and C keep their
            // references until a later init replaces them.
            instance.e = null;
            instance.d_3 = null;
            instance.h = null;
            instance.i = null;
            instance.j = null;
            instance.k = null;
            instance.l = null;
            instance.m = null;
            instance.r = null;
            instance.q = null;
            instance.c = null;
        }
    }

    /**
     * Call this to retrieve the advertising identifier
     *
     * @return the advertising identifier, or an empty string if the SDK is not initialized
     */
    public static String getAdvertisingIdentifier()
    {
        String advertisingId;
        // Reading v also forces creation of the singleton, so this call never sees a null
        // instance.
        if (((b_2) getInstance()).v)
        {
            advertisingId = com.supersonic.wisdom.library.b_2.a_2.instance.c;
        }
        else
        {
            // An uninitialized SDK gives back an empty string rather than null, so callers can't
            // tell this case apart from an empty stored identifier.
            advertisingId = "";
        }
        return advertisingId;
    }

    /**
     * Starts the session. The SDK is using this value to describe the entire session, even though it's called 'eventMetadata'.
     *
     * @param initialEventMetadata event metadata dto
     */
    public static void initializeSession(EventMetadataDto initialEventMetadata)
    {
        // Does nothing before init; the session is neither subscribed nor started in that case.
        b_2 instance = (b_2) getInstance();
        if (instance.v)
        {
            // subscribe for watchdog events
            instance.d_3.a.a.add(instance.q);
            // start the session
            com.supersonic.wisdom.library.domain.events.session.interactor.a_2 session = instance.q;
            session.e = true;
            session.f.a(initialEventMetadata);
            // After setting session.e and passing the metadata to session.f, c() is called last,
            // so both values are already in place when it runs.
            session.c();
            // set the event metadata
            instance.r.a(initialEventMetadata);
        }
    }

    /**
     * Change event metadata for included events from now on.
     *
     * @param eventMetadata event metadata dto
     */
    public static void setEventMetadata(EventMetadataDto eventMetadata)
    {
        b_2 instance = (b_2) getInstance();
        // Later events pick up the metadata through r.a() in trackEvent; events built before this
        // call are unchanged.
        if (instance.v)
        {
            instance.r.a(eventMetadata);
        }
    }

    /**
     * Toggles the blocking loader.
     *
     * @param show whether the blocking loader should be shown
     * @return the loader's result, or false if the SDK is not initialized
     */
    public static boolean toggleBlockingLoader(boolean show)
    {
        b_2 instance = (b_2) getInstance();
        if (instance.v)
        {
            // Delegates to the singleton's own a(boolean); before init the loader is never touched
            // and the result is false.
            return instance.a(show);
        }
        return false;
    }

    /**
     * Tracks a custom event with up to ten parameters and optional extra details.
     */
    public static void trackEvent(String eventName, String eventParam1, String eventParam2, String eventParam3, String eventParam4, String eventParam5, String eventParam6, String eventParam7, String eventParam8, String eventParam9, String eventParam10, ExtraEventDetailsDto extraEventDetails)
    {
        b_2 instance = (b_2) getInstance();
        if (instance.v)
        {
            // create WISDOM event
            com.supersonic.wisdom.library.domain.events.a_2 customEvent = new com.supersonic.wisdom.library.domain.events.a_2(eventName, instance.q.a, eventParam1, eventParam2, eventParam3, eventParam4, eventParam5, eventParam6, eventParam7, eventParam8, eventParam9, eventParam10);
            // set event metadata
            customEvent.a(instance.r.a());
            // Metadata from r and the value from s are read at the moment of tracking, so later
            // metadata changes don't alter this event.
            customEvent.D = instance.s.a();
            // set the metadata dto
            if (extraEventDetails != null)
            {
                customEvent.K = extraEventDetails;
            }
            // submit the event for cache and flushing
            com.supersonic.wisdom.library.domain.events.reporter.interactor.b_2 reporter = instance.A;
            // The event is wrapped in a task with reporter.a and passed to reporter.b.execute, not
            // reported by this method directly.
            com.supersonic.wisdom.library.domain.events.reporter.interactor.a_2 reportTask = new com.supersonic.wisdom.library.domain.events.reporter.interactor.a_2(reporter.a, customEvent);
            reporter.b.execute(reportTask);
        }
    }

    /**
     * Update each event metadata value that is not null and cache it.
     *
     * @param eventMetadata event metadata dto
     */
    public static void updateEventsMetadata(EventMetadataDto eventMetadata)
    {
        // eventMetadata must be non-null; a null argument throws a NullPointerException at the
        // first field read below.
        b_2 instance = (b_2) getInstance();
        if (instance.v)
        {
            // get real time dto values
            com.supersonic.wisdom.library.data.framework.local.b_2 local = instance.r.a.a.a;
            // Starts from the stored metadata so fields left null in the argument keep their
            // stored values; for example, an argument with only abName set to "B" changes abName
            // and keeps every other stored field.
            EventMetadataDto metadataDto = local.a();
            if (eventMetadata.abid != null)
            {
                metadataDto.abid = eventMetadata.abid;
            }
            if (eventMetadata.abName != null)
            {
                metadataDto.abName = eventMetadata.abName;
            }
            if (eventMetadata.abVariant != null)
            {
                metadataDto.abVariant = eventMetadata.abVariant;
            }
            if (eventMetadata.uuid != null)
            {
                metadataDto.uuid = eventMetadata.uuid;
            }
            if (eventMetadata.noAds != null)
            {
                metadataDto.noAds = eventMetadata.noAds;
            }
            if (eventMetadata.products != null)
            {
                metadataDto.products = eventMetadata.products;
            }
            if (eventMetadata.sdkStage != null)
            {
                metadataDto.sdkStage = eventMetadata.sdkStage;
            }
            // cache the dto
            SharedPreferences.Editor prefsEditor = local.a.edit();
            // commit writes synchronously and its boolean result is ignored, so a failed write is
            // not reported to the caller.
            prefsEditor.putString("event_metadata", metadataDto.toJson().toString()).commit();
        }
    }

    /**
     * Update the current Wisdom configuration
     *
     * @param wisdomConfiguration network and data configuration dto
     */
    public static void updateWisdomConfiguration(WisdomConfigurationDto wisdomConfiguration)
    {
        // Does nothing before init, so configuration given earlier only takes effect through
        // init's own argument.
        b_2 instance = (b_2) getInstance();
        if (instance.v)
        {
            // update network timeouts
            com.supersonic.wisdom.library.data.framework.network.core.a_2 networkClient = instance.g;
            // The new timeouts are written straight into the existing client rather than building
            // a new one.
            networkClient.b = wisdomConfiguration.connectTimeout;
            networkClient.c = wisdomConfiguration.readTimeout;
            // update events timer
            com.supersonic.wisdom.library.domain.events.b_2 events = instance.B;
            int startupSyncInterval = wisdomConfiguration.initialSyncInterval;

            // B holds the data.framework.events.a_2 timer created in init, which makes this cast
            // hold whenever v is true.
            com.supersonic.wisdom.library.data.framework.events.a_2.a_3 task = ((com.supersonic.wisdom.library.data.framework.events.a_2) events).a;
            ((com.supersonic.wisdom.library.data.framework.events.a_2) events).d = startupSyncInterval;
            // Field d always gets the new interval, while task.b is updated only when a task
            // exists; with interval 30 and no task, only d becomes 30.
            if (task != null)
            {
                task.b = startupSyncInterval;
            }
        }
    }

    /**
     * Registers a session listener
     *
     * @param listener session listener
     */
    public static void registerSessionListener(IWisdomSessionListener listener)
    {
        b_2 instance = (b_2) getInstance();
        // Before init the listener is silently dropped, and destroy clears all listeners
        // registered here.
        if (instance.v)
        {
            instance.q.h.add(listener);
        }
    }

    /**
     * Unregister the session listener
     *
     * @param listener session listener
     */
    public static void unregisterSessionListener(IWisdomSessionListener listener)
    {
        b_2 instance = (b_2) getInstance();
        if (instance.v)
        {
            // Removing a listener that was never added, or calling before init, has no effect.
            instance.q.h.remove(listener);
        }
    }

    /**
     * Ask Wisdom SDK if it is initialized.
     * Call this method if you have doubts about Wisdom SDK being properly initialized
     */
    public static boolean isInitialized()
    {
        // Returns the flag set last in init and cleared first in destroy; calling it also creates
        // the singleton if it does not exist yet.
        return ((b_2) getInstance()).v;
    }
}
