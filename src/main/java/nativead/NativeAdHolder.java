package nativead;

import common.NativeAdDelegate;

/**
 * Holds a native ad's delegate, which may be null.
 */
public class NativeAdHolder {
    /**
     * Public, reassignable and possibly null; read it again at each use.
     */
    public NativeAdDelegate delegate;
}
