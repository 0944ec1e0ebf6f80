package com.supersonic.wisdom.library.api;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import android.app.Activity;
import android.content.Context;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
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
import com.sun.net.httpserver.HttpServer;

import events.EventsServer;

@RunWith(RobolectricTestRunner.class)
public class WisdomSDKTest
{
    private ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
    private Activity activity = controller.get();
    private int port;
    private HttpServer server;

    @Before
    public void setUp() throws Exception
    {
        try (ServerSocket socket = new ServerSocket(0))
        {
            port = socket.getLocalPort();
        }
        System.setProperty("wisdom.events.url", "http://localhost:" + port + "/%s/events");
        EventsServer.batches.clear();
    }

    @After
    public void tearDown()
    {
        WisdomSDK.destroy();
        if (server != null)
        {
            server.stop(0);
        }
    }

    @Test
    public void initWiresTheSdkAndDestroyTearsItDown() throws Exception
    {
        WisdomSDK.trackEvent("Ignored", null, null, null, null, null, null, null, null, null, null, null);
        assertFalse(WisdomSDK.isInitialized());
        WisdomSDK.init(activity, config());
        assertTrue(WisdomSDK.isInitialized());
        b_2 sdk = sdk();
        com.supersonic.wisdom.library.domain.watchdog.a_2 watchdog = sdk.c;
        WisdomSDK.initializeSession(new EventMetadataDto());
        WisdomSDK.destroy();
        assertFalse(WisdomSDK.isInitialized());
        assertTrue(timer().a == null && sdk.b.a.isEmpty() && watchdog.a.isEmpty());
        WisdomSDK.init(activity, config());
        assertTrue(WisdomSDK.isInitialized());
    }

    @Test
    public void eventsAreSyncedOnceTheServerIsUpAndConfigurationUpdates() throws Exception
    {
        WisdomSDK.init(activity, config());
        ExtraEventDetailsDto extra = new ExtraEventDetailsDto();
        extra.put("level", "3");
        WisdomSDK.trackEvent("Started", "p1", null, null, null, null, null, null, null, null, "p10", null);
        WisdomSDK.trackEvent("Ended", "win", null, null, null, null, null, null, null, null, null, extra);
        waitFor(() -> stored() == 2);
        sdk().j.b();
        assertEquals(2, stored());
        server = EventsServer.start(port);
        waitFor(() -> stored() == 0);
        JSONObject started = event("Started");
        assertEquals("p1 p10 false " + sdk().q.a, started.get("param1") + " " + started.get("param10") + " " + started.has("param2") + " " + started.opt("sessionId"));
        assertEquals("3", event("Ended").getJSONObject("extra").get("level"));
        WisdomConfigurationDto update = config();
        update.connectTimeout = 111;
        update.readTimeout = 222;
        update.initialSyncInterval = 7;
        WisdomSDK.updateWisdomConfiguration(update);
        assertEquals(Arrays.asList(111, 222, 7, 7), Arrays.asList(sdk().g.b, sdk().g.c, timer().d, timer().a.b));
    }

    @Test
    public void eventsCarryTheMetadataAndPlayerPrefs() throws Exception
    {
        server = EventsServer.start(port);
        activity.getSharedPreferences(activity.getPackageName() + ".v2.playerprefs", Context.MODE_PRIVATE).edit().putString("coins", "10").commit();
        WisdomSDK.init(activity, config());
        EventMetadataDto metadata = new EventMetadataDto();
        metadata.abName = "A";
        metadata.uuid = "u1";
        WisdomSDK.setEventMetadata(metadata);
        WisdomSDK.trackEvent("First", null, null, null, null, null, null, null, null, null, null, null);
        metadata = new EventMetadataDto();
        metadata.abVariant = "v2";
        WisdomSDK.updateEventsMetadata(metadata);
        assertTrue(activity.getSharedPreferences("WisdomEventsPreferences", Context.MODE_PRIVATE).getString("event_metadata", "").contains("v2"));
        WisdomSDK.trackEvent("Second", null, null, null, null, null, null, null, null, null, null, null);
        waitFor(() -> EventsServer.batches.toString().contains("Second"));
        JSONObject first = event("First");
        assertEquals("{\"abName\":\"A\",\"uuid\":\"u1\"} 10", first.get("metadata") + " " + first.getJSONObject("playerPrefs").get("coins"));
        assertEquals("{\"abName\":\"A\",\"abVariant\":\"v2\",\"uuid\":\"u1\"}", event("Second").get("metadata").toString());
    }

