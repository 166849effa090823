/*
 * Robolectric tests for TaggedWrapper's service jobs: the transport scheduler config, latency
 * reports, task completion and continuations, registration replies, API-client connection
 * callbacks, availability and analytics logging. Each test wraps one target, calls the matching
 * interface method and checks the target's fields or recorded calls.
 */
package app.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.a_2;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.b_2;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.c_2;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.k_2;
import com.google.android.gms.common.api.internal.p_2;

import inject.ValueProvider;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.locks.ReentrantLock;

import messaging.BoundConnection;
import messaging.RegistrationRpc;

import metrics.LatencyTracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sdk.AnalyticsSdk;

import tasks.Task;
import tasks.Tasks;

import time.Clock;

import transport.Priority;

@RunWith(RobolectricTestRunner.class)
public class ServiceJobsTest {

    @Test
    public void schedulerConfigCoversEveryPriority() {
        Clock clock = new Clock() {
        };
        // The provider's value becomes the config's clock.
        a_2 config = (a_2) new TaggedWrapper((ValueProvider) () -> clock).get();
        assertSame(clock, config.clock);
        // Every priority allows a maximum delay of one day (86400000 ms); DEFAULT waits 30 s,
        // HIGHEST 1 s, and VERY_LOW a full day with every c_2.b_2 flag.
        assertConfig(config, Priority.DEFAULT, 30000L, Set.of());
        assertConfig(config, Priority.HIGHEST, 1000L, Set.of());
        assertConfig(config, Priority.VERY_LOW, 86400000L, EnumSet.allOf(c_2.b_2.class));
        // A null clock from the provider fails with NullPointerException.
        assertThrows(NullPointerException.class, () -> new TaggedWrapper((ValueProvider) () -> null).get());
    }

    private static void assertConfig(a_2 config, Priority priority, long delta, Set<c_2.b_2> flags) {
        // Each priority's entry is read back as b_2 so its delta, maximum delay and flags can be
        // compared.
        b_2 value = (b_2) config.values.get(priority);
        assertEquals(delta, value.delta);
        assertEquals(86400000L, value.maxAllowedDelay);
        assertEquals(flags, value.flags);
    }

    @Test
    public void latencyReachesReporter() {
        List<Object> seen = new ArrayList<>();
        TaggedWrapper wrapper = new TaggedWrapper(new LatencyTracker(new LatencyTracker.Reporter() {
            @Override
            public void record(int state, long elapsedMillis) {
                seen.add(state);
                // Elapsed time is not exact, so the reporter records only whether it falls between
                // 1 and 60 seconds.
                seen.add(elapsedMillis >= 1000 && elapsedMillis < 60000);
            }

            @Override
            public void recordWithDetails(int state, long elapsedMillis, Object request, Object response, Throwable error, String input) {
                record(state, elapsedMillis);
                seen.add(input);
            }
        }));
        // A start 1000 ms in the past makes the elapsed time at least 1000.
        long start = System.currentTimeMillis() - 1000;
        // recordLatency reaches record, and logElapsed reaches recordWithDetails, which also
        // passes the input along.
        wrapper.recordLatency(2, start);
        wrapper.logElapsed(3, start, "in");
        assertEquals(List.of(2, true, 3, true, "in"), seen);
    }

