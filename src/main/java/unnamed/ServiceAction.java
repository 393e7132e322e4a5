/*
 * Runs one shutdown step of a call service on whatever thread calls run; VoipFcmService posts it
 * to the service's handler.
 */
package unnamed;

import android.app.Service;

import expo.modules.ayshacalls.IncomingCallService;

/**
 * Kind 0 ends ringing. Kind 1 means the call is no longer incoming: ringing ends, the notification
 * goes and the service stops.
 */
public final class ServiceAction implements Runnable {
    public final IncomingCallService service;
    public final int kind;

    public ServiceAction(IncomingCallService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Ringing is stopped for every kind, so any kind other than 1 behaves like kind 0.
        service.stopRinging();
        if (kind == 1) {
            // STOP_FOREGROUND_REMOVE removes the ongoing notification before stopSelf ends the
            // service.
            service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
            service.stopSelf();
        }
    }
}
