// Stand-in for the Pangle ad SDK, which no registry serves: it answers every load with no ad
// unless a test sets TTAdSdk.fill, and then hands over placeholder ads.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
