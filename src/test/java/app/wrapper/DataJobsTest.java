/*
 * Robolectric tests for TaggedWrapper's data jobs: choosing a settings parser by version, reading
 * the OS language from preferences, turning a content provider's key/value rows into a map, and
 * encoding UPC-A as EAN-13. An in-test provider serves a row count taken from the URI, so the
 * choice of map type can be probed.
 */
package app.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import barcode.BarcodeType;

import collections.CompactMap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.UPCAWriter;
import com.onesignal.p3_2;

import common.SettingsContext;

import config.Settings;

import grid.BitGrid;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.PreferencesStore;

import provider.ContentConfigLoader;

@RunWith(RobolectricTestRunner.class)
public class DataJobsTest {

    @Test
    public void settingsVersionPicksParser() throws Exception {
        TaggedWrapper wrapper = new TaggedWrapper((SettingsContext) () -> 1000L);
        // Version 3 uses the versioned parser, so expiry is 1000 ms plus 60 s, which is 61000.
        Settings versioned = wrapper.parseSettings(new JSONObject("{\"settings_version\":3,\"cache_duration\":60}"));
        assertEquals(3, versioned.version);
        assertEquals(61000L, versioned.expiresAtMillis);
        // Version 2 falls back to a parser built with version 1 and a default of 3600 s, so expiry
        // is 1000 + 3600000 = 3601000.
        Settings fallback = wrapper.parseSettings(new JSONObject("{\"settings_version\":2}"));
        assertEquals(1, fallback.version);
        assertEquals(3600, fallback.cacheDuration);
        assertEquals(3601000L, fallback.expiresAtMillis);
        // A missing settings_version, or version 3 without cache_duration, throws JSONException.
        assertThrows(JSONException.class, () -> wrapper.parseSettings(new JSONObject()));
        assertThrows(JSONException.class, () -> wrapper.parseSettings(new JSONObject("{\"settings_version\":3}")));
    }

    @Test
    public void osLanguageComesFromPreferences() {
        Context context = RuntimeEnvironment.getApplication();
        p3_2.context = context;
        TaggedWrapper wrapper = new TaggedWrapper(new PreferencesStore());
        assertEquals("en", wrapper.getOsLanguage());
        // The language stays en until a PREFS_OS_LANGUAGE entry is committed to the preferences
        // file named by p3_2.a; after that the same wrapper returns de.
        context.getSharedPreferences(p3_2.a, Context.MODE_PRIVATE).edit().putString("PREFS_OS_LANGUAGE", "de").commit();
        assertEquals("de", wrapper.getOsLanguage());
    }

    @Test
    public void contentConfigIsReadIntoMap() {
        Robolectric.buildContentProvider(ConfigProvider.class).create("config");
        // A null cursor and an empty cursor both give an empty map.
        assertEquals(Map.of(), query("none"));
        assertEquals(Map.of(), query("0"));
        // 256 rows hold 255 distinct keys because the last row repeats k0; the later value wins,
        // and at this size the result is a CompactMap.
        Map<?, ?> small = query("256");
        assertTrue(small instanceof CompactMap);
        assertEquals(255, small.size());
        assertEquals("later", small.get("k0"));
        // One more row switches the result to a HashMap, and k0 still ends with the later value.
        Map<?, ?> large = query("257");
        assertTrue(large instanceof HashMap);
        assertEquals("later", large.get("k0"));
    }

    private static Map<?, ?> query(String rows) {
        Uri uri = Uri.parse("content://config/" + rows);
        return (Map<?, ?>) new TaggedWrapper(new ContentConfigLoader(RuntimeEnvironment.getApplication().getContentResolver(), uri)).queryToMap();
    }

    /** Serves as many rows as the URI's last segment says, the last repeating the first key; "none" gives no cursor. */
    public static class ConfigProvider extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The segment none returns no cursor at all, so the null path can be reached.
            if (uri.getLastPathSegment().equals("none")) {
                return null;
            }
            int rows = Integer.parseInt(uri.getLastPathSegment());
            MatrixCursor cursor = new MatrixCursor(projection);
            // Rows k0 to k(rows-2) come first, then a final row that repeats k0 with the value
            // later; for 3 rows that gives k0, k1, k0.
            for (int i = 0; i < rows - 1; i++) {
                cursor.addRow(new Object[] {"k" + i, "v" + i});
            }
            // Zero rows give an empty cursor with no repeated key.
            if (rows > 0) {
                cursor.addRow(new Object[] {"k0", "later"});
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded; the other overrides only fill out the
            // abstract class.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void upcAIsEncodedAsEan13WithLeadingZero() throws Exception {
        // UPC-A 036000291452 must give the same bars as ZXing's own UPCAWriter; width 0 leaves the
        // writer at its own minimum width.
        BitGrid grid = new TaggedWrapper(26).encodeUpcA("036000291452", BarcodeType.UPC_A, 0, 1, null);
        BitMatrix expected = new UPCAWriter().encode("036000291452", BarcodeFormat.UPC_A, 0, 1);
        assertEquals(expected.getWidth(), grid.getWidth());
        for (int x = 0; x < grid.getWidth(); x++) {
            assertEquals(expected.get(x, 0), grid.get(x, 0));
        }
        TaggedWrapper wrapper = new TaggedWrapper(26);
        // Asking this UPC-A entry point for EAN_13 is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> wrapper.encodeUpcA("036000291452", BarcodeType.EAN_13, 0, 1, null));
    }
}
