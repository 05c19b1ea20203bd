// Stand-in for the Pangle ad SDK, which no registry serves: it answers every load with no ad
// unless a test sets TTAdSdk.fill, and then hands over placeholder ads.
package com.bytedance.sdk.openadsdk;

public class AdSlot {

    public static class Builder {
        public Builder setCodeId(String codeId) { return this; }
        public Builder setAdCount(int count) { return this; }
        public Builder setExpressViewAcceptedSize(float width, float height) { return this; }
        public Builder setImageAcceptedSize(int width, int height) { return this; }
        public Builder setAdLoadType(TTAdLoadType type) { return this; }

        public AdSlot build() {
            return new AdSlot();
        }
    }
}
