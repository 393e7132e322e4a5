/*
 * Packs many small deferred actions into one Runnable: kind picks a branch, and the two operands
 * first and second are cast to whatever that branch expects, so a kind paired with operands of
 * other types fails with ClassCastException when run. Branches cover activity callbacks, serial
 * and locked execution, audio routing, state updates, deferred providers, player acknowledgements,
 * image and web view updates, and polling the server while an incoming call rings. Kinds 0 to 28
 * each select one case; any other kind runs the call poll. Every Throwable, checked or not, is
 * rethrown from run.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioRouting;
import android.net.Uri;
import android.os.Looper;
import android.os.StrictMode;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import expo.modules.ayshacalls.BubbleChatActivity;
import expo.modules.ayshacalls.IncomingCallService;
import expo.modules.webview.DomWebView;
import expo.modules.webview.ScrollToParam;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TaskRunnable implements Runnable {

    /**
     * Branch selector fixed at construction; what the operands mean differs per value.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Always uses kind 11 and stores the activity in second and the state in first, the same order
     * in which case 11 casts them back.
     */
    public TaskRunnable(AppActivity activity, LifecycleState state) {
        this.kind = 11;
        this.second = activity;
        this.first = state;
    }

    /**
     * Generic form: the caller supplies the kind and both operands in the types that kind's case
     * expects.
     */
    public TaskRunnable(Object obj, int i, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void run() {
        // The outer try lets checked exceptions from call, sleep and similar calls leave run
        // through sneakyThrow.
        try {
            switch (this.kind) {
                case 0:
                    ((ActivityCallback) this.first).onActivity((AppActivity) this.second);
                    return;
                case 1:
                    CallbackRegistry registry = (CallbackRegistry) this.first;
                    AppActivity activity = (AppActivity) this.second;
                    // Every registered callback receives the same activity, in the collection's
                    // iteration order.
                    Iterator<ActivityCallback> iterator = registry.callbacks.iterator();
                    while (iterator.hasNext()) {
                        ActivityCallback callback = iterator.next();
                        callback.onActivity(activity);
                    }
                    return;
                case 2:
                    SerialTaskQueue queue = (SerialTaskQueue) this.first;
                    Runnable command = (Runnable) this.second;
                    try {
                        // scheduleNext runs whether or not the command throws; an exception still
                        // propagates once it has run.
                        command.run();
                    } finally {
                        queue.scheduleNext();
                    }
                    return;
                case 3:
                    SynchronizedRunner runner = (SynchronizedRunner) this.first;
                    LockedTask task = (LockedTask) this.second;
                    // Access is marked before the monitor is taken; verify and the task then run
                    // while guard.monitor is held, so the task excludes other code synchronizing
                    // on that monitor.
                    runner.tracker.markAccess();
                    GuardedLock guard = runner.guard;
                    synchronized (guard.monitor) {
                        guard.verify();
                        task.run();
                    }
                    return;
                case 4:
                    Context context = (Context) this.first;
                    InitializationCallback initializing = (InitializationCallback) this.second;
                    AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                    // The AudioManager is stored in the static field before onComplete, so the
                    // callback already sees it set.
                    AudioServices.audioManager = audioManager;
                    initializing.onComplete();
                    return;
                case 5:
                    PlayerEventRelay relay = (PlayerEventRelay) this.first;
                    FailureCallback failCallback = (FailureCallback) this.second;
                    // Waits until no other thread holds the callback's monitor.
                    synchronized (failCallback) {
                    }
                    // After the wait, an analytics event is built for the queue tracker's current
                    // period and sent.
                    PlayerListener listener = relay.listener;
                    AnalyticsDispatcher analytics = listener.player.analytics;
                    analytics.sendEvent(analytics.createEventTime(analytics.queueTracker.currentPeriodId), 1013, new EventAction(26));
                    return;
                case 6:
                    PlayerEventRelay successRelay = (PlayerEventRelay) this.first;
                    ResultCallback onSuccess = (ResultCallback) this.second;
                    PlayerListener successListener = successRelay.listener;
                    // Registers the success callback in the player's listener set.
                    ListenerDispatch.register(successListener.player.listenerSet, onSuccess);
                    return;
                case 7:
                    AudioRouteMonitor monitor = (AudioRouteMonitor) this.first;
                    AudioDeviceInfo device = ((AudioRouting) this.second).getRoutedDevice();
                    // A null routed device posts nothing; otherwise a kind 8 task carrying the
                    // device runs later on the monitor's handler.
                    if (device != null) {
                        monitor.handler.post(new TaskRunnable(monitor, 8, device));
                        return;
                    }
                    return;
                case 8:
                    AudioRouteMonitor routeMonitor = (AudioRouteMonitor) this.first;
                    AudioDeviceInfo preferredDevice = (AudioDeviceInfo) this.second;
                    // Applied only when a callback is set and routing exists, and only when the
                    // device differs from the current preferred one, so repeating the same device
                    // skips the capability update.
                    if (routeMonitor.callback != null) {
                        AudioOutput output = (AudioOutput) routeMonitor.outputHolder.value;
                        DeviceRouting routing = output.routing;
                        if (routing != null) {
                            AudioDeviceInfo currentDevice = routing.preferredDevice;
                            if (!preferredDevice.equals(currentDevice)) {
                                routing.preferredDevice = preferredDevice;
                                routing.update(AudioCapabilities.resolve(routing.context, routing.attributes, preferredDevice));
                            }
                        }
                    }
                    return;
                case 9:
                    StateStore store = (StateStore) this.first;
                    StateFunction function = (StateFunction) this.second;
                    // The new state is computed and stored on the calling thread; the update is
                    // posted only while the handler's looper thread is alive, so after that thread
                    // ends the state still changes but nobody is notified.
                    Object newState = function.apply(store.state);
                    store.state = newState;
                    StateUpdate update = new StateUpdate(store, newState, 1);
                    HandlerWrapper handlerWrapper = store.handler;
                    if (handlerWrapper.handler.getLooper().getThread().isAlive()) {
                        handlerWrapper.post(update);
                    }
                    return;
                case 10:
                    String url = (String) this.first;
                    BubbleChatActivity chatActivity = (BubbleChatActivity) this.second;
                    // A null or blank URL shows the status fallback instead of loading anything.
                    if (url == null || StringsExt.isBlank(url)) {
                        chatActivity.showStatusFallback();
                        return;
                    }
                    WebView webView = chatActivity.webView;
                    if (webView != null) {
                        webView.loadUrl(url);
                        return;
                    } else {
                        // Reached when webView was never assigned; throwUninitialized raises the
                        // error for "web".
                        Checks.throwUninitialized("web");
                        throw null;
                    }
                case 11:
                    LifecycleState lifecycleState = (LifecycleState) this.first;
                    LifecycleHostActivity lifecycleOwner = (AppActivity) this.second;
                    // Builds a state binding from the state, 1 and the owner, and hands it to the
                    // owner's dispatcher.
                    StateBinding eventToRemove = new StateBinding(lifecycleState, 1, lifecycleOwner);
                    lifecycleOwner.dispatcher.dispatch(eventToRemove);
                    return;
                case 12:
                    DeferredProvider deferred = (DeferredProvider) this.first;
                    InstanceProvider provider = (InstanceProvider) this.second;
                    // Any delegate other than EMPTY means provide already ran: the error is
                    // reported and pending is left alone.
                    if (deferred.delegate != DeferredProvider.EMPTY) {
                        Errors.report("provide() can be called only once.");
                        return;
                    }
                    DeferredHandler observer;
                    // Taking the pending handler, clearing it and setting the delegate happen
                    // together under the provider's monitor; the handler itself is called after
                    // the lock is released.
                    synchronized (deferred) {
                        observer = deferred.pending;
                        deferred.pending = null;
                        deferred.delegate = provider;
                    }
                    // The waiting handler gets the provider. Throws NullPointerException if no
                    // handler was pending.
                    observer.onProvided(provider);
                    return;
                case 13:
                    ProviderSet set = (ProviderSet) this.first;
                    InstanceProvider entryProvider = (InstanceProvider) this.second;
                    synchronized (set) {
                        // While values is null the provider is queued in pending; once values
                        // exists, get is called and its result added, still under the set's
                        // monitor.
                        if (set.values == null) {
                            set.pending.add(entryProvider);
                        } else {
                            set.values.add(entryProvider.get());
                        }
                    }
                    return;
                case 14:
                    ((OriginVerifier) this.first).fail((VerificationRequest) this.second, new VerificationException("Browser origin verification timed out. Check the browser's network access and Digital Asset Links configuration.", null));
                    return;
                case 15:
                    ThreadConfig config = (ThreadConfig) this.first;
                    Runnable delegate = (Runnable) this.second;
                    // The priority and, when present, the StrictMode policy are applied to the
                    // current thread before the delegate runs; a null policy keeps the thread's
                    // existing one.
                    android.os.Process.setThreadPriority(config.priority);
                    StrictMode.ThreadPolicy threadPolicy = config.threadPolicy;
                    if (threadPolicy != null) {
                        StrictMode.setThreadPolicy(threadPolicy);
                    }
                    delegate.run();
                    return;
                case 16:
                    SessionReference reference = (SessionReference) this.first;
                    TrackFormat format = (TrackFormat) this.second;
                    SessionManager factory = reference.manager;
                    // Nothing is acquired when the manager has no references or this reference was
                    // released.
                    if (factory.referenceCount == 0 || reference.released) {
                        return;
                    }
                    Looper looper = factory.playbackLooper;
                    // Fails with NullPointerException here if the playback looper is null, before
                    // a session is acquired.
                    looper.getClass();
                    reference.session = factory.acquireSession(looper, reference.dispatcher, format, false);
                    // The reference is added to the manager only after its session is set.
                    factory.references.add(reference);
                    return;
                case 17:
                    PlaylistTracker tracker = (PlaylistTracker) this.first;
                    Uri playlistUri = (Uri) this.second;
                    // The pending flag is cleared before load, so it is already false while load
                    // runs.
                    tracker.loadPending = false;
                    tracker.load(playlistUri);
                    return;
                case 18:
                    TransitionGroup group = (TransitionGroup) this.first;
                    ViewGroup withSharedElements = (ViewGroup) this.second;
                    // A null container fails here before any state is applied; entries whose
                    // fragment has no view are skipped.
                    withSharedElements.getClass();
                    for (EffectEntry entry : group.effects) {
                        FragmentOperation operation = entry.operation;
                        View view = operation.fragment.view;
                        if (view != null) {
                            Object finalState = operation.finalState;
                            StateApplier.apply(finalState, view, withSharedElements);
                        }
                    }
                    return;
                case 19:
                    ListenerDispatch dispatch = (ListenerDispatch) this.first;
                    PendingEvent event = (PendingEvent) this.second;
                    // Adds the event to the target's queue.
                    dispatch.target.queue.enqueue(event);
                    return;
                case 20:
                    Callable callable = (Callable) this.first;
                    ValueHolder holder = (ValueHolder) this.second;
                    try {
                        Object computed = callable.call();
                        ResolvableFuture future = (ResolvableFuture) holder.value;
                        // A null result is stored as FutureBase.NULL, since null in the future
                        // means no value yet; the compare-and-set from null succeeds only if
                        // nothing is stored, and only then is complete called.
                        Object stored = computed == null ? FutureBase.NULL : computed;
                        if (FutureBase.ATOMIC_HELPER.casValue(future, null, stored)) {
                            FutureBase.complete(future);
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        // An exception from call goes to the holder instead of escaping run.
                        holder.fail(e);
                        return;
                    }
                case 21:
                    DomWebView.scrollTo((ScrollToParam) this.first, (DomWebView) this.second);
                    return;
                case 22:
                    PlayerImpl playerImpl = (PlayerImpl) this.first;
                    PlaybackInfoUpdate infoUpdate = (PlaybackInfoUpdate) this.second;
                    // Acks are subtracted first; the update is applied only once the count reaches
                    // zero. Example: 3 pending minus 2 leaves 1 and returns; a later update
                    // carrying 1 brings it to 0 and applies.
                    int pendingAcks = playerImpl.pendingOperationAcks - infoUpdate.operationAcks;
                    playerImpl.pendingOperationAcks = pendingAcks;
                    // A discontinuity is remembered even when the update is not applied yet, so it
                    // carries into the next update that does apply.
                    if (infoUpdate.hasDiscontinuity) {
                        playerImpl.pendingDiscontinuityReason = infoUpdate.discontinuityReason;
                        playerImpl.hasPendingDiscontinuity = true;
                    }
                    if (pendingAcks == 0) {
                        Timeline timeline = (infoUpdate.playbackInfo).timeline;
                        // Kept as is unless a new period is found below.
                        long startPosition = -9223372036854775807L;
                        // Going from a non-empty to an empty timeline resets the masking window
                        // index to -1 and the masking position to 0.
                        boolean timelineChanged = !playerImpl.playbackInfo.timeline.isEmpty() && timeline.isEmpty();
                        if (timelineChanged) {
                            playerImpl.maskingWindowIndex = -1;
                            playerImpl.maskingPositionMs = 0L;
                        }
                        if (!timeline.isEmpty()) {
                            List timelines = Arrays.asList(((PlaylistTimeline) timeline).timelines);
                            // The child timelines must match mediaSourceHolders one to one; each
                            // holder then takes the timeline at its index.
                            Assertions.checkState(timelines.size() == playerImpl.mediaSourceHolders.size());
                            for (int index = 0; index < timelines.size(); index++) {
                                playerImpl.mediaSourceHolders.get(index).timeline = (Timeline) timelines.get(index);
                            }
                        }
                        boolean newPeriod = true;
                        int windowIndex = -1;
                        if (playerImpl.hasPendingDiscontinuity) {
                            boolean bothEmpty = (infoUpdate.playbackInfo).timeline.isEmpty() && playerImpl.playbackInfo.timeline.isEmpty();
                            boolean samePeriod = (infoUpdate.playbackInfo).periodId.equals(playerImpl.playbackInfo.periodId);
                            boolean samePosition = (infoUpdate.playbackInfo).startPositionUs == playerImpl.playbackInfo.currentPositionUs;
                            // No new period when both timelines are empty, or when the period is
                            // the same and the update's start equals the current position;
                            // example: same period, both at 5000000 us, gives false.
                            if (bothEmpty || samePeriod && samePosition) {
                                newPeriod = false;
                            }
                            if (newPeriod) {
                                windowIndex = playerImpl.currentWindowIndexInternal();
                                // For a non-ad period the start is made window-relative: requested
                                // 2000000 us plus positionInWindowUs 500000 gives 2500000; ads or
                                // an empty timeline keep startPositionUs unchanged.
                                if (!timeline.isEmpty() && !(infoUpdate.playbackInfo).periodId.isAd()) {
                                    PlaybackInfo info = infoUpdate.playbackInfo;
                                    MediaPeriodId periodId = info.periodId;
                                    long requestedPositionUs = info.startPositionUs;
                                    Object periodUid = periodId.periodUid;
                                    Period period = playerImpl.period;
                                    timeline.getPeriod(periodUid, period);
                                    startPosition = requestedPositionUs + period.positionInWindowUs;
                                } else {
                                    startPosition = (infoUpdate.playbackInfo).startPositionUs;
                                }
                            }
                        } else {
                            newPeriod = false;
                        }
                        // The flag is cleared before updatePlaybackInfo, whichever branch ran.
                        playerImpl.hasPendingDiscontinuity = false;
                        playerImpl.updatePlaybackInfo(infoUpdate.playbackInfo, 1, newPeriod, playerImpl.pendingDiscontinuityReason, startPosition, windowIndex, false);
                        return;
                    }
                    return;
                case 23:
                    ((IntentHandler) this.first).handle((Intent) this.second);
                    return;
                case 24:
                    CallbackChannel channel = (CallbackChannel) this.first;
                    ChannelToken token = (ChannelToken) this.second;
                    // Dispatches the token with Unit as its value.
                    channel.dispatch(token, Unit.INSTANCE);
                    return;
                case 25:
                    PlaylistRefreshTask refreshTask = (PlaylistRefreshTask) this.first;
                    PlaylistVariant variant = (PlaylistVariant) this.second;
                    TrackerRef trackerRef = refreshTask.owner;
                    Uri variantUrl = variant.url;
                    // The tracker is looked up by the variant's URL and refreshed with true.
                    trackerRef.host.state.trackers.get(variantUrl).refresh(true);
                    return;
                case 26:
                    ValueSupplier supplier = (ValueSupplier) this.first;
                    TaskCompletion completion = (TaskCompletion) this.second;
                    try {
                        // The computed value is set as the result; an exception from compute, or
                        // from setResult, is set on the completion's task instead.
                        completion.setResult(supplier.compute());
                    } catch (Exception e) {
                        completion.task.setException(e);
                    }
                    return;
                case 27:
                    Function1<Drawable, Unit> predicate = (Function1) this.first;
                    Drawable drawable = (Drawable) this.second;
                    // The function's return value is ignored.
                    predicate.invoke(drawable);
                    return;
                case 28:
                    ImageView imageView = (ImageView) this.first;
                    Bitmap imageBitmap = (Bitmap) this.second;
                    imageView.setImageBitmap(imageBitmap);
                    return;
                default:
                    IncomingCall call = (IncomingCall) this.first;
                    IncomingCallService service = (IncomingCallService) this.second;
                    // The caller's bitmap is loaded first; the notification is shown only if the
                    // service still rings for this call id.
                    Bitmap callerBitmap = CallApi.loadBitmap(call.avatar, 192, call.callerName);
                    if (service.ringing && IncomingCallService.ringingCallId == call.id) {
                        CallNotifications.show(service, CallNotifications.build(service, call, callerBitmap));
                    }
                    // Polls the server while the call rings; the failure count resets after each confirmation.
                    int failures = 0;
                    while (true) {
                        // Each round requires ringing, the same call id and an expiry still in the
                        // future; if any of these fails, the task ends without posting anything.
                        if (service.ringing && IncomingCallService.ringingCallId == call.id && call.expiresAt - System.currentTimeMillis() > 0L) {
                            // Sleeps 3000 ms before each request, so the first request comes at
                            // least 3 s after the task starts.
                            Thread.sleep(3000L);
                            long callId = call.id;
                            HttpResult result = CallApi.request(service, "GET", "/calls/incoming", null);
                            Boolean stillIncoming;
                            // A null result, a non-2xx status other than 401 or 403, or a parse
                            // error counts as unknown (null).
                            if (result != null) {
                                int status = result.status;
                                // 401 and 403 count as the call no longer being incoming.
                                if (status == 401 || status == 403) {
                                    stillIncoming = Boolean.FALSE;
                                } else if (200 <= status && status < 300) {
                                    try {
                                        JSONArray calls = new JSONObject(result.body).getJSONArray("calls");
                                        StepRange range = RangeUtils.until(0, calls.length());
                                        boolean found = false;
                                        // Scans indices 0 to length-1 for an entry whose id equals
                                        // the call id; an empty array leaves found false, which
                                        // ends ringing.
                                        if (!(range instanceof Collection) || !((Collection) range).isEmpty()) {
                                            StepRangeIterator indexIterator = range.iterator();
                                            while (indexIterator.hasNext) {
                                                if (calls.getJSONObject(indexIterator.nextInt()).optLong("id") == callId) {
                                                    found = true;
                                                    break;
                                                }
                                            }
                                        }
                                        stillIncoming = found;
                                    } catch (Exception e) {
                                        stillIncoming = null;
                                    }
                                } else {
                                    stillIncoming = null;
                                }
                            } else {
                                stillIncoming = null;
                            }
                            if (Checks.areEqual(stillIncoming, Boolean.FALSE)) {
                                // A confirmed false posts ServiceAction kind 1 to the service's
                                // handler and ends the poll.
                                service.handler.post(new ServiceAction(service, 1));
                                return;
                            }
                            if (stillIncoming == null) {
                                failures++;
                                // The 21st unknown in a row ends the poll without posting; at 3 s
                                // per sleep that is at least 63 s of unknowns.
                                if (failures > 20) {
                                    return;
                                }
                            } else if (stillIncoming.equals(Boolean.TRUE)) {
                                failures = 0;
                            } else {
                                Unreachable.fail();
                                return;
                            }
                        } else {
                            return;
                        }
                    }
            }
        } catch (Throwable thrown) {
            // Any Throwable from a branch, including Errors, leaves run as the same object.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
