/*
 * Checks that UserManager treats a saved user as logged in only when an Authorization token is
 * stored, and drops the user otherwise. It also checks that getUserModel returns an empty model
 * rather than null, both after that drop and after clearData.
 */
package com.velrelio.qiqu.manager;

import static org.junit.Assert.*;

import com.velrelio.qiqu.model.UserModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.KeyValueStore;

@RunWith(RobolectricTestRunner.class)
public class UserManagerTest {

    /** Rule: a user without token is no login and is cleared; getUserModel is never null; verifying keeps the user. */
    @Test
    public void loginNeedsTheTokenAndTheUserIsNeverNull() {
        UserManager manager = UserManager.getInstance();
        UserModel user = new UserModel();
        user.setNickname("小橘");
        // No token is stored yet, so saving clears the user instead of keeping it.
        manager.saveDb(user);
        assertFalse(manager.isLogin());
        // The stored user entry is left empty.
        assertEquals("", KeyValueStore.getString(UserManager.PreferenceKey, ""));
        assertNull(manager.getUserModel().getNickname());

        // With the token in the store, the same save keeps the user.
        KeyValueStore.put("Authorization", "token");
        manager.saveDb(user);
        // Setting the verified flag leaves the saved nickname in place.
        manager.setIsVerified(true);
        assertTrue(manager.isLogin());
        assertEquals("小橘", manager.getUserModel().getNickname());
        assertTrue(manager.getUserModel().isIsVerified());
        // clearData logs out. getUserModel still returns a model, with no nickname.
        manager.clearData();
        assertFalse(manager.isLogin());
        assertNull(manager.getUserModel().getNickname());
    }
}
