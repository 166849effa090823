package drm;

import androidx.media2.exoplayer.external.drm.a_2;

/**
 * Told of a DRM session, supplied by the caller.
 */
public interface DrmListener {
    /**
     * Handles one DRM session handed over by an event.
     */
    void handle(a_2.a_3 session);
}
