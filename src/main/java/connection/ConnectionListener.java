/*
 * Callbacks for a connection that succeeds, with a hint Bundle, or fails.
 */
package connection;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public interface ConnectionListener {
    void onConnected(Bundle connectionHint);

    void onConnectionFailed(ConnectionResult connectionResult);
}
