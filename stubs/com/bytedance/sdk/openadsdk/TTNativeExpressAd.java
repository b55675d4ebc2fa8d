// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which no registry serves: a plain stand-in
// with no ad service behind it; each load answers on the main thread with one placeholder ad (a view showing
// "AD"). It pays nothing and decides nothing for the app.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A template (express) ad: render() hands its view to the interaction listener. The view shows "AD" and a close
 * control ("×") that reports one dislike reason to the dislike callback, as the SDK's own dislike template does.
 */
public class TTNativeExpressAd {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final FrameLayout expressView;
    private final AdSlot adSlot;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;

    TTNativeExpressAd(Context context, AdSlot adSlot) {
        this.adSlot = adSlot;
        expressView = new FrameLayout(context);
        TextView ad = new TextView(context);
        ad.setText("AD");
        ad.setGravity(Gravity.CENTER);
        expressView.addView(ad);
        TextView close = new TextView(context);
        close.setText("×");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dislikeCallback != null) {
                    dislikeCallback.onSelected(0, "不感兴趣");
                }
            }
        });
        expressView.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Reports the rendered view, at the size the slot accepted, on the main thread.
     */
    public void render() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRenderSuccess(expressView, adSlot.expressViewWidth, adSlot.expressViewHeight);
                }
            }
        });
    }

    /**
     * Drops the listener and any callback not yet delivered.
     */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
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

    /**
     * The placeholder has no dislike reasons.
     */
    public List<FilterWord> getFilterWords() {
        return new ArrayList<>();
    }

    /**
     * The placeholder's close control reports through the dislike callback, so this dialog is never shown.
     */
    public void setDislikeDialog(TTDislikeDialogAbstract dislikeDialog) {
    }

    /**
     * Tapping the placeholder's close control calls the callback's onSelected with one reason.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
