// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which no registry serves: a plain stand-in
// with no ad service behind it; each load answers on the main thread with one placeholder ad (a view showing
// "AD"). It pays nothing and decides nothing for the app.
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {

    /**
     * Interaction type of an ad that downloads an app.
     */
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;

    private TTAdConstant() {
    }

    /**
     * Where a reward video is shown.
     */
    public enum RitScenes {
        CUSTOMIZE_SCENES
    }
}
