// Stand-in for Play services' ad video controller; it counts the calls it gets.
package com.google.android.gms.internal.ads;

public class w1_2 {
    public int calls;

    public void N() {
        calls++;
    }
}
