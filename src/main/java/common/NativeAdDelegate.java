package common;

import android.os.RemoteException;

import content.MediaContent;

/**
 * The remote side of a native ad, supplied by the caller.
 */
public interface NativeAdDelegate {
    /**
     * The delegate is remote, so callers must handle RemoteException.
     */
    void setMediaContent(MediaContent mediaContent) throws RemoteException;
}
