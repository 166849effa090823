// Stand-in for Play services' API client: its lock, connection results and the callbacks it forwards to.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class p_2 {
    public final Lock B = new ReentrantLock();
    public ConnectionResult z;
    public ConnectionResult y;
    public boolean A;
    public StateCallback r;
    public ResumeCallback s;
    /** How often the client's results were checked again. */
    public int checks;

    public static void i(p_2 client) {
        client.checks++;
    }

    public interface StateCallback {
        void u(int oldState, boolean newState);
    }

    public interface ResumeCallback {
        void c0(int oldState);
    }
}
