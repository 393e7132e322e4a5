/*
 * Runs the module end to end under Robolectric as a printed walkthrough rather than a set of
 * assertions. It registers an in-memory keystore provider, starts a calls server for session
 * sess-1, attaches the module to an Expo app context and invokes the module's functions by name
 * through its definition. A call push goes into VoipFcmService, and the intent that service starts
 * is then used to build IncomingCallService by hand. The main looper is idled after stopRinging
 * and endNativeCall so their posted work runs before the state is printed.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.security.keystore2.InMemoryKeyStoreProvider;

import com.facebook.react.bridge.ReactApplicationContext;

import expo.modules.ayshacalls.IncomingCallService;
import expo.modules.kotlin.modules.AppContext;
import expo.modules.kotlin.modules.ModuleDefinitionData;

import java.security.Security;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.CallsServer;

/**
 * The start (README): plays the hosts' part — the device keystore, the calls server, Expo and the
 * push host — calls each of the module's functions by name, delivers one call push and prints
 * what comes back. Left out of the test run; `-Dtest=AyshaCallsStart` runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class AyshaCallsStart {

    @Test
    public void start() throws Exception {
        // Registered first so that keystore lookups made while storing the session find a provider
        // inside the Robolectric JVM.
        Security.addProvider(new InMemoryKeyStoreProvider());
        Application app = RuntimeEnvironment.getApplication();
        CallsServer server = new CallsServer("sess-1");
        AyshaCallsModule module = new AyshaCallsModule();
        // Without an app context every call fails with "No Android context", so the context is
        // attached before definition() is used.
        module.setAppContext(new AppContext(new ReactApplicationContext(app)));
        ModuleDefinitionData calls = module.definition();
        System.out.println("module " + calls.getName() + ", calls server at " + server.baseUrl());

        print(calls, "setSession", "sess-1", "7", "Aysha", "main", Map.of("apiBase", server.baseUrl(), "chatPath", "/chat", "incomingCall", "Incoming call"));
        Session session = AppHelpers.loadSession(app);
        System.out.println("  loadSession -> apiBase " + session.apiBase + ", token " + session.token + ", chatPath " + session.chatPath);
        print(calls, "canUseFullScreenIntent");
        print(calls, "openFullScreenIntentSettings");
        print(calls, "voipToken");
        AppHelpers.appendChatMessage(app, 7L, new ChatMessage("hello", System.currentTimeMillis(), true));
        print(calls, "clearChat", 7L);

        server.addCall(42);
        Robolectric.buildService(VoipFcmService.class, new Intent().putExtra("id", "42").putExtra("callerName", "Sam")).create().startCommand(0, 1);
        // Robolectric records a started service but does not run it, so the next started intent is
        // taken from the application shadow and built into the service here.
        IncomingCallService service = Robolectric.buildService(IncomingCallService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1).get();
        System.out.println("call push 42 -> ringing " + service.ringing);
        // Gives the service time to post its foreground notification before that notification is
        // printed.
        Thread.sleep(4000);
        System.out.println("  notification: " + shadowOf(service).getLastForegroundNotification());
        print(calls, "stopRinging");
        // stopRinging posts its effect to the main looper, so ringing is read only after the
        // looper has been idled.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("  ringing " + service.ringing);
        print(calls, "takePendingAction");
        print(calls, "endNativeCall");
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("  service stopped " + shadowOf(service).isStoppedBySelf() + ", session " + AppHelpers.loadSession(app));
        print(calls, "clearSession");
        server.stop();
    }

    /**
     * Passes the arguments as the positional list that call() expects, and prints the result,
     * which is null for functions that return nothing.
     */
    private static void print(ModuleDefinitionData calls, String function, Object... args) {
        System.out.println(function + " -> " + calls.call(function, List.of(args)));
    }
}
