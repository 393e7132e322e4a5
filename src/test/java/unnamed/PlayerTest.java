/*
 * Drives player internals through TaskRunnable, which takes a target, an integer kind and an
 * argument, and behaves according to the kind when run. The run helper executes it straight away
 * on the test thread. Tests build the target objects themselves, set their fields directly and
 * check the fields each kind changes. They advance Robolectric's paused main looper with idle or
 * idleFor so that posted or delayed work runs, which the monitor's timed checks require.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioRouting;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.AudioDeviceInfoBuilder;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /**
     * Shared by the monitors, handlers and idle helpers; its clock moves only when the test idles
     * it.
     */
    final Looper main = Looper.getMainLooper();
    final PlayerImpl player = new PlayerImpl();

    static void run(Object first, int kind, Object second) {
        new TaskRunnable(first, kind, second).run();
    }

    PlaybackMonitor buffering() {
        // Puts the player in state 2 with play-when-ready on, then reports once so the monitor
        // schedules message 1 on a 1000 ms interval.
        player.playbackState = 2;
        player.playWhenReady = true;
        PlaybackMonitor monitor = new PlaybackMonitor(main, new PlayerListener(player), 1000);
        monitor.throttle.maybeReport();
        assertTrue(monitor.handler.handler.hasMessages(1));
        return monitor;
    }

    void idle(int ms) {
        shadowOf(main).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void stallStopsThePlayerAndProgressRestartsTheInterval() {
        buffering();
        idle(500);
        // At 500 ms the position moves to 400,000, so the check at 1000 ms sees progress and
        // reschedules. With no further change, the check at 2000 ms reports error 1003 caused by
        // StuckException.
        player.playbackInfo = new PlaybackInfo(new Timeline(), new MediaPeriodId(null, -1), 0, 400_000);
        idle(500);
        assertNull(player.error);
        idle(1000);
        assertEquals(1003, player.error.errorCode);
        assertTrue(player.error.getCause() instanceof StuckException);
    }

    @Test
    public void leavingBufferingCancelsTheCheck() {
        PlaybackMonitor monitor = buffering();
        // Leaving the watched state and reporting again removes the pending check.
        player.playWhenReady = false;
        monitor.throttle.maybeReport();
        assertFalse(monitor.handler.handler.hasMessages(1));
    }

    @Test
    public void analyticsListenerAndQueueKinds() {
        PlayerEventRelay relay = new PlayerEventRelay(new PlayerListener(player));
        MediaPeriodId id = new MediaPeriodId("p", -1);
        player.analytics.queueTracker.currentPeriodId = id;
        // Kind 5 with a FailureCallback queues event 1013 on the hub, stamped with the tracker's
        // current period id. Kind 6 adds a ResultCallback to the listener set, and kind 19 queues
        // the given event on the dispatch's hub.
        run(relay, 5, new FailureCallback() {});
        PendingEvent event = player.analytics.hub.queue.peek();
        assertEquals(1013, event.eventId);
        assertSame(id, event.eventTime.periodId);
        ResultCallback listener = (reason, positionUs) -> {};
        run(relay, 6, listener);
        assertTrue(player.listenerSet.contains(listener));
        EventHub hub = new EventHub();
        run(new ListenerDispatch(hub), 19, event);
        assertSame(event, hub.queue.peek());
    }

    @Test
    public void drmSessionKind() {
        SessionManager manager = new SessionManager();
        manager.playbackLooper = main;
        TrackFormat format = new TrackFormat("video/avc", List.of());
        SessionReference reference = new SessionReference(manager, null);
        // Kind 16 with a released reference registers nothing. Once unreleased with a count of 1,
        // it gives the reference a session holding the format and lists the reference on the
        // manager.
        run(reference, 16, format);
        manager.referenceCount = 1;
        reference.released = true;
        run(reference, 16, format);
        assertTrue(manager.references.isEmpty());
        reference.released = false;
        run(reference, 16, format);
        assertSame(format, reference.session.format);
        assertEquals(List.of(reference), manager.references);
    }

    @Test
    public void playlistKinds() throws Exception {
        File file = File.createTempFile("playlist", ".m3u8");
        Files.writeString(file.toPath(), "#EXTM3U");
        Uri uri = Uri.fromFile(file);
        PlaylistTracker tracker = new PlaylistTracker(uri);
        tracker.loadPending = true;
        // Kind 17 reads the playlist file into the tracker and clears loadPending. Kind 25 finds
        // the tracker for the variant's URI in the host's map and loads it the same way.
        run(tracker, 17, uri);
        assertFalse(tracker.loadPending);
        assertEquals("#EXTM3U", tracker.playlist);
        PlaylistTrackerHost host = new PlaylistTrackerHost();
        host.state.trackers.put(uri, tracker = new PlaylistTracker(uri));
        run(new PlaylistRefreshTask(new TrackerRef(host)), 25, new PlaylistVariant(uri));
        assertEquals("#EXTM3U", tracker.playlist);
    }

    @Test
    public void playbackInfoUpdateKind() {
        List<Long> reported = new ArrayList<>();
        player.listenerSet.add((reason, positionUs) -> reported.add(positionUs));
        player.mediaSourceHolders.add(new MediaSourceHolder());
        Timeline item = new Timeline(new Period("a", 0, 500_000));
        PlaybackInfoUpdate update = new PlaybackInfoUpdate(new PlaybackInfo(new PlaylistTimeline(item), new MediaPeriodId("a", -1), 2_000_000, 0));
        // With one ack in the update, two pending and a discontinuity, the first run does not
        // install the update's info. The second run installs it, gives the holder the item
        // timeline and reports 2,500,000 once. An update with an empty timeline then resets the
        // masking index to -1.
        update.operationAcks = 1;
        update.hasDiscontinuity = true;
        player.pendingOperationAcks = 2;
        run(player, 22, update);
        assertNotSame(update.playbackInfo, player.playbackInfo);
        update.hasDiscontinuity = false;
        run(player, 22, update);
        assertSame(update.playbackInfo, player.playbackInfo);
        assertSame(item, player.mediaSourceHolders.get(0).timeline);
        assertEquals(List.of(2_500_000L), reported);
        player.maskingWindowIndex = 3;
        run(player, 22, new PlaybackInfoUpdate(new PlaybackInfo(new Timeline(), new MediaPeriodId(null, -1), 0, 0)));
        assertEquals(-1, player.maskingWindowIndex);
    }

    @Test
    public void audioKinds() {
        Context context = RuntimeEnvironment.getApplication();
        boolean[] complete = {false};
        // Kind 4 completes the callback only once AudioServices holds an audio manager.
        run(context, 4, (InitializationCallback) () -> complete[0] = AudioServices.audioManager != null);
        assertTrue(complete[0]);
        ValueHolder holder = new ValueHolder();
        AudioOutput output = new AudioOutput();
        holder.value = output;
        DeviceRouting routing = output.routing = new DeviceRouting(context, null);
        AudioRouteMonitor monitor = new AudioRouteMonitor(new Handler(main), holder);
        monitor.callback = new RouteCallback() {};
        AudioDeviceInfo[] routed = {null};
        AudioRouting router = (AudioRouting) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {AudioRouting.class}, (p, m, a) -> routed[0]);
        // Kind 7 posts nothing while the router reports no device. With a device it posts work
        // that sets the preferred device and fills capabilities, and kind 8 then leaves cleared
        // capabilities as null.
        run(monitor, 7, router);
        assertTrue(shadowOf(main).isIdle());
        routed[0] = AudioDeviceInfoBuilder.newBuilder().build();
        run(monitor, 7, router);
        shadowOf(main).idle();
        assertSame(routed[0], routing.preferredDevice);
        assertNotNull(routing.capabilities);
        routing.capabilities = null;
        run(monitor, 8, routed[0]);
        assertNull(routing.capabilities);
    }

    @Test
    public void stateKindPostsOnlyToALiveThread() throws Exception {
        StateStore store = new StateStore(1, new HandlerWrapper(new Handler(main)));
        List<Object> seen = new ArrayList<>();
        store.observers.add(seen::add);
        StateFunction next = state -> (Integer) state + 1;
        // Kind 9 applies the function to state 1 and posts the new value 2 to the observers
        // through the wrapped handler.
        run(store, 9, next);
        shadowOf(main).idle();
        assertEquals(List.of(2), seen);
        // A looper whose thread has ended without looping would keep a posted message.
        Looper[] dead = {null};
        Thread thread = new Thread(() -> {
            Looper.prepare();
            dead[0] = Looper.myLooper();
        });
        thread.start();
        thread.join();
        // On the finished thread's looper the state still advances to 2, but no message is left
        // queued.
        store = new StateStore(1, new HandlerWrapper(new Handler(dead[0])));
        run(store, 9, next);
        assertEquals(2, store.state);
        assertTrue(dead[0].getQueue().isIdle());
    }
}
