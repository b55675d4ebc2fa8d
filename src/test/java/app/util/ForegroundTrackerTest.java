/*
 * Checks the timing of ForegroundTracker's listener calls. ForegroundTracker reports foreground on
 * a resume after a background state. It reports background only after a 600 ms delay from the last
 * pause, and that delay is measured on the main looper's clock.
 */
package app.util;

import static com.velrelio.qiqu.TestSupport.*;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ForegroundTrackerTest {

    /** Rule: background 600 ms after the last pause, foreground on the next resume; switching screens is neither. */
    @Test
    public void backgroundAfterThePauseDelayForegroundOnResume() {
        List<String> events = new ArrayList<>();
        // Drops the singleton so the listener sits on a fresh tracker with no earlier state.
        ForegroundTracker.instance = null;
        ForegroundTracker.getInstance(app()).addListener(new ForegroundTracker.LifecycleListener() {
            @Override
            public void onBackground() {
                events.add("background");
            }

            @Override
            public void onForeground() {
                events.add("foreground");
            }
        });
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        // The first activity's resume counts as coming to the foreground.
        assertEquals(Arrays.asList("foreground"), events);
        screen.pause();
        // 599 ms is one short of the delay, so no background yet; one more millisecond fires it.
        idle(599);
        assertEquals(1, events.size());
        idle(1);
        assertEquals(Arrays.asList("foreground", "background"), events);
        screen.resume();
        assertEquals(Arrays.asList("foreground", "background", "foreground"), events);

        screen.pause();
        idle(300);
        // A second activity resumes 300 ms into the delay and cancels the pending background.
        // Since the app never went to the background, no foreground is reported either, and the
        // count stays at three.
        Robolectric.buildActivity(Activity.class).setup();
        idle(1000);
        assertEquals(3, events.size());
    }
}
