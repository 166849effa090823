/*
 * Holds one object in target with an int tag in kind, and implements many unrelated callback,
 * provider and listener interfaces by casting target to the type each interface method needs. Each
 * typed constructor fixes one tag for one wrapped type, and most methods assume that type without
 * reading kind, so calling a method on a wrapper built for a different type fails with
 * ClassCastException. Only cancel2, resolveToken and toString switch on kind to choose between two
 * wrapped types. The int constructor builds its own target from the tag instead of taking one, and
 * tag 28 can come from either it or the JSONObject constructor.
 */
package app.wrapper;

import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseArray;

import androidx.media2.exoplayer.external.Format;

import analytics.AnalyticsListener;

import api.Condition;

import barcode.BarcodeType;
import barcode.BarcodeWriter;
import barcode.EncodeOption;

import bridge.Bridge;

import checks.SessionChecks;

import codecs.CodecInfo;
import codecs.CodecSelector;

import collections.CompactMap;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.b_2;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.c_2;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.ads.w1_2;
import com.onesignal.p3_2;

import common.AdHandler;
import common.AdListener;
import common.NativeAdDelegate;
import common.NativeMediaContent;
import common.SettingsContext;
import common.VersionedParser;

import config.Settings;

import connection.ConnectionListener;

import content.MediaContent;

import dispatch.EventDispatcher;

import drm.DrmListener;

import grid.BitGrid;

import inject.ValueProvider;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ScheduledFuture;

import json.JsonUtils;

import listeners.ListenerDispatcher;
import listeners.ListenerHost;
import listeners.Update;

import loading.LoadSource;

import logging.AdLog;

import messaging.BoundConnection;
import messaging.RegistrationRpc;

import metrics.LatencyTracker;

import nativead.NativeAdHolder;

import okhttp3.OkHttpClient;

import oned.Ean13Writer;

import org.json.JSONException;
import org.json.JSONObject;

import parsing.FallbackParser;

import player.PlayerState;

import prefs.PreferencesStore;

import preroll.AdPlayer;

import provider.ContentConfigLoader;
import provider.Loader;

import sdk.AnalyticsSdk;

import session.AdSession;

import tasks.CompleteListener;
import tasks.Continuation;
import tasks.Task;
import tasks.Tasks;

import time.Clock;

import transport.Priority;

import values.ValueSource;

import work.PendingWork;
import work.ScheduledWork;
import work.WorkListener;

/**
 * Wraps instances of another class while carrying an identifier permitting
 * retrieval of type information for usage in generalized code.
 */
