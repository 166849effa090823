// Stand-in for Play services' service binding, which tells whether its service is bound.
package com.google.android.gms.common.api.internal;

public class k_2 {
    public boolean bound;

    public boolean a() {
        return bound;
    }
}