    @Test
    public void sessionsFollowTheActivityAndTellTheListeners() throws Exception
    {
        List<String> heard = new ArrayList<>();
        IWisdomSessionListener second = listener(heard, "second");
        WisdomSDK.init(activity, config());
        WisdomSDK.registerSessionListener(listener(heard, "first"));
        WisdomSDK.registerSessionListener(second);
        WisdomSDK.initializeSession(new EventMetadataDto());
        String id = sdk().q.a;
        WisdomSDK.unregisterSessionListener(second);
        controller.pause();
        assertNull(timer().a);
        controller.resume();
        String next = sdk().q.a;
        assertEquals(Arrays.asList("first started " + id, "second started " + id, "first ended " + id, "first started " + next), heard);
        assertNotEquals(id, next);
        waitFor(() -> stored() == 3);
    }

    @Test
    public void blockingLoaderOverlaysTheActivity() throws Exception
    {
        assertFalse(WisdomSDK.toggleBlockingLoader(true));
        WisdomSDK.init(activity, config());
        assertTrue(WisdomSDK.toggleBlockingLoader(true));
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup overlay = sdk().C.e;
        assertTrue(overlay.getParent() == activity.findViewById(android.R.id.content) && overlay.isShown());
        assertNotNull(((ImageView) overlay.getChildAt(0)).getDrawable());
        WisdomSDK.toggleBlockingLoader(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(overlay.getParent());
    }

    @Test
    public void advertisingIdentifierComesFromPlayServices()
    {
        assertEquals("", WisdomSDK.getAdvertisingIdentifier());
        WisdomSDK.init(activity, config());
        String id = AdvertisingIdClient.getAdvertisingIdInfo(activity).getId();
        waitFor(() -> id.equals(WisdomSDK.getAdvertisingIdentifier()));
    }

    // - helpers - //

    private static WisdomConfigurationDto config()
    {
        WisdomConfigurationDto config = new WisdomConfigurationDto();
        config.connectTimeout = 2000;
        config.readTimeout = 2000;
        config.initialSyncInterval = 1;
        config.blockingLoaderViewportPercentage = 50;
        config.subdomain = "game";
        config.streamingAssetsFolderPath = "src/test/resources/assets";
        config.blockingLoaderResourceRelativePath = "loader/anim.gif";
        return config;
    }

    private static b_2 sdk() throws Exception
    {
        Field instance = WisdomSDK.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        return (b_2) instance.get(null);
    }

    private static com.supersonic.wisdom.library.data.framework.events.a_2 timer() throws Exception
    {
        return (com.supersonic.wisdom.library.data.framework.events.a_2) sdk().B;
    }

    private static long stored()
    {
        try
        {
            return DatabaseUtils.queryNumEntries(sdk().w.getReadableDatabase(), "events");
        }
        catch (Exception e)
        {
            throw new AssertionError(e);
        }
    }

    private static JSONObject event(String name) throws Exception
    {
        JSONArray events = new JSONArray(String.join(",", EventsServer.batches).replace("],[", ","));
        for (int i = 0; i < events.length(); i++)
        {
            if (events.getJSONObject(i).get("name").equals(name))
            {
                return events.getJSONObject(i);
            }
        }
        throw new AssertionError(name + " not received: " + events);
    }

    private static void waitFor(BooleanSupplier condition)
    {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean())
        {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.yield();
        }
    }

    private static IWisdomSessionListener listener(List<String> heard, String name)
    {
        return new IWisdomSessionListener()
        {
            public void onSessionStarted(String sessionId)
            {
                heard.add(name + " started " + sessionId);
            }

            public void onSessionEnded(String sessionId)
            {
                heard.add(name + " ended " + sessionId);
            }
        };
    }
}
