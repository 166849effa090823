// Stand-in for the media player library's DRM session types; a_3 is a DRM session.
package androidx.media2.exoplayer.external.drm;

public class a_2 {

    public static class a_3 {
    }
}
