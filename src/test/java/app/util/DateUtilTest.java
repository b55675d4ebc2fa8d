/*
 * Checks that DateUtil formats a record time given in seconds the same way as one given in
 * milliseconds.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class DateUtilTest {

    /** Rule: record times in seconds or milliseconds show the same local date and time. */
    @Test
    public void secondsAndMillisecondsShowTheSameTime() {
        TimeZone zone = TimeZone.getDefault();
        // Pins the zone so the expected local strings hold on any machine; the finally block puts
        // the old default back.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"));
        try {
            assertEquals("2024-05-01 08:00", DateUtil.formatDateTime(1714521600L));
            // The same instant times 1000 as milliseconds; both values must give the identical
            // string.
            assertEquals("2024-05-01 08:00", DateUtil.formatDateTime(1714521600000L));
            assertEquals("2024-05-01", DateUtil.formatDate(1714521600000L));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
