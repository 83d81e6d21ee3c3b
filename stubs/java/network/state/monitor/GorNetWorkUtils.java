// Stand-in for the network-state monitor behind network.state.monitor (not published anywhere):
// watches the default network from the start of the app and logs when it comes and goes.
package network.state.monitor;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.util.Log;

public class GorNetWorkUtils {
    private static final String TAG = "GorNetWorkUtils";
    private static boolean sStarted;

    public static synchronized void init(Application application) {
        if (sStarted) return;
        ConnectivityManager manager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) return;
        manager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                Log.i(TAG, "network available");
            }

            @Override
            public void onLost(Network network) {
                Log.i(TAG, "network lost");
            }
        });
        sStarted = true;
    }
}
