/*
 * Checks JsonUtil.fromJsonList with NoticeModel rows, with empty and null input, and with broken
 * JSON.
 */
package app.util;

import static org.junit.Assert.*;

import com.alibaba.fastjson.JSONException;
import com.velrelio.qiqu.model.NoticeModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JsonUtilTest {

    /** Rule: fromJsonList gives a list for rows, an empty list for nothing, and throws on bad JSON. */
    @Test
    public void fromJsonListIsNeverNull() {
        JsonUtil json = JsonUtil.getInstance();
        List<NoticeModel> rows = json.fromJsonList("[{\"noticeId\":1,\"title\":\"公告\",\"time\":1714521600000}]", NoticeModel.class);
        assertEquals("公告", rows.get(0).getTitle());
        // A millisecond value too large for an int still comes through as a long.
        assertEquals(1714521600000L, rows.get(0).getTime());
        // An empty string, the literal null and an empty array all yield an empty list, not null.
        assertTrue(json.fromJsonList("", NoticeModel.class).isEmpty());
        assertTrue(json.fromJsonList("null", NoticeModel.class).isEmpty());
        assertTrue(json.fromJsonList("[]", NoticeModel.class).isEmpty());
        try {
            // Truncated JSON is reported as fastjson's JSONException rather than being swallowed
            // into an empty list.
            json.fromJsonList("[{\"title\":", NoticeModel.class);
            fail("bad JSON parsed");
        } catch (JSONException expected) {
        }
    }
}
