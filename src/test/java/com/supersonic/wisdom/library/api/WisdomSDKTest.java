/*
 * Robolectric tests drive the public WisdomSDK calls against a started activity and a local events
 * server. They inspect the SDK's internals by reading its static field sInstance reflectively as
 * b_2. They cover init and destroy, storing and syncing events, metadata and player prefs inside
 * events, sessions tied to activity pause and resume, the blocking loader and the advertising id.
 * Most tests call init() first, and tearDown destroys the SDK afterwards.
 */
package com.supersonic.wisdom.library.api;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;

import android.app.Activity;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.supersonic.wisdom.library.api.dto.WisdomConfigurationDto;
import com.supersonic.wisdom.library.api.listener.IWisdomSessionListener;
import com.supersonic.wisdom.library.domain.events.dto.EventMetadataDto;
import com.supersonic.wisdom.library.domain.events.dto.ExtraEventDetailsDto;

import events.EventsServer;

@RunWith(RobolectricTestRunner.class)
public class WisdomSDKTest
{
    /**
     * setup() takes the activity through create, start and resume, so it is already resumed when
     * init runs.
     */
    private final ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
    private final Activity activity = controller.get();
    /**
     * Records listener calls in order, as name+id on start and name-id on end.
     */
    private final StringBuilder heard = new StringBuilder();
    /**
     * Static, so the server is started once and its URL template is reused by later tests.
     */
    private static String url;

    @After
    public void tearDown()
    {
        WisdomSDK.destroy();
    }

    @Test
    public void initWiresTheSdkAndDestroyTearsItDown() throws Exception
    {
        // Starting a session before init is expected to leave the SDK uninitialized.
        WisdomSDK.initializeSession(null);
        assertFalse(WisdomSDK.isInitialized());
        init();
        assertTrue(WisdomSDK.isInitialized());
        com.supersonic.wisdom.library.domain.watchdog.a_2 watchdog = sdk().c;
        WisdomSDK.initializeSession(new EventMetadataDto());
        WisdomSDK.destroy();
        assertFalse(WisdomSDK.isInitialized());
        // Destroy must stop the sync timer, empty the lifecycle callback's watchdog list and clear
        // the old watchdog's sessions.
        assertTrue(timer().a == null && sdk().b.a.isEmpty() && watchdog.a.isEmpty());
        init();
        assertTrue(WisdomSDK.isInitialized());
        com.supersonic.wisdom.library.data.framework.events.a_2 old = timer();
        // A second init without destroy must stop the earlier timer's thread.
        init();
        assertNull(old.a);
    }

    @Test
    public void eventsAreSyncedOnceTheServerIsUpAndConfigurationUpdates() throws Exception
    {
        init();
        // Points posts at a port nothing is expected to listen on, so each sync fails and events
        // stay stored.
        System.setProperty("wisdom.events.url", "http://localhost:1/%s");
        WisdomSDK.initializeSession(new EventMetadataDto());
        ExtraEventDetailsDto extra = new ExtraEventDetailsDto();
        extra.put("level", "3");
        WisdomSDK.trackEvent("Started", "p1", null, null, null, null, null, null, null, null, "p10", null);
        WisdomSDK.trackEvent("Ended", "win", null, null, null, null, null, null, null, null, null, extra);
        // Three rows: SessionStarted plus the two tracked events.
        waitFor(() -> stored() == 3);
        // A manual sync against the unreachable URL must leave all three rows in place.
        sdk().j.b();
        assertEquals(3, stored());
        // Restoring the server URL lets the timer's next round send the rows and delete them.
        System.setProperty("wisdom.events.url", url);
        waitFor(() -> stored() == 0);
        String sent = EventsServer.batches.toString();
        // Non-null params become param1 and param10 while null ones leave no key. The extra map
        // arrives as a JSON object.
        assertTrue(sent, sent.contains("{\"param1\":\"p1\",\"param10\":\"p10\",\"name\":\"Started\",\"sessionId\":\"" + sdk().q.a) && sent.contains("\"extra\":{\"level\":\"3\"}"));
        WisdomConfigurationDto update = new WisdomConfigurationDto();
        update.connectTimeout = 111;
        update.readTimeout = 222;
        update.initialSyncInterval = 7;
        WisdomSDK.updateWisdomConfiguration(update);
        // The update is expected to reach both timeouts, the timer's interval d and the running
        // thread's own b.
        assertEquals("111 222 7 7", sdk().g.b + " " + sdk().g.c + " " + timer().d + " " + timer().a.b);
    }

