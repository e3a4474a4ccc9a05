/*
 * On any broadcast it reads the active network and, only when one exists and is connected, asks
 * Utils to play the bound service, which skips a stream that is already playing.
 */
package androidx;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Plays the bound stream again when the network is connected. */
public final class NetworkReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        if (network != null && network.isConnected()) {
            Utils.resumePlayback();
        }
    }
}
