/*
 * Builds the incoming-call notification and shows it through startForeground, which also makes the
 * ringing service a foreground service. Every call uses the same channel and notification id, so a
 * new call replaces the previous notification.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;

import expo.modules.ayshacalls.IncomingCallActivity;
import expo.modules.ayshacalls.IncomingCallService;

public final class CallNotifications {
    public static final String CHANNEL_ID = "incoming_calls";
    public static final int NOTIFICATION_ID = 1;

    /**
     * The call notification: the caller and avatar, and the call screen as its full-screen and
     * content intent.
     */
    public static Notification build(IncomingCallService service, IncomingCall call, Bitmap avatar) {
        // Android keeps a single channel per id, so calling this on every build does not add
        // channels.
        service.getSystemService(NotificationManager.class).createNotificationChannel(
                new NotificationChannel(CHANNEL_ID, AppHelpers.getLabel(service, "callsChannel", "Calls"), NotificationManager.IMPORTANCE_HIGH));
        Intent screen = new Intent(service, IncomingCallActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("id", call.id)
                .putExtra("callerName", call.callerName)
                .putExtra("avatar", call.avatar);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and swaps in the newest
        // call's extras.
        PendingIntent open = PendingIntent.getActivity(service, 0, screen, IncomingCallService.PENDING_INTENT_FLAGS);
        // The same intent serves as the tap target and as the full-screen intent; the true flag
        // marks the full-screen intent as high priority.
        return new Notification.Builder(service, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.sym_call_incoming)
                .setLargeIcon(avatar)
                .setContentTitle(call.callerName)
                .setContentText(AppHelpers.getLabel(service, "incomingCall", "Incoming call"))
                .setCategory(Notification.CATEGORY_CALL)
                .setOngoing(true)
                .setContentIntent(open)
                .setFullScreenIntent(open, true)
                .build();
    }

    public static void show(IncomingCallService service, Notification notification) {
        service.startForeground(NOTIFICATION_ID, notification);
    }
}
