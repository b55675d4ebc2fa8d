/*
 * A Robolectric test of AESUtil's Base64 wrappers. A Chinese JSON text and the empty text each
 * encrypt to a single line and decrypt back unchanged, while Base64 text that is not a ciphertext
 * makes decryption throw.
 */
package com.velrelio.qiqu.utils.encryption;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AESUtilTest {

    /** Rule: text round-trips through one unwrapped Base64 line; text that is no ciphertext throws. */
    @Test
    public void roundTripsOnOneLineAndRejectsForeignText() {
        String json = "{\"userName\":\"张三\",\"feedBackMsg\":\"游戏里的红包领取后余额没有变化，请尽快处理，谢谢！\"}";
        String sign = AESUtil.encryptString2Base64(json);
        assertFalse(sign.contains("\n"));
        assertEquals(json, AESUtil.decryptBase642String(sign));
        // The empty text must round-trip too, not fail or come back as null.
        assertEquals("", AESUtil.decryptBase642String(AESUtil.encryptString2Base64("")));
        try {
            // Only an IllegalStateException lands in the catch; any other exception type escapes
            // it and fails the test.
            AESUtil.decryptBase642String("bm90IGEgY2lwaGVy");
            fail("foreign text decrypted");
        } catch (IllegalStateException expected) {
        }
    }
}
