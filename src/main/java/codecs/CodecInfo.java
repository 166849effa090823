package codecs;

import androidx.media2.exoplayer.external.Format;

/**
 * One codec of the device, supplied by the caller.
 */
public interface CodecInfo {
    /**
     * Throws QueryException when the codec cannot be asked, which is distinct from false.
     */
    boolean isFormatSupported(Format format) throws CodecSelector.QueryException;
}
