package preroll;

import com.google.android.gms.internal.ads.w1_2;

/**
 * A preroll ad player and its video controller, which may be null.
 */
public class AdPlayer {
    /**
     * Public and possibly null; it may be set later, so check it at each use.
     */
    public w1_2 controller;
}
