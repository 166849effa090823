// Stand-in for the transport runtime's config value: a delay, its upper bound and flags.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import java.util.Collections;
import java.util.Set;

public class b_2 extends c_2.a_2 {
    public final long delta;
    public final long maxAllowedDelay;
    public final Set<c_2.b_2> flags;

    b_2(long delta, long maxAllowedDelay, Set<c_2.b_2> flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }

    public static class b_3 extends c_2.a_2.a_3 {
        public Set<c_2.b_2> c = Collections.emptySet();
        private long delta;
        private long maxAllowedDelay;

        @Override
        public c_2.a_2.a_3 b(long delta) {
            this.delta = delta;
            return this;
        }

        @Override
        public c_2.a_2.a_3 c(long maxAllowedDelay) {
            this.maxAllowedDelay = maxAllowedDelay;
            return this;
        }

        @Override
        public c_2.a_2 a() {
            // Unset delays build as zero here; the transport runtime's builder throws if either is
            // missing.
            return new b_2(delta, maxAllowedDelay, c);
        }
    }
}