public class TaggedWrapper implements
        ListenerDispatcher.Event,
        EventDispatcher.Event,
        CodecSelector.Scorer,
        LoadSource,
        ValueProvider,
        AdListener,
        AdHandler,
        Condition,
        ConnectionListener,
        Loader,
        WorkListener,
        Continuation,
        AnalyticsListener,
        CompleteListener,
        BarcodeWriter,
        ValueSource {

    public static TaggedWrapper sharedInstance;
    /**
     * Set once by the constructor and final afterwards; only cancel2, resolveToken and toString
     * read it to decide how to treat target.
     */
    public final int kind;
    /**
     * Public and not final, so it can be reassigned after construction; most methods cast it to
     * the type their matching constructor stored, and a mismatch surfaces as ClassCastException at
     * the cast.
     */
    public Object target;

    /**
     * Creates a new instance wrapping the given target instance and associating
     * it with the tag {@code 4}.
     */
    public TaggedWrapper(Format format) {
        kind = 4;
        target = format;
    }

    /**
     * Creates a new instance wrapping the given target instance and associating
     * it with the tag {@code 3}.
     */
    public TaggedWrapper(androidx.media2.exoplayer.external.drm.a_2.a_3 drmSession) {
        kind = 3;
        target = drmSession;
    }

    /**
     * Creates a new instance wrapping the given target instance and associating
     * it with the tag {@code 2}.
     */
    public TaggedWrapper(Update layoutChange) {
        kind = 2;
        target = layoutChange;
    }

    /**
     * Creates a new instance wrapping the given target instance and associating
     * it with the tag {@code 27}.
     */
    public TaggedWrapper(AdSession updatePlayerStateSession) {
        kind = 27;
        target = updatePlayerStateSession;
    }

    /**
     * Creates a new instance wrapping the given target instance and associating
     * it with the tag {@code 13}.
     */
    public TaggedWrapper(com.google.android.gms.common.api.internal.k_2 bind) {
        kind = 13;
        target = bind;
    }

    /**
     * Creates a new instance wrapping the given target instance and associating
     * it with the tag {@code 14}.
     */
    public TaggedWrapper(com.google.android.gms.common.api.internal.p_2 googleApiClient) {
        kind = 14;
        target = googleApiClient;
    }

    /**
     * Creates a new instance wrapping the given target instance and associating
     * it with the tag {@code 16}.
     */
    public TaggedWrapper(com.google.android.gms.measurement.internal.d_2 measurementTask) {
        kind = 16;
        target = measurementTask;
    }

    /**
     * Creates a new instance wrapping the given target instance and associating
     * it with the tag {@code 12}.
     */
    public TaggedWrapper(NativeAdHolder adPreload) {
        kind = 12;
        target = adPreload;
    }

    /**
     * Creates a new instance wrapping the given target instance and associating
     * it with the tag {@code 15}.
     */
    public TaggedWrapper(ContentConfigLoader configLoader) {
        kind = 15;
        target = configLoader;
    }

    /**
     * Creates a new instance wrapping the given target instance and associating
     * it with the tag {@code 22}.
     */
    public TaggedWrapper(RegistrationRpc rpc) {
        kind = 22;
        target = rpc;
    }

    /**
     * Creates a new instance wrapping the given target instance and associating
     * it with the tag {@code 23}.
     */
    public TaggedWrapper(BoundConnection.Request request) {
        kind = 23;
        target = request;
    }

    /**
     * Creates a new instance wrapping the given target instance and associating
     * it with the tag {@code 17}.
     */
    public TaggedWrapper(PendingWork taskWrapper) {
        kind = 17;
        target = taskWrapper;
    }

    /**
     * Creates a new instance wrapping the given target instance and associating
     * it with the tag {@code 18}.
     */
    public TaggedWrapper(ScheduledWork taskWrapper) {
        kind = 18;
        target = taskWrapper;
    }

    /**
     * Creates a new instance wrapping the given target instance and associating
     * it with the tag {@code 29}.
     */
    public TaggedWrapper(PreferencesStore prefsStore) {
        kind = 29;
        target = prefsStore;
    }

    /**
     * Creates a new instance wrapping the given target instance and associating
     * it with the tag {@code 25}.
     */
    public TaggedWrapper(Field field) {
        kind = 25;
        target = field;
    }

    /**
     * Creates a new instance wrapping the given target instance and associating
     * it with the tag {@code 19}.
     */
    public TaggedWrapper(Collection<?> inputs) {
        kind = 19;
        target = inputs;
    }

    /**
     * Creates a new instance wrapping the given target instance and associating
     * it with the tag {@code 24}.
     */
    public TaggedWrapper(ScheduledFuture<?> timeoutFuture) {
        kind = 24;
        target = timeoutFuture;
    }

    /**
     * Creates a new instance wrapping the given target instance and associating
     * it with the tag {@code 28}.
     */
    public TaggedWrapper(JSONObject jsonObject) {
        kind = 28;
        target = jsonObject;
    }

    /**
     * Creates a new instance wrapping the given target instance and associating
     * it with the tag {@code 9}.
     */
    public TaggedWrapper(ValueProvider provider) {
        kind = 9;
        target = provider;
    }

    /**
     * Creates a new instance wrapping the given target instance and associating
     * it with the tag {@code 11}.
     */
    public TaggedWrapper(LatencyTracker latencyTracker) {
        kind = 11;
        target = latencyTracker;
    }

    /**
     * Creates a new instance wrapping the given target instance and associating
     * it with the tag {@code 20}.
     */
    public TaggedWrapper(AnalyticsSdk appMeasurementSdk) {
        kind = 20;
        target = appMeasurementSdk;
    }

    /**
     * Creates a new instance wrapping the given target instance and associating
     * it with the tag {@code 10}.
     */
    public TaggedWrapper(AdPlayer prerollPlayer) {
        kind = 10;
        target = prerollPlayer;
    }

    /**
     * Creates a new instance wrapping the given target instance and associating
     * it with the tag {@code 21}.
     */
    public TaggedWrapper(SettingsContext settingsContext) {
        kind = 21;
        target = settingsContext;
    }

    /**
     * Creates a new instance whose target is created according to the given tag.
     */
    public TaggedWrapper(int kind) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        this.kind = kind;
        // Tags map as 1 to HashMap, 6 to SparseArray, 8 to a main-looper Handler, 26 to
        // Ean13Writer and 28 to an empty JSONObject; any other value, e.g. 0 or 5, passes every
        // test and gets an OkHttpClient.
        if (kind != 1) {
            if (kind != 6) {
                if (kind != 8) {
                    if (kind != 26) {
                        if (kind != 28) {
                            target = new OkHttpClient();
                            return;
                        }
                        target = new JSONObject();
                        return;
                    }
                    target = new Ean13Writer();
                    return;
                }
                // The Handler comes from generateHandlerWithLooper, so below API 28 it is built
                // through reflection.
                target = generateHandlerWithLooper(Looper.getMainLooper());
                return;
            }
            target = new SparseArray<>();
            return;
        }
        target = new HashMap<>();
    }

    /**
     * Creates a new instance wrapping the given target instance and associating
     * it with the tag {@code 5}.
     */
    public TaggedWrapper(LoadSource[] downstreamRenderers) {
        kind = 5;
        target = downstreamRenderers;
    }

    /**
     * Valid only for tag 2; the wrapped Update is passed to the listener as is.
     */
    @Override
    public void dispatchTo(ListenerHost.Listener listener) {
        listener.onUpdate((Update) this.target);
    }

    /**
     * The parser is picked from settings_version: exactly 3 uses VersionedParser(3), and any other
     * number uses FallbackParser(1). getInt throws JSONException when the field is missing or not
     * numeric, so there is no default version. Valid for tag 21.
     */
    public Settings parseSettings(JSONObject json) throws JSONException {
        if (json.getInt("settings_version") != 3) {
            return new FallbackParser(1).parse((SettingsContext) target, json);
        }
        return new VersionedParser(3).parse((SettingsContext) target, json);
    }

    /**
     * ensureActive runs first, so the event goes out only if that call returns normally; the
     * payload is a single state entry, published under playerStateChange to the session
     * publisher's target. Valid for tag 27.
     */
    public void sendPlayerState(PlayerState playerState) {
        SessionChecks.ensureActive((AdSession) target);
        JSONObject payload = new JSONObject();
        JsonUtils.put(payload, "state", playerState);
        Bridge.INSTANCE.publishEvent(((AdSession) target).publisher.getTarget(), "playerStateChange", payload);
    }

    /**
     * Same order as sendPlayerState, with event name skipped and a null payload.
     */
    public void sendSkipped() {
        SessionChecks.ensureActive((AdSession) target);
        Bridge.INSTANCE.publishEvent(((AdSession) target).publisher.getTarget(), "skipped", null);
    }

    /**
     * Does nothing when the holder has no delegate. A RemoteException from the delegate is logged
     * and not rethrown. Valid for tag 12.
     */
    public void setMediaContent(MediaContent mediaContent) {
        NativeAdDelegate delegate = ((NativeAdHolder) target).delegate;
        if (delegate != null) {
            try {
                // A null mediaContent passes this check and is forwarded, while non-null content
                // of any class other than NativeMediaContent is refused with a warning and never
                // reaches the delegate.
                if (mediaContent != null && !(mediaContent instanceof NativeMediaContent)) {
                    AdLog.warn("Use MediaContent provided by NativeAd.getMediaContent");
                    return;
                }
                delegate.setMediaContent(mediaContent);
            } catch (RemoteException e) {
                AdLog.error("Unable to call setMediaContent on delegate", e);
            }
        }
    }

    /**
     * Builds a new configuration on every call from a Clock taken from the wrapped provider and
     * one entry per Priority. Each entry comes from a fresh builder given two long values through
     * b and c; the VERY_LOW entry also gets the flag set {NETWORK_UNMETERED, DEVICE_IDLE}. Valid
     * for tag 9.
     */
    @Override
    public Object get() {
        Clock clock = (Clock) ((ValueProvider) target).get();

        HashMap<Priority, c_2.a_2> backendConfigurations = new HashMap<>();

        c_2.a_2.a_3 defaultConfig = c_2.a_2.a();
        defaultConfig.b(30000L);
        defaultConfig.c(86400000L);
        backendConfigurations.put(Priority.DEFAULT, defaultConfig.a());

        c_2.a_2.a_3 highestConfig = c_2.a_2.a();
        highestConfig.b(1000L);
        highestConfig.c(86400000L);
        backendConfigurations.put(Priority.HIGHEST, highestConfig.a());

        c_2.a_2.a_3 veryLowConfig = c_2.a_2.a();
        veryLowConfig.b(86400000L);
        veryLowConfig.c(86400000L);
        c_2.b_2[] flags = {c_2.b_2.NETWORK_UNMETERED, c_2.b_2.DEVICE_IDLE};
        // Copying into a HashSet drops any repeated flag, and the unmodifiable view stops later
        // code from changing the set stored in the entry.
        Set<c_2.b_2> flagSet = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(flags)));
        // The builder is cast so its field c can be given the flag set before a() builds the
        // VERY_LOW entry.
        b_2.b_3 configBuilder = (b_2.b_3) veryLowConfig;
        Objects.requireNonNull(flagSet, "Null flags");
        configBuilder.c = flagSet;
        backendConfigurations.put(Priority.VERY_LOW, configBuilder.a());

        // A null clock from the provider fails here with NullPointerException, after all three
        // entries are built.
        Objects.requireNonNull(clock, "missing required property: clock");

        Set<Priority> priorities = backendConfigurations.keySet();

        // The map always has three keys, so this passes only while Priority declares no more than
        // three constants; a fourth constant would make every call throw.
        if (priorities.size() < Priority.values().length) {
            throw new IllegalStateException("Not all priorities have been configured");
        }

        return new com.google.android.datatransport.runtime.scheduling.jobscheduling.a_2(clock, backendConfigurations);
    }

    /**
     * Elapsed time is current wall-clock time minus startMillis, e.g. start 1000 and now 1250 give
     * 250; the three middle arguments are always null and input goes last. Valid for tag 11.
     */
    @Override
    public void logElapsed(int oldState, long startMillis, String input) {
        ((LatencyTracker) target).reporter.recordWithDetails(oldState, System.currentTimeMillis() - startMillis, null, null, null, input);
    }

    /**
     * Tag 23 finishes the wrapped request; every other tag is treated as a ScheduledFuture (tag
     * 24) and cancelled with mayInterruptIfRunning false, so a task already running is left to
     * finish. The task argument is not used.
     */
    @Override
    public void cancel2(Task task) {
        switch (kind) {
            case 23: {
                BoundConnection.Request request = (BoundConnection.Request) target;
                request.finish();
                return;
            }
            default:
                ((ScheduledFuture<?>) target).cancel(false);
        }
    }

    /**
     * Tag 19 returns a task already completed with an ArrayList copy of the wrapped collection, so
     * later changes to the collection do not reach the result. Every other tag is treated as a
     * RegistrationRpc (tag 22) and reads the Bundle result of the given task, where getResult may
     * throw IOException.
     */
    @Override
    public Object resolveToken(Task task) throws IOException {
        switch (kind) {
            case 19:
                ArrayList<Object> copy = new ArrayList<>();
                copy.addAll((Collection<?>) target);
                return Tasks.forResult(copy);
        }

        RegistrationRpc rpc = (RegistrationRpc) target;
        Objects.requireNonNull(rpc);
        Bundle bundle = (Bundle) task.getResult(IOException.class);
        String string;
        // Keys are tried in order, registration_id then unregistered, and the first non-null value
        // is returned. Otherwise error RST becomes INSTANCE_ID_RESET, any other error text is
        // thrown as the message, and a bundle with none of these keys is logged with a stack
        // trace; that case and a null bundle both end in SERVICE_NOT_AVAILABLE.
        if (bundle != null) {
            if ((string = bundle.getString("registration_id")) != null) {
                return string;
            } else if ((string = bundle.getString("unregistered")) != null) {
                return string;
            } else {
                string = bundle.getString("error");
                if ("RST".equals(string)) {
                    throw new IOException("INSTANCE_ID_RESET");
                } else if (string != null) {
                    throw new IOException(string);
                } else {
                    Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
            }
        }
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }

    /**
     * Stores RESULT_SUCCESS in the client's field z and then calls the static i with it, both
     * between lock() and unlock() on B; unlock sits in finally so an exception from i still
     * releases the lock. Valid for tag 14.
     */
    @Override
    public void onConnected(Bundle connectionHint) {
        ((com.google.android.gms.common.api.internal.p_2) this.target).B.lock();
        try {
            ((com.google.android.gms.common.api.internal.p_2) this.target).z = ConnectionResult.RESULT_SUCCESS;
            com.google.android.gms.common.api.internal.p_2.i((com.google.android.gms.common.api.internal.p_2) this.target);
        } finally {
            ((com.google.android.gms.common.api.internal.p_2) this.target).B.unlock();
        }
    }

    /**
     * Scores one candidate codec against the wrapped Format: 1 when supported, 0 when not, and -1
     * when the query throws QueryException. The candidate must be a CodecInfo. Valid for tag 4.
     */
    @Override
    public int evaluateFormat(Object candidate) {
        Format format = (Format) target;
        CodecInfo codecInfo = (CodecInfo) candidate;
        int score = -1;
        try {
            score = codecInfo.isFormatSupported(format) ? 1 : 0;
        } catch (CodecSelector.QueryException e) {
            // A codec that cannot be queried keeps the score -1.
        }
        return score;
    }

    /**
     * Same locked sequence as onConnected, storing the given result in z instead of success.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        ((com.google.android.gms.common.api.internal.p_2) this.target).B.lock();
        try {
            ((com.google.android.gms.common.api.internal.p_2) this.target).z = connectionResult;
            com.google.android.gms.common.api.internal.p_2.i((com.google.android.gms.common.api.internal.p_2) this.target);
        } finally {
            ((com.google.android.gms.common.api.internal.p_2) this.target).B.unlock();
        }
    }

    /**
     * Hands the wrapped DRM session to the owner, which must be a DrmListener. Valid for tag 3.
     */
    @Override
    public void applyDrm(Object drmSessionOwner) {
        androidx.media2.exoplayer.external.drm.a_2.a_3 drmSession = (androidx.media2.exoplayer.external.drm.a_2.a_3) target;
        ((DrmListener) drmSessionOwner).handle(drmSession);
    }

    /**
     * Only tag 28 gets the custom form, e.g. an empty object prints
     * ImmutableJSONObject{jsonObject={}}; every other tag falls back to Object.toString.
     */
    @Override
    public String toString() {
        switch (kind) {
            case 28:
                StringBuilder builder = new StringBuilder();
                builder.append("ImmutableJSONObject{jsonObject=");
                builder.append(this.target);
                builder.append('}');
                return builder.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Under the lock from B, flips field A: when set, it clears A, calls r.u with both arguments
     * and nulls z and y; when clear, it sets A and calls s.c0 with oldState only. Consecutive
     * calls therefore alternate between the two branches whatever newState is.
     */
    @Override
    public void toggleState(int oldState, boolean newState) {
        ((com.google.android.gms.common.api.internal.p_2) this.target).B.lock();
        try {
            com.google.android.gms.common.api.internal.p_2 client = (com.google.android.gms.common.api.internal.p_2) this.target;
            if (client.A) {
                client.A = false;
                client.r.u(oldState, newState);
                client.z = null;
                client.y = null;
            } else {
                client.A = true;
                client.s.c0(oldState);
            }
        } finally {
            ((com.google.android.gms.common.api.internal.p_2) this.target).B.unlock();
        }
    }

    /**
     * Fails with NullPointerException when no store is wrapped; the returned value comes from the
     * static p3_2.f call with the literal arguments PREFS_OS_LANGUAGE and en. Valid for tag 29.
     */
    @Override
    public String getOsLanguage() {
        PreferencesStore prefsStore = (PreferencesStore) target;
        Objects.requireNonNull(prefsStore);
        return p3_2.f(p3_2.a, "PREFS_OS_LANGUAGE", "en");
    }

    /**
     * Same elapsed-time computation as logElapsed, sent through record with no extra details.
     */
    @Override
    public void recordLatency(int oldState, long startMillis) {
        ((LatencyTracker) target).reporter.record(oldState, System.currentTimeMillis() - startMillis);
    }

    /**
     * Reads the query rows into a map from column 0 to column 1, and a later row with the same key
     * replaces the earlier value. A null cursor or zero rows give an immutable empty map. Up to
     * 256 rows use a CompactMap sized to the count; more rows use a HashMap with load factor 1.0,
     * so all count entries fit without a resize. The cursor is closed in finally on every path
     * once it exists. Valid for tag 15.
     */
    @Override
    public Object queryToMap() {
        ContentConfigLoader configLoader = (ContentConfigLoader) target;
        Cursor query = configLoader.resolver.query(configLoader.uri, ContentConfigLoader.PROJECTION, null, null, null);
        if (query == null) {
            return Collections.emptyMap();
        }
        try {
            int count = query.getCount();
            if (count == 0) {
                return Collections.emptyMap();
            }
            Map<String, String> map = count <= 256 ? new CompactMap<>(count) : new HashMap<>(count, 1.0f);
            while (query.moveToNext()) {
                map.put(query.getString(0), query.getString(1));
            }
            return map;
        } finally {
            query.close();
        }
    }

    /**
     * Accepts any positive duration, e.g. 0.01; 0 or -1 throw.
     */
    public void checkDuration(float pDuration) {
        if (pDuration <= 0) {
            throw new IllegalArgumentException("Invalid Media duration");
        }
    }

    /**
     * Accepts the closed range 0 to 1, both ends included; e.g. 1.0 passes while 1.01 and -0.1
     * throw.
     */
    public void checkVolume(float pVolume) {
        if (pVolume < 0 || pVolume > 1) {
            throw new IllegalArgumentException("Invalid Media volume");
        }
    }

    /**
     * On API 28 and above uses Handler.createAsync. Below that, it reaches the Handler(Looper,
     * Callback, boolean) constructor by reflection with async true, and falls back to a plain
     * Handler if that constructor cannot be found, accessed or instantiated.
     */
    private static Handler generateHandlerWithLooper(Looper pLooper) {
        Handler handler;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            handler = Handler.createAsync(pLooper);
        } else {
            try {
                handler = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(pLooper, null, true);
            } catch (IllegalAccessException | InstantiationException | NoSuchMethodException unused) {
                Log.v("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor");
                handler = new Handler(pLooper);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (!(cause instanceof RuntimeException)) {
                    if (cause instanceof Error) {
                        throw ((Error) cause);
                    }
                    throw new RuntimeException(cause);
                }
                throw ((RuntimeException) cause);
            }
        }
        return handler;
    }

    @Override
    public boolean isAvailable() {
        return ((com.google.android.gms.common.api.internal.k_2) target).a();
    }

    /**
     * Valid for tag 10; a player with no controller makes this a no-op.
     */
    @Override
    public void notifyAdVisible(boolean isVisible) {
        w1_2 controller = ((AdPlayer) this.target).controller;
        if (controller != null) {
            controller.N();
        }
    }

    /**
     * Takes the minimum over the wrapped sources, skipping any that report Long.MIN_VALUE. If
     * every source does, or the array is empty, the accumulator stays at MAX_VALUE and MIN_VALUE
     * is returned; e.g. {500, MIN_VALUE, 300} gives 300 and {MIN_VALUE} gives MIN_VALUE. Valid for
     * tag 5.
     */
    @Override
    public long getMinLoadStartPosition() {
        LoadSource[] chainedRenderers = (LoadSource[]) target;
        long minLoadStartPositionUs = Long.MAX_VALUE;
        for (LoadSource source : chainedRenderers) {
            long loadStartPositionUs = source.getMinLoadStartPosition();
            if (loadStartPositionUs != Long.MIN_VALUE) {
                minLoadStartPositionUs = Math.min(minLoadStartPositionUs, loadStartPositionUs);
            }
        }
        return minLoadStartPositionUs == Long.MAX_VALUE ? Long.MIN_VALUE : minLoadStartPositionUs;
    }

    /**
     * Same reduction as getMinLoadStartPosition, applied to each source's next load position.
     */
    @Override
    public long getMinNextLoadPosition() {
        LoadSource[] chainedSources = (LoadSource[]) target;
        long minNextLoadPositionUs = Long.MAX_VALUE;
        for (LoadSource source : chainedSources) {
            long nextLoadPositionUs = source.getMinNextLoadPosition();
            if (nextLoadPositionUs != Long.MIN_VALUE) {
                minNextLoadPositionUs = Math.min(minNextLoadPositionUs, nextLoadPositionUs);
            }
        }
        return minNextLoadPositionUs == Long.MAX_VALUE ? Long.MIN_VALUE : minNextLoadPositionUs;
    }

    /**
     * Runs rounds until no source has a start position left or a round makes no progress, and
     * returns true if any round made progress.
     */
    @Override
    public boolean continueLoading(long positionUs) {
        boolean madeProgress = false;
        while (true) {
            // Recomputed at the start of each round because loading in the previous round may have
            // moved the sources.
            long loadStartPositionUs = getMinLoadStartPosition();
            if (loadStartPositionUs == Long.MIN_VALUE) {
                return madeProgress;
            }
            boolean madeProgressThisIteration = false;

            for (LoadSource source : (LoadSource[]) target) {
                long sourceLoadStartPositionUs = source.getMinLoadStartPosition();
                // A source is advanced when it sits at the overall minimum or at or before
                // positionUs; e.g. with positionUs 100 and sources at 50 and 200, only the source
                // at 50 is advanced in the first round.
                if (sourceLoadStartPositionUs == loadStartPositionUs
                        || (sourceLoadStartPositionUs != Long.MIN_VALUE && sourceLoadStartPositionUs <= positionUs)) {
                    madeProgressThisIteration |= source.continueLoading(positionUs);
                }
            }
            if (!madeProgressThisIteration) {
                return madeProgress;
            }
            madeProgress = true;
        }
    }

    /**
     * Forwards the same position to every source, in array order.
     */
    @Override
    public void seekToPosition(long positionUs) {
        for (LoadSource source : (LoadSource[]) target) {
            source.seekToPosition(positionUs);
        }
    }

    /**
     * UPC-A is written as EAN-13 with a leading 0, e.g. 036000291452 becomes 0036000291452; any
     * other requested format throws before encoding. Valid for tag 26, which only the int
     * constructor produces.
     */
    @Override
    public BitGrid encodeUpcA(String contents, BarcodeType format, int width, int height, Map<EncodeOption, ?> hints) {
        if (format != BarcodeType.UPC_A) {
            throw new IllegalArgumentException("Can only encode UPC-A, but got " + format);
        }
        return ((Ean13Writer) target).encode("0" + contents, BarcodeType.EAN_13, width, height, hints);
    }

    /**
     * The fixed first argument clx is sent with every event, followed by the caller's name and
     * params. Valid for tag 20.
     */
    @Override
    public void logAnalyticsEvent(String name, Bundle params) {
        ((AnalyticsSdk) target).logEvent("clx", name, params);
    }
}
