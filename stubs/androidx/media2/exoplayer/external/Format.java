// Stand-in for the media player library's Format: the description of a media format.
package androidx.media2.exoplayer.external;

public class Format {
}
