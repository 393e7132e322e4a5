/*
 * Exercises the module the way its JavaScript callers would, by function name and positional
 * arguments, against a local calls server created for the token sess-1. Each test gets a fresh
 * server and module, while the in-memory keystore provider is added only once per JVM. setSession
 * stores apiBase, chatPath, chatLink and a decline label. deliverPush lists a call on the server,
 * then pushes it through VoipFcmService into IncomingCallService. Ringing ends when the server
 * drops the call or when the module or call screen stops it, and waitFor lets background polling
 * and main-looper work finish before checks run.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.Settings;
import android.security.keystore2.InMemoryKeyStoreProvider;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.react.bridge.ReactApplicationContext;

import expo.modules.ayshacalls.BubbleChatActivity;
import expo.modules.ayshacalls.IncomingCallActivity;
import expo.modules.ayshacalls.IncomingCallService;
import expo.modules.kotlin.modules.AppContext;
import expo.modules.kotlin.modules.ModuleDefinitionData;

import java.security.Security;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import server.CallsServer;

@RunWith(RobolectricTestRunner.class)
public class CallsTest {
    private Application app;
    private CallsServer server;
    private ModuleDefinitionData module;

    @Before
    public void setUp() throws Exception {
        // Security providers are process-wide and the JVM is reused across tests, so the provider
        // is added only while none named AndroidKeyStore exists.
        if (Security.getProvider("AndroidKeyStore") == null) {
            Security.addProvider(new InMemoryKeyStoreProvider());
        }
        app = RuntimeEnvironment.getApplication();
        server = new CallsServer("sess-1");
        AyshaCallsModule calls = new AyshaCallsModule();
        calls.setAppContext(new AppContext(new ReactApplicationContext(app)));
        module = calls.definition();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void setSession(String sessid, String chatLink) {
        // Map.of rejects null values, so a missing chat link has to be passed as an empty string.
        module.call("setSession", List.of(sessid, "7", "Aysha", "main", Map.of("apiBase", server.baseUrl(), "chatPath", "/chat", "chatLink", chatLink, "decline", "Nein")));
    }

    private IncomingCallService deliverPush(long id) {
        // The call is listed on the server before the push so that the service's polling finds it.
        server.addCall(id);
        Robolectric.buildService(VoipFcmService.class, new Intent().putExtra("id", "" + id).putExtra("callerName", "Sam")).create().startCommand(0, 1);
        Intent started = shadowOf(app).getNextStartedService();
        return Robolectric.buildService(IncomingCallService.class, started).create().startCommand(0, 1).get();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Tries up to 100 times with 100 ms sleeps, about 10 seconds, and idles the main looper
        // each round so work posted from background threads runs. The final assert fails the test
        // if the condition never held.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void setSessionKeepsTheTokenEncryptedAndClearSessionRemovesIt() {
        setSession("sess-1", "");
        Session session = AppHelpers.loadSession(app);
        assertEquals(server.baseUrl(), session.apiBase);
        assertEquals("sess-1", session.token);
        assertEquals("/chat", session.chatPath);
        assertEquals("", session.chatLink);
        assertEquals("Nein", AppHelpers.getLabel(app, "decline", "Decline"));
        SharedPreferences prefs = app.getSharedPreferences("acme_dialer", 0);
        // The stored value has two parts joined by a colon, and the second part must not hold the
        // token as plain text.
        String[] token = prefs.getString("token", "").split(":");
        assertFalse(token[1].contains("sess"));
        byte[] data = Base64.decode(token[1], Base64.NO_WRAP);
        // Flipping the low bit of the first stored byte corrupts the value, and loadSession must
        // then return null instead of a wrong token.
        data[0] ^= 1;
        prefs.edit().putString("token", token[0] + ":" + Base64.encodeToString(data, Base64.NO_WRAP)).commit();
        assertNull(AppHelpers.loadSession(app));

        setSession("sess-1", "");
        module.call("clearSession", List.of());
        assertNull(AppHelpers.loadSession(app));
    }

    @Test
    public void clearChatRemovesTheHistoryThatKeepsTheNewestSix() throws Exception {
        List kept = null;
        // Seven messages m0 to m6 are added, with only the last one from me. Keeping the newest
        // six drops m0, so index 0 is m1 and index 5 is m6.
        for (int i = 0; i < 7; i++) {
            kept = AppHelpers.appendChatMessage(app, 7L, new ChatMessage("m" + i, i, i == 6));
        }
        assertEquals(6, kept.size());
        assertEquals("m1", ((ChatMessage) kept.get(0)).text);
        assertTrue(((ChatMessage) kept.get(5)).fromMe);
        module.call("clearChat", List.of(7L));
        // After clearChat the history starts over, so a single append yields a list of one.
        assertEquals(1, AppHelpers.appendChatMessage(app, 7L, new ChatMessage("new", 8, false)).size());
    }

    @Test
    public void callPushRingsUntilTheServerNoLongerListsTheCall() throws Exception {
        setSession("sess-1", "");
        IncomingCallService service = deliverPush(42);
        assertTrue(service.ringing);
        // The notification arrives asynchronously, so the test polls for it. It must carry the
        // caller name as its title, plus a full-screen intent and a large icon.
        waitFor(() -> shadowOf(service).getLastForegroundNotification() != null);
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("Sam", notification.extras.getString(Notification.EXTRA_TITLE));
        assertNotNull(notification.fullScreenIntent);
        assertNotNull(notification.getLargeIcon());

        // Once the server no longer lists call 42, the service must stop ringing, leave the
        // foreground, stop itself and leave no notification behind.
        server.removeCall(42);
        waitFor(() -> !service.ringing && shadowOf(service).isStoppedBySelf());
        assertTrue(shadowOf(service).isForegroundStopped());
        assertEquals(0, shadowOf(app.getSystemService(NotificationManager.class)).size());
    }

    @Test
    public void anAnswer401WhilePollingEndsRinging() throws Exception {
        // The server only knows sess-1, so polling under the token stale is refused, and that
        // alone must end ringing.
        setSession("stale", "");
        IncomingCallService service = deliverPush(43);
        waitFor(() -> !service.ringing && shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void callScreenShowsTheCallerAndStoresTheAnswerOnce() throws Exception {
        setSession("sess-1", "");
        IncomingCallService service = deliverPush(44);
        IncomingCallActivity screen = Robolectric.buildActivity(IncomingCallActivity.class,
                new Intent().putExtra("id", 44L).putExtra("callerName", "Sam")).setup().get();
        assertEquals(screen, IncomingCallActivity.activityRef.get());
        ViewGroup layout = (ViewGroup) screen.findViewById(android.R.id.content);
        // Column children by index: 0 is the avatar, 1 the caller name, 2 the answer control and 3
        // the decline control showing the label set by setSession.
        ViewGroup column = (ViewGroup) layout.getChildAt(0);
        assertEquals("Sam", ((TextView) column.getChildAt(1)).getText().toString());
        assertEquals("Nein", ((TextView) column.getChildAt(3)).getText().toString());
        // The avatar loads in the background, so its drawable appears only after waiting.
        waitFor(() -> ((ImageView) column.getChildAt(0)).getDrawable() != null);

        column.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(service.ringing);
        assertTrue(screen.isFinishing());
        // Answering stores one pending action with the call id as a Long. takePendingAction
        // returns it once and returns null after that.
        assertEquals(Map.of("action", "answer", "callId", 44L), module.call("takePendingAction", List.of()));
        assertNull(module.call("takePendingAction", List.of()));
    }

    @Test
    public void stopRingingAndEndNativeCall() throws Exception {
        setSession("sess-1", "");
        IncomingCallService service = deliverPush(45);
        IncomingCallActivity screen = Robolectric.buildActivity(IncomingCallActivity.class, new Intent().putExtra("id", 45L)).setup().get();
        // stopRinging silences the service but leaves it running. Only endNativeCall stops it,
        // finishes the screen and leaves loadSession returning null.
        module.call("stopRinging", List.of());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(service.ringing);
        assertFalse(shadowOf(service).isStoppedBySelf());

        module.call("endNativeCall", List.of());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertTrue(screen.isFinishing());
        assertNull(AppHelpers.loadSession(app));
    }

    @Test
    public void platformFunctionsAndTheMissingContext() {
        // The module reports the notification manager's own answer. The settings function returns
        // nothing but starts the full-screen-intent settings screen for this package.
        assertEquals(app.getSystemService(NotificationManager.class).canUseFullScreenIntent(), module.call("canUseFullScreenIntent", List.of()));
        assertNull(module.call("openFullScreenIntentSettings", List.of()));
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        assertNull(module.call("voipToken", List.of()));

        // A module that was never given an app context throws IllegalStateException instead of
        // reaching Android services.
        ModuleDefinitionData detached = new AyshaCallsModule().definition();
        IllegalStateException error = assertThrows(IllegalStateException.class, () -> detached.call("clearSession", List.of()));
        assertEquals("No Android context", error.getMessage());
    }

    @Test
    public void chatScreenLoadsTheChatPageOrShowsTheStatus() {
        setSession("sess-1", "");
        BubbleChatActivity chat = Robolectric.buildActivity(BubbleChatActivity.class).setup().get();
        // With an empty chat link the page loaded is apiBase plus chatPath. A non-empty link is
        // loaded as it is, and with no session a text view shows that chat is unavailable.
        assertEquals(server.baseUrl() + "/chat", shadowOf(chat.webView).getLastLoadedUrl());

        setSession("sess-1", "https://chat.test/room");
        assertEquals("https://chat.test/room", shadowOf(Robolectric.buildActivity(BubbleChatActivity.class).setup().get().webView).getLastLoadedUrl());

        module.call("clearSession", List.of());
        BubbleChatActivity fallback = Robolectric.buildActivity(BubbleChatActivity.class).setup().get();
        ViewGroup content = (ViewGroup) fallback.findViewById(android.R.id.content);
        assertEquals("Chat is not available", ((TextView) content.getChildAt(0)).getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void avatarThatCannotLoadGivesALetterPlaceholder() {
        // A path the server does not serve gives a 192-pixel placeholder instead of null. The
        // pixel at x 5 in the middle row must have the expected placeholder colour.
        Bitmap placeholder = CallApi.loadBitmap(server.baseUrl() + "/missing.png", 192, "sam");
        assertEquals(192, placeholder.getWidth());
        assertEquals(0xFF3F51B5, placeholder.getPixel(5, 96));
    }
}
