/*
 * Robolectric tests for TaggedWrapper's ad jobs: publishing player events into a session's
 * WebView, passing media content to a native ad delegate and forwarding visibility to a preroll
 * controller. Each test wraps a different target and checks the effects through the WebView
 * shadow, the log or recorded calls.
 */
package app.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.os.RemoteException;
import android.util.Log;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.w1_2;

import common.NativeMediaContent;

import content.MediaContent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import nativead.NativeAdHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import player.PlayerState;

import preroll.AdPlayer;

import session.AdSession;

@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {

    @Test
    public void mediaEventsArePublishedIntoSessionWebView() {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        TaggedWrapper wrapper = new TaggedWrapper(new AdSession(webView));
        wrapper.sendPlayerState(PlayerState.EXPANDED);
        // The event name is quoted as a JavaScript string, and the state travels as a JSON object
        // whose state field holds the enum name.
        assertEquals("bridge.publishEvent(\"playerStateChange\", {\"state\":\"EXPANDED\"})",
                shadowOf(webView).getLastEvaluatedJavascript());
        wrapper.sendSkipped();
        // With no payload the call ends in the literal null.
        assertEquals("bridge.publishEvent(\"skipped\", null)", shadowOf(webView).getLastEvaluatedJavascript());
    }

    @Test
    public void finishedSessionPublishesNothing() {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        AdSession session = new AdSession(webView);
        session.finished = true;
        TaggedWrapper wrapper = new TaggedWrapper(session);
        // Both senders throw for a finished session, and the null last script shows that nothing
        // reached the WebView.
        assertThrows(IllegalStateException.class, () -> wrapper.sendPlayerState(PlayerState.NORMAL));
        assertThrows(IllegalStateException.class, wrapper::sendSkipped);
        assertNull(shadowOf(webView).getLastEvaluatedJavascript());
    }

    @Test
    public void nativeMediaContentReachesDelegate() {
        NativeAdHolder holder = new NativeAdHolder();
        TaggedWrapper wrapper = new TaggedWrapper(holder);
        // With no delegate set, the call must return quietly.
        wrapper.setMediaContent(new NativeMediaContent());

        List<MediaContent> seen = new ArrayList<>();
        holder.delegate = seen::add;
        MediaContent content = new NativeMediaContent();
        wrapper.setMediaContent(content);
        wrapper.setMediaContent(null);
        // An anonymous MediaContent is not a NativeMediaContent, so it never reaches seen.
        wrapper.setMediaContent(new MediaContent() {
        });
        assertEquals(Arrays.asList(content, null), seen);
        // The first entry logged under the Ads tag in this test must be a warning.
        assertEquals(Log.WARN, ShadowLog.getLogsForTag("Ads").get(0).type);
    }

    @Test
    public void delegateFailureIsLogged() {
        NativeAdHolder holder = new NativeAdHolder();
        RemoteException failure = new RemoteException();
        holder.delegate = content -> {
            throw failure;
        };
        // The RemoteException is caught, not thrown; it shows up as an error log that carries the
        // same throwable.
        new TaggedWrapper(holder).setMediaContent(null);
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("Ads").get(0);
        assertEquals(Log.ERROR, item.type);
        assertEquals(failure, item.throwable);
    }

    @Test
    public void adVisibleReachesController() {
        AdPlayer player = new AdPlayer();
        TaggedWrapper wrapper = new TaggedWrapper(player);
        // Before a controller exists the call is dropped, so only the second call is counted.
        wrapper.notifyAdVisible(true);
        player.controller = new w1_2();
        wrapper.notifyAdVisible(true);
        assertEquals(1, player.controller.calls);
    }
}
