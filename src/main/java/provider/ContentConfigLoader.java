/*
 * Holds the content resolver and URI to query for configuration, plus a projection that asks for
 * the key and value columns.
 */
package provider;

import android.content.ContentResolver;
import android.net.Uri;

/**
 * Loads key/value configuration rows from a content URI.
 */
public class ContentConfigLoader {
    public static final String[] PROJECTION = {"key", "value"};

    public final ContentResolver resolver;
    public final Uri uri;

    public ContentConfigLoader(ContentResolver resolver, Uri uri) {
        this.resolver = resolver;
        this.uri = uri;
    }
}
