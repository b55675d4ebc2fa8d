/*
 * Tests ChannelUtil.getChannel, which caches the channel in a static field. With no channel entry
 * it falls back to "qiqu". Otherwise it takes the name that follows META-INF/channel_ in the APK
 * at sourceDir and keeps it tied to the app's version code through the default shared preferences.
 */
package app.util;

import static com.velrelio.qiqu.TestSupport.app;
import static org.junit.Assert.*;

import android.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ChannelUtilTest {

    @Before
    public void setUp() {
        // Clears the static cache, which would otherwise carry an earlier test's channel.
        ChannelUtil.channel = null;
    }

    /** Rule: the APK's META-INF/channel_ entry names the channel, kept for this version; else "qiqu". */
    @Test
    public void channelFromTheApkIsKeptForThisVersionOnly() throws Exception {
        assertEquals("qiqu", ChannelUtil.getChannel(app()));
        File apk = File.createTempFile("channel", ".apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            // An entry name alone is enough; its text after channel_ becomes the channel.
            zip.putNextEntry(new ZipEntry("META-INF/channel_huawei_2"));
        }
        String sourceDir = app().getApplicationInfo().sourceDir;
        app().getApplicationInfo().sourceDir = apk.getPath();
        assertEquals("huawei_2", ChannelUtil.getChannel(app()));
        // sourceDir is restored and the temp APK deleted, so the later calls can only get the
        // channel from what was stored.
        app().getApplicationInfo().sourceDir = sourceDir;
        apk.delete();

        ChannelUtil.channel = null;
        // With the cache cleared and the APK gone, the channel still comes back, because the saved
        // channel_version matches the current version code.
        assertEquals("huawei_2", ChannelUtil.getChannel(app()));
        PreferenceManager.getDefaultSharedPreferences(app()).edit()
                .putInt("channel_version", ChannelUtil.getVersionCode(app()) + 1).commit();
        ChannelUtil.channel = null;
        assertEquals("qiqu", ChannelUtil.getChannel(app()));
    }
}
