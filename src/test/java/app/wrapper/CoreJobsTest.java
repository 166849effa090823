/*
 * Robolectric tests for TaggedWrapper's core jobs: the int constructor that picks a target by tag,
 * layout updates, media range checks, codec scoring, DRM dispatch, toString and loading spread
 * over several sources. Each test wraps one target and checks return values or recorded calls.
 */
package app.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;

import androidx.media2.exoplayer.external.Format;
import androidx.media2.exoplayer.external.drm.a_2;

import codecs.CodecInfo;
import codecs.CodecSelector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import listeners.Update;

import loading.LoadSource;

import okhttp3.OkHttpClient;

import oned.Ean13Writer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoreJobsTest {

    @Test
    public void intConstructorCreatesTargetForTag() throws Exception {
        // The int is kept as kind and also decides which object becomes the target.
        assertTrue(new TaggedWrapper(1).target instanceof HashMap);
        assertTrue(new TaggedWrapper(6).target instanceof SparseArray);
        assertTrue(new TaggedWrapper(26).target instanceof Ean13Writer);
        assertTrue(new TaggedWrapper(28).target instanceof JSONObject);
        TaggedWrapper other = new TaggedWrapper(5);
        assertEquals(5, other.kind);
        assertTrue(other.target instanceof OkHttpClient);

        // Tag 8 gives a Handler on the main looper whose messages are sent asynchronous, as
        // isAsynchronous shows after sendMessage.
        Handler handler = (Handler) new TaggedWrapper(8).target;
        assertSame(Looper.getMainLooper(), handler.getLooper());
        Message message = handler.obtainMessage();
        handler.sendMessage(message);
        assertTrue(message.isAsynchronous());
    }

    @Test
    public void layoutUpdateReachesListener() {
        Update update = new Update();
        List<Update> seen = new ArrayList<>();
        // The listener receives the same update object the wrapper was built with.
        new TaggedWrapper(update).dispatchTo(seen::add);
        assertEquals(List.of(update), seen);
    }

    @Test
    public void mediaChecksRejectOutOfRangeValues() throws Exception {
        TaggedWrapper wrapper = new TaggedWrapper(1);
        // A zero duration is rejected while 0.5 passes; volume accepts both ends, 0 and 1, and
        // rejects values just outside them.
        wrapper.checkDuration(0.5f);
        assertThrows(IllegalArgumentException.class, () -> wrapper.checkDuration(0));
        wrapper.checkVolume(0);
        wrapper.checkVolume(1);
        assertThrows(IllegalArgumentException.class, () -> wrapper.checkVolume(-0.1f));
        assertThrows(IllegalArgumentException.class, () -> wrapper.checkVolume(1.1f));
    }

    @Test
    public void codecScoreFollowsSupportQuery() {
        TaggedWrapper wrapper = new TaggedWrapper(new Format());
        // The score is 1 when the codec supports the format, 0 when it does not, and -1 when the
        // query throws QueryException.
        assertEquals(1, wrapper.evaluateFormat((CodecInfo) format -> true));
        assertEquals(0, wrapper.evaluateFormat((CodecInfo) format -> false));
        assertEquals(-1, wrapper.evaluateFormat((CodecInfo) format -> {
            throw new CodecSelector.QueryException();
        }));
    }

    @Test
    public void drmSessionReachesListener() {
        a_2.a_3 session = new a_2.a_3();
        List<a_2.a_3> seen = new ArrayList<>();
        // The wrapped session is handed to a DrmListener that is passed in as the owner.
        new TaggedWrapper(session).applyDrm((drm.DrmListener) seen::add);
        assertEquals(List.of(session), seen);
    }

    @Test
    public void onlyJsonKindDescribesItsJson() throws Exception {
        JSONObject json = new JSONObject().put("a", 1);
        // A JSON target gives a description that wraps the JSON text; other kinds keep Object's
        // default class@hash form.
        assertEquals("ImmutableJSONObject{jsonObject={\"a\":1}}", new TaggedWrapper(json).toString());
        assertTrue(new TaggedWrapper(1).toString().startsWith("app.wrapper.TaggedWrapper@"));
    }

    @Test
    public void compositeLoadingAdvancesEverySource() {
        Source first = new Source(0, 300);
        Source second = new Source(100, 200);
        Source done = new Source(5, 5);
        // done starts at its end, so it reports Long.MIN_VALUE and is skipped; the minimum over
        // the others is first's 0.
        TaggedWrapper wrapper = new TaggedWrapper(new LoadSource[] {done, second, first});
        assertEquals(0, wrapper.getMinLoadStartPosition());
        assertEquals(0, wrapper.getMinNextLoadPosition());

        // One call keeps loading until no source can go further: first moves from 0 to 300 in
        // three steps, second from 100 to 200 in one, and the call reports progress.
        assertTrue(wrapper.continueLoading(0));
        assertEquals(300, first.position);
        assertEquals(200, second.position);
        // Once every source reports Long.MIN_VALUE the minimum is Long.MIN_VALUE, and a further
        // call reports no progress.
        assertEquals(Long.MIN_VALUE, wrapper.getMinLoadStartPosition());
        assertFalse(wrapper.continueLoading(0));

        // After the seek, first and second sit at 50, below their ends; done is at or past its end
        // of 5 either way, so its Long.MIN_VALUE does not count and the minimum is 50.
        wrapper.seekToPosition(50);
        assertEquals(50, first.position);
        assertEquals(50, second.position);
        assertEquals(50, wrapper.getMinNextLoadPosition());
    }

    /** Loads 100 units a call until it reaches its end. */
    private static class Source implements LoadSource {
        long position;
        final long end;

        Source(long position, long end) {
            this.position = position;
            this.end = end;
        }

        @Override
        public long getMinLoadStartPosition() {
            // Long.MIN_VALUE marks a source with nothing left to load.
            return position < end ? position : Long.MIN_VALUE;
        }

        @Override
        public long getMinNextLoadPosition() {
            return getMinLoadStartPosition();
        }

        @Override
        public boolean continueLoading(long positionUs) {
            // Returning false at the end signals no progress.
            if (position >= end) {
                return false;
            }
            position += 100;
            return true;
        }

        @Override
        public void seekToPosition(long positionUs) {
            position = positionUs;
        }
    }
}
