/*
 * Passes every message that reaches the main thread's looper to the Callback given at
 * construction, so an owner can handle messages without subclassing Handler; a null callback fails
 * only when the first message arrives.
 */
package app.common.core.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * A main-thread Handler that passes every message to its owner.
 */
public class MessageHandler extends Handler {

    public interface Callback {
        void handleMessage(Message msg);
    }

    public final Callback callback;

    public MessageHandler(Callback callback) {
        super(Looper.getMainLooper());
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        callback.handleMessage(msg);
    }
}
