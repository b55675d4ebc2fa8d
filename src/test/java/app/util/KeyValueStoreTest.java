/*
 * Checks that KeyValueStore's different put and get methods all reach the same underlying store.
 */
package app.util;

import static com.velrelio.qiqu.TestSupport.app;
import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeyValueStoreTest {

    /** Rule: every form the app writes with is read by every form it reads with, kept across a restart. */
    @Test
    public void allFormsShareOneStore() {
        // Each value goes in through a different writer method, so each reader below also crosses
        // from a different method.
        KeyValueStore.save("IP", "10.0.0.8");
        KeyValueStore.put("Authorization", "token");
        KeyValueStore.putString("OaId", "a1b2");
        KeyValueStore.putBoolean("guide", true);
        KeyValueStore.putLong("time", 42L);
        // Re-running init reloads the store as a restarted app would.
        KeyValueStore.init(app());
        assertEquals("10.0.0.8", KeyValueStore.getString("IP", ""));
        assertEquals("token", KeyValueStore.get("Authorization", ""));
        assertEquals("a1b2", KeyValueStore.get("OaId", ""));
        assertTrue(KeyValueStore.getBoolean("guide", false));
        assertEquals(42L, KeyValueStore.getLong("time", 0L));
        // remove takes several keys at once.
        KeyValueStore.remove("IP", "Authorization");
        // Both keys are read at once; joined, they give "" only if each is gone.
        assertEquals("", KeyValueStore.getString("IP", "") + KeyValueStore.get("Authorization", ""));
        assertEquals("a1b2", KeyValueStore.getString("OaId", ""));
    }
}
