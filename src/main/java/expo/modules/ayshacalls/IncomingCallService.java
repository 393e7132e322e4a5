/*
 * Each start reads the call from the intent extras, silences any ringtone still playing and starts
 * the default ringtone. It then launches one worker thread per call, named after the call id, and
 * passes it the service itself. The static fields expose the running instance and the id of the
 * ringing call; current is set in onCreate and cleared in onDestroy.
 */
package expo.modules.ayshacalls;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import unnamed.IncomingCall;
import unnamed.TaskRunnable;

/**
 * Rings for one IncomingCall and runs TaskRunnable's polling branch on a worker thread, which
 * shows the call notification and ends ringing once the server no longer lists the call.
 */
public final class IncomingCallService extends Service {
    // The flags of the notification's PendingIntents.
    public static final int PENDING_INTENT_FLAGS = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
    /**
     * Id of the call that rang last; it is not reset when ringing stops.
     */
    public static long ringingCallId;
    public static IncomingCallService current;

    public boolean ringing;
    public final Handler handler = new Handler(Looper.getMainLooper());
    private Ringtone ringtone;

    @Override
    public void onCreate() {
        super.onCreate();
        current = this;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        IncomingCall call = new IncomingCall(intent.getLongExtra("id", 0L), intent.getStringExtra("callerName"), intent.getStringExtra("avatar"), intent.getLongExtra("expiresAt", 0L));
        // Stops the previous ringtone before the field is overwritten, so a second call cannot
        // leave the first one playing out of reach.
        stopRinging();
        ringing = true;
        ringingCallId = call.id;
        // Null when no default ringtone resolves; the call then proceeds without sound.
        ringtone = RingtoneManager.getRingtone(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
        if (ringtone != null) {
            ringtone.play();
        }
        // Kind -1 has no case of its own, so TaskRunnable runs the polling branch.
        new Thread(new TaskRunnable(call, -1, this), "call-" + call.id).start();
        // The system does not recreate the service after its process is killed.
        return START_NOT_STICKY;
    }

    public void stopRinging() {
        ringing = false;
        if (ringtone != null) {
            ringtone.stop();
        }
    }

    @Override
    public void onDestroy() {
        stopRinging();
        current = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
