/*
 * Rejects any ad session already marked finished by throwing IllegalStateException, and otherwise
 * returns without effect.
 */
package checks;

import session.AdSession;

public final class SessionChecks {

    private SessionChecks() {
    }

    public static void ensureActive(AdSession session) {
        if (session.finished) {
            throw new IllegalStateException("AdSession is finished");
        }
    }
}