    @Test
    public void taskCompletionFinishesRequestOrCancelsFuture() {
        BoundConnection.Request request = new BoundConnection.Request();
        // A Request target gets finished, and null serves as the task here.
        new TaggedWrapper(request).cancel2(null);
        assertTrue(request.finished);

        List<Object> cancels = new ArrayList<>();
        // The proxy records the first argument of each call, which for cancel is
        // mayInterruptIfRunning.
        ScheduledFuture<?> future = (ScheduledFuture<?>) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {ScheduledFuture.class}, (proxy, method, args) -> cancels.add(args[0]));
        new TaggedWrapper(future).cancel2(null);
        // The future is cancelled once, with mayInterruptIfRunning false.
        assertEquals(List.of(false), cancels);
    }

    @Test
    public void collectionContinuationReturnsCopy() throws Exception {
        List<String> inputs = new ArrayList<>(List.of("a", "b"));
        // A collection target makes the continuation return a completed Task whose result is an
        // equal list but a different object.
        Task task = (Task) new TaggedWrapper(inputs).resolveToken(null);
        Object copy = task.getResult(RuntimeException.class);
        assertEquals(inputs, copy);
        assertNotSame(inputs, copy);
    }

    @Test
    public void registrationReplyGivesTokenOrError() throws Exception {
        // registration_id yields the token, and unregistered yields the app value.
        assertEquals("token", resolve("registration_id", "token"));
        assertEquals("app", resolve("unregistered", "app"));
        // The error RST becomes INSTANCE_ID_RESET and TIMEOUT stays TIMEOUT; an empty or null
        // reply gives SERVICE_NOT_AVAILABLE.
        assertReplyFails("INSTANCE_ID_RESET", reply("error", "RST"));
        assertReplyFails("TIMEOUT", reply("error", "TIMEOUT"));
        assertReplyFails("SERVICE_NOT_AVAILABLE", new Bundle());
        assertReplyFails("SERVICE_NOT_AVAILABLE", null);
    }

    private static Bundle reply(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    private static Object resolve(String key, String value) throws IOException {
        // The reply Bundle arrives inside a Task that is already complete.
        return new TaggedWrapper(new RegistrationRpc()).resolveToken(Tasks.forResult(reply(key, value)));
    }

    private static void assertReplyFails(String message, Bundle bundle) {
        TaggedWrapper wrapper = new TaggedWrapper(new RegistrationRpc());
        IOException e = assertThrows(IOException.class, () -> wrapper.resolveToken(Tasks.forResult(bundle)));
        assertEquals(message, e.getMessage());
    }

    @Test
    public void apiClientCallbacksUpdateClientUnderLock() {
        p_2 client = new p_2();
        List<Object> calls = new ArrayList<>();
        ReentrantLock lock = (ReentrantLock) client.B;
        // The two callbacks set here record their arguments and whether the current thread holds
        // the lock at that moment.
        client.r = (oldState, newState) -> calls.add(List.of(oldState, newState, lock.isHeldByCurrentThread()));
        client.s = oldState -> calls.add(List.of(oldState, lock.isHeldByCurrentThread()));
        TaggedWrapper wrapper = new TaggedWrapper(client);

        // After onConnected the client's z is RESULT_SUCCESS, after a failure it is that failure,
        // and checks counts both callbacks.
        wrapper.onConnected(null);
        assertSame(ConnectionResult.RESULT_SUCCESS, client.z);
        ConnectionResult failed = new ConnectionResult(8);
        wrapper.onConnectionFailed(failed);
        assertSame(failed, client.z);
        assertEquals(2, client.checks);

        client.y = failed;
        // With true, the one-argument callback gets 4 while the lock is held; A becomes true and z
        // is left alone.
        wrapper.toggleState(4, true);
        assertTrue(client.A);
        assertSame(failed, client.z);
        // With false, the two-argument callback gets 5 and false under the lock, and A, z and y
        // are all cleared.
        wrapper.toggleState(5, false);
        assertFalse(client.A);
        assertNull(client.z);
        assertNull(client.y);
        assertEquals(List.of(List.of(4, true), List.of(5, false, true)), calls);
        // The lock is released again after each callback.
        assertFalse(lock.isLocked());
    }

    @Test
    public void availabilityFollowsBinding() {
        k_2 binding = new k_2();
        TaggedWrapper wrapper = new TaggedWrapper(binding);
        // isAvailable stays false until the binding's bound flag is set.
        assertFalse(wrapper.isAvailable());
        binding.bound = true;
        assertTrue(wrapper.isAvailable());
    }

    @Test
    public void analyticsEventIsLoggedWithClxOrigin() {
        Bundle params = new Bundle();
        List<Object> seen = new ArrayList<>();
        // The event reaches the SDK with origin clx and the same name and Bundle.
        new TaggedWrapper((AnalyticsSdk) (origin, name, bundle) -> seen.addAll(List.of(origin, name, bundle)))
                .logAnalyticsEvent("crash", params);
        assertEquals(List.of("clx", "crash", params), seen);
    }
}
