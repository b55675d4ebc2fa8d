// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which no registry serves: a plain stand-in
// with no ad service behind it; each load answers on the main thread with one placeholder ad (a view showing
// "AD"). It pays nothing and decides nothing for the app.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * A splash ad: once its view is on screen it reports show, then after a short countdown its time over;
 * taken off screen before that, it reports nothing more.
 */
public class TTSplashAd {

    /**
     * How long the placeholder stays on screen before its time is over.
     */
    static final long SHOW_MILLIS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView splashView;
    private AdInteractionListener listener;

    TTSplashAd(Context context) {
        splashView = new TextView(context);
        splashView.setText("AD");
        splashView.setGravity(Gravity.CENTER);
        splashView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onAdShow(splashView, getInteractionType());
                        }
                    }
                });
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onAdTimeOver();
                        }
                    }
                }, SHOW_MILLIS);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                handler.removeCallbacksAndMessages(null);
            }
        });
    }

    public View getSplashView() {
        return splashView;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The placeholder opens nothing: not TTAdConstant.INTERACTION_TYPE_DOWNLOAD.
     */
    public int getInteractionType() {
        return 0;
    }

    /**
     * The placeholder downloads nothing, so the listener is never called.
     */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
