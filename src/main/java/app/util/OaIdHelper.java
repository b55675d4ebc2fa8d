package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

/**
 * Reports the device's advertising id to a listener. No OAID SDK is on the class path, so the id
 * reported is the Android ID.
 */
public class OaIdHelper {

    public final Context context;

    public interface OnIdsAvailableListener {
        void onIdsAvailable(String oaid);
    }

    public OaIdHelper(Context context) {
        this.context = context;
    }

    @SuppressLint("HardwareIds")
    public void getOaIds(OnIdsAvailableListener listener) {
        // The listener is called at once, on the calling thread. The id can be null where the
        // device has no Android ID set.
        listener.onIdsAvailable(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }
}
