/*
 * Tracks whether the app is in the foreground by watching activity resume and pause events for the
 * whole Application, and notifies registered listeners of each change. A resume marks the app
 * foreground at once and notifies only if it had been in the background. A pause schedules a check
 * 600 ms later that declares background only if no activity resumed in between. Because of that
 * delay, moving from one activity to the next does not report a trip to the background.
 */
package app.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Single instance, created and registered with the Application by the first getInstance call.
     */
    public static ForegroundTracker instance;
    public boolean foreground = false;
    public boolean paused = true;

    /**
     * Created with no Looper argument, so it posts to the looper of the thread that first builds
     * the tracker, and that thread must have one.
     */
    public Handler handler = new Handler();
    /**
     * Copy-on-write, so listeners may be added while a notification loop is iterating.
     */
    public List<LifecycleListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * The pending background check, kept so a later resume or pause can cancel it.
     */
    public Runnable backgroundCheck;

    public interface LifecycleListener {
        void onBackground();
        void onForeground();
    }
    public static ForegroundTracker getInstance(Application application) {
        if (instance == null) {
            instance = new ForegroundTracker();
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public void addListener(LifecycleListener listener) {
        listeners.add(listener);
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        paused = false;
        boolean wasInBackground = !foreground;
        foreground = true;
        if (backgroundCheck != null) {
            // Cancels a pending check, so a pause followed by a resume within 600 ms never reports
            // background.
            handler.removeCallbacks(backgroundCheck);
        }
        if (wasInBackground) {
            for (LifecycleListener l : listeners) {
                // A throwing listener is ignored so the remaining listeners are still notified.
                try {
                    l.onForeground();
                } catch (Exception e) {

                }
            }
        }

    }

    @Override
    public void onActivityPaused(Activity activity) {
        paused = true;
        if (backgroundCheck != null) {
            handler.removeCallbacks(backgroundCheck);
        }
        // The check rereads both flags when it runs, so a resume that came first leaves foreground
        // unchanged.
        handler.postDelayed(backgroundCheck = new Runnable() {
            @Override
            public void run() {
                if (foreground && paused) {
                    foreground = false;
                    for (LifecycleListener l : listeners) {
                        try {
                            l.onBackground();
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }, 600);
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

}
