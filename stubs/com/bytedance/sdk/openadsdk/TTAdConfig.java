// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which no registry serves: a plain stand-in
// with no ad service behind it; each load answers on the main thread with one placeholder ad (a view showing
// "AD"). It pays nothing and decides nothing for the app.
package com.bytedance.sdk.openadsdk;

/**
 * The SDK settings; the stand-in has no ad service to send them to.
 */
public class TTAdConfig {

    TTAdConfig() {
    }

    public static class Builder {

        public Builder appId(String appId) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
