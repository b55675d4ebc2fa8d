/*
 * Robolectric test of MoneyAdapter's rows. The row helper inflates a row and flattens it into a
 * single string made of the highlight state, the tag, the amount and the net amount. The same
 * three amounts, with a 0.02 service rate, are checked first unselected and then selected. The
 * last part passes a used view back as convertView to prove that the profit text and the tag are
 * reset when a row is reused.
 */
package app.adapter;

import static com.velrelio.qiqu.TestSupport.app;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velrelio.qiqu.R;
import com.velrelio.qiqu.model.MoneyModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Amount rows: the first-time and level tags, the highlight and the net amount follow the selection, also in recycled rows. */
@RunWith(RobolectricTestRunner.class)
public class MoneyAdapterTest {

    /**
     * The helper returns "[on]" or "[off]" for the background resource, then the tag text only
     * while the tag is visible, then the money text and the profit text, all joined with "|". A
     * fresh parent and a null convertView force a new inflation.
     */
    private static String row(MoneyAdapter adapter, int position) {
        View view = adapter.getView(position, null, new FrameLayout(app()));
        TextView tag = view.findViewById(R.id.tag_text);
        int background = shadowOf(view.findViewById(R.id.layout).getBackground()).getCreatedFromResId();
        return (background == R.drawable.lin_h_blackground ? "[on]" : "[off]")
                + (tag.getVisibility() == View.VISIBLE ? tag.getText() : "")
                + "|" + ((TextView) view.findViewById(R.id.money_text)).getText()
                + "|" + ((TextView) view.findViewById(R.id.profit_text)).getText();
    }

    @Test
    public void selectedAndUnselectedRows() {
        List<MoneyModel> models = new ArrayList<>();
        for (String money : new String[]{"0.3", "2", "5"}) {
            MoneyModel model = new MoneyModel();
            model.setMoney(money);
            models.add(model);
        }
        // The third argument is the rate deducted from the amount to get the net amount.
        MoneyAdapter adapter = new MoneyAdapter(app(), models, 0.02);
        assertEquals("[off]首次| 0.3元 |", row(adapter, 0));
        assertEquals("[off]解锁30级猫咪| 2元 |", row(adapter, 1));
        // While unselected, no row shows a net amount. Only the first two rows carry a tag.
        assertEquals("[off]| 5元 |", row(adapter, 2));
        for (MoneyModel model : models) {
            model.setCheck(true);
        }
        // Once selected, the tags are hidden. The first row, 0.3, still shows no net amount,
        // unlike the others.
        assertEquals("[on]| 0.3元 |", row(adapter, 0));
        // The net amount here is 2 × (1 − 0.02) = 1.96, shown with two decimals.
        assertEquals("[on]| 2元 | 实际到账1.96元 ", row(adapter, 1));
        // The same rule gives 5 × 0.98 = 4.9, formatted as 4.90.
        assertEquals("[on]| 5元 | 实际到账4.90元 ", row(adapter, 2));

        FrameLayout parent = new FrameLayout(app());
        View credited = adapter.getView(2, null, parent);
        // Row 2's view is reused for row 0, which shows no net amount, so leftover profit text
        // would fail this check.
        assertEquals("a recycled row drops the amount it credited", "",
                ((TextView) adapter.getView(0, credited, parent).findViewById(R.id.profit_text)).getText().toString());
        // Unchecking row 0 brings its tag back, so the reused view carries a visible tag into row
        // 2.
        models.get(0).setCheck(false);
        View tagged = adapter.getView(0, null, parent);
        assertEquals("a recycled row drops the tag", View.GONE, adapter.getView(2, tagged, parent).findViewById(R.id.tag_text).getVisibility());
    }
}
