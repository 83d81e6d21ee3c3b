// Stand-in for the Facebook SDK's bolts AppLinks (bolts), part of a sign-in and analytics service
// that is not rebuilt here: app links do nothing, so no inbound intent carries a target.
package bolts;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class AppLinks {
    public static Uri getTargetUrlFromInboundIntent(Context context, Intent intent) {
        // Always null here, even for an intent carrying app link data.
        return null;
    }
}
