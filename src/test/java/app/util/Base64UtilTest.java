package app.util;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

@RunWith(RobolectricTestRunner.class)
public class Base64UtilTest {

    /** Rule: long Chinese text encodes to one line that decodes back, here and as a plain Base64 reader. */
    @Test
    public void longChineseTextRoundTripsOnOneLine() {
        String text = "游戏里的红包领取后余额没有变化，请尽快处理，谢谢！我的账号是一零零零一。";
        String coded = Base64Util.encodeBase64(text);
        // The encoding must stay on one line. A line-wrapping encoder would insert "\n" into text
        // this long, and java.util.Base64's basic decoder rejects that.
        assertFalse(coded.contains("\n"));
        assertEquals(text, Base64Util.decodeBase64(coded));
        assertEquals(text, new String(Base64.getDecoder().decode(coded), StandardCharsets.UTF_8));
    }
}