    @Test
    public void eventsCarryTheMetadataAndPlayerPrefs() throws Exception
    {
        init();
        // Written to u, the store sent whole as playerPrefs.
        sdk().u.edit().putString("coins", "10").commit();
        EventMetadataDto metadata = new EventMetadataDto();
        metadata.abName = "A";
        metadata.uuid = "u1";
        WisdomSDK.setEventMetadata(metadata);
        WisdomSDK.trackEvent("First", null, null, null, null, null, null, null, null, null, null, null);
        metadata = new EventMetadataDto();
        metadata.abVariant = "v2";
        // The update is expected to merge into the stored metadata: abVariant is added while
        // abName and uuid are kept.
        WisdomSDK.updateEventsMetadata(metadata);
        assertTrue(sdk().t.getString("event_metadata", "").contains("v2"));
        WisdomSDK.trackEvent("Second", null, null, null, null, null, null, null, null, null, null, null);
        // Waits until every stored row has been sent, including the event tracked after the
        // update.
        waitFor(() -> stored() == 0 && EventsServer.batches.toString().contains("Second"));
        String sent = EventsServer.batches.toString();
        assertTrue(sent, sent.contains("\"metadata\":{\"abName\":\"A\",\"uuid\":\"u1\"},\"playerPrefs\":{\"coins\":\"10\"}") && sent.contains("\"metadata\":{\"abName\":\"A\",\"abVariant\":\"v2\",\"uuid\":\"u1\"}"));
    }

    @Test
    public void sessionsFollowTheActivityAndTellTheListeners() throws Exception
    {
        // Kept in a variable so it can be unregistered later.
        IWisdomSessionListener second = listener("second");
        init();
        WisdomSDK.registerSessionListener(listener("first"));
        WisdomSDK.registerSessionListener(second);
        WisdomSDK.initializeSession(new EventMetadataDto());
        String id = sdk().q.a;
        WisdomSDK.unregisterSessionListener(second);
        // Pausing the watched activity ends the session and must stop the timer.
        controller.pause();
        assertNull(timer().a);
        controller.resume();
        String next = sdk().q.a;
        // second hears only the first start because it is removed before the pause. The resume
        // starts a new session with a new id.
        assertEquals("first+" + id + "second+" + id + "first-" + id + "first+" + next, heard.toString());
        assertNotEquals(id, next);
        // Stored rows: the first start, its end and the new start.
        waitFor(() -> stored() == 3);
    }

    @Test
    public void blockingLoaderOverlaysTheActivity() throws Exception
    {
        // Before init the toggle reports false.
        assertFalse(WisdomSDK.toggleBlockingLoader(true));
        init();
        assertTrue(WisdomSDK.toggleBlockingLoader(true));
        // Runs the queued loader change on the main looper before the overlay is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup overlay = sdk().C.e;
        assertTrue(overlay.getParent() == activity.findViewById(android.R.id.content) && overlay.isShown());
        // The test GIF must load, so the image has a drawable.
        assertNotNull(((ImageView) overlay.getChildAt(0)).getDrawable());
        WisdomSDK.toggleBlockingLoader(false);
        shadowOf(Looper.getMainLooper()).idle();
        // Hiding detaches the same overlay from the content view.
        assertNull(overlay.getParent());
    }

    @Test
    public void advertisingIdentifierComesFromPlayServices() throws Exception
    {
        // The id stays empty until init starts the lookup.
        assertEquals("", WisdomSDK.getAdvertisingIdentifier());
        init();
        // Gets the expected id from the same client directly, then polls until the SDK's copy
        // matches.
        String id = AdvertisingIdClient.getAdvertisingIdInfo(activity).getId();
        waitFor(() -> id.equals(WisdomSDK.getAdvertisingIdentifier()));
    }

    // - helpers - //

    private void init() throws Exception
    {
        // Port 0 lets the system pick a free port, and %s later takes the subdomain game.
        if (url == null)
        {
            url = "http://localhost:" + EventsServer.start(0).getAddress().getPort() + "/%s/events";
        }
        System.setProperty("wisdom.events.url", url);
        // Clears batches from earlier tests, so assertions see only this test's posts.
        EventsServer.batches.clear();
        WisdomConfigurationDto config = new WisdomConfigurationDto();
        // A one-second sync interval keeps the waits short.
        config.initialSyncInterval = 1;
        config.blockingLoaderViewportPercentage = 50;
        config.subdomain = "game";
        config.streamingAssetsFolderPath = "src/test/resources/assets";
        config.blockingLoaderResourceRelativePath = "loader/anim.gif";
        WisdomSDK.init(activity, config);
    }

    private static b_2 sdk() throws Exception
    {
        Field instance = WisdomSDK.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        return (b_2) instance.get(null);
    }

    private static com.supersonic.wisdom.library.data.framework.events.a_2 timer() throws Exception
    {
        // The timer field is declared as the interface, so it is cast to reach the thread and the
        // interval.
        return (com.supersonic.wisdom.library.data.framework.events.a_2) sdk().B;
    }

    private static long stored() throws Exception
    {
        // Counts rows directly in the SQLite table behind the event store.
        return DatabaseUtils.queryNumEntries(sdk().w.getReadableDatabase(), "events");
    }

    private static void waitFor(java.util.concurrent.Callable<Boolean> condition) throws Exception
    {
        // Polls for up to 10 seconds, yielding between checks, and fails with "timed out" if the
        // condition never holds.
        for (long end = System.currentTimeMillis() + 10000; !condition.call(); Thread.yield())
        {
            assertTrue("timed out", System.currentTimeMillis() < end);
        }
    }

    private IWisdomSessionListener listener(String name)
    {
        return new IWisdomSessionListener()
        {
            public void onSessionStarted(String sessionId)
            {
                heard.append(name + "+" + sessionId);
            }

            public void onSessionEnded(String sessionId)
            {
                heard.append(name + "-" + sessionId);
            }
        };
    }
}
