// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which no registry serves: a plain stand-in
// with no ad service behind it; each load answers on the main thread with one placeholder ad (a view showing
// "AD"). It pays nothing and decides nothing for the app.
package com.bytedance.sdk.openadsdk;

/**
 * What an ad request asks for. The stand-in uses the express view size (reported on render) and the reward
 * name and amount (reported on reward); the other settings would only go to an ad service.
 */
public class AdSlot {

    float expressViewWidth;
    float expressViewHeight;
    String rewardName;
    int rewardAmount;

    AdSlot() {
    }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setSupportDeepLink(boolean supportDeepLink) {
            return this;
        }

        public Builder setAdCount(int adCount) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.expressViewWidth = width;
            slot.expressViewHeight = height;
            return this;
        }

        public Builder setRewardName(String rewardName) {
            slot.rewardName = rewardName;
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            slot.rewardAmount = rewardAmount;
            return this;
        }

        public Builder setUserID(String userId) {
            return this;
        }

        public Builder setMediaExtra(String mediaExtra) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
