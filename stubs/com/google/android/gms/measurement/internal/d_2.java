// Stand-in for Play services' measurement task, which a wrapper only carries.
package com.google.android.gms.measurement.internal;

public class d_2 {
}
