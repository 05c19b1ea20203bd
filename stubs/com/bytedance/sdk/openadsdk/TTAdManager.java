// Stand-in for the Pangle ad SDK, which no registry serves: it answers every load with no ad
// unless a test sets TTAdSdk.fill, and then hands over placeholder ads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /** The real SDK may ask the device for permissions here; the stand-in needs none. */
    public void requestPermissionIfNecessary(Context context) {
    }
}
