/*
 * Links push messages and the app to IncomingCallService. Each call push starts the service, and
 * the static helpers reach the running instance through IncomingCallService.current and post their
 * work to its handler, so that work runs on the handler's thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import expo.modules.ayshacalls.IncomingCallActivity;
import expo.modules.ayshacalls.IncomingCallService;

import java.util.Map;

/**
 * Receives call pushes and starts IncomingCallService for them. A call push carries "id" and
 * optionally "callerName", "avatar" and "expiresAt" (ms; a minute from now when absent).
 */
public final class VoipFcmService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Map<String, String> data = message.getData();
        String id = data.get("id");
        // A message without an id is dropped without any error.
        if (id == null) {
            return;
        }
        String expiresAt = data.get("expiresAt");
        // A non-numeric id or expiresAt makes Long.parseLong throw NumberFormatException before
        // any service is started. A service started with startForegroundService must call
        // startForeground within a short time.
        startForegroundService(new Intent(this, IncomingCallService.class)
                .putExtra("id", Long.parseLong(id))
                .putExtra("callerName", data.get("callerName"))
                .putExtra("avatar", data.get("avatar"))
                .putExtra("expiresAt", expiresAt == null ? System.currentTimeMillis() + 60000L : Long.parseLong(expiresAt)));
    }

    public static void stopRinging(Context context) {
        IncomingCallService service = IncomingCallService.current;
        // When no service is running, nothing happens.
        if (service != null) {
            service.handler.post(new ServiceAction(service, 0));
        }
    }

    /**
     * Ends ringing, the notification and the service, and closes the call screen.
     */
    public static void endCurrentCall(Context context) {
        IncomingCallService service = IncomingCallService.current;
        if (service != null) {
            // Kind 1 also removes the notification and stops the service once the handler runs it.
            service.handler.post(new ServiceAction(service, 1));
        }
        // The screen reference may be missing or already cleared; runOnUiThread runs finish at
        // once when called on the UI thread and posts it otherwise.
        Activity screen = IncomingCallActivity.activityRef == null ? null : IncomingCallActivity.activityRef.get();
        if (screen != null) {
            screen.runOnUiThread(screen::finish);
        }
    }
}
