// Stand-in for Google Mobile Ads (com.google.android.gms.ads), an ad service that is not rebuilt here:
// the state of the SDK's adapters (there are none here).
package com.google.android.gms.ads.initialization;

import java.util.Map;

public class InitializationStatus {
    private final Map<String, Object> mAdapterStatusMap;

    public InitializationStatus(Map<String, Object> adapterStatusMap) {
        mAdapterStatusMap = adapterStatusMap;
    }

    public Map<String, Object> getAdapterStatusMap() {
        return mAdapterStatusMap;
    }
}
