/*
 * Shows the SDK's dislike dialog as a list of feedback words and reports the tapped word to a
 * listener. The constructor flattens nested options into leaf words once. FilterWordAdapter
 * renders that flat list as centred black text rows in the list view whose id is handed to the
 * base class. A tap dismisses the dialog and then calls the listener with the word, or with null
 * if the word cannot be read.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.dislike.TTDislikeListView;
import com.velrelio.qiqu.R;

import java.util.ArrayList;
import java.util.List;

public class DislikeDialog extends TTDislikeDialogAbstract {
    /**
     * Never null, because flattenWords returns a list even for null input, so the adapter's null
     * checks just yield zero rows.
     */
    public final List<FilterWord> filterWords;
    /**
     * Null until setListener is called; a tap then only dismisses the dialog.
     */
    public ItemClickListener listener;

    public interface ItemClickListener {
        void onItemClick(FilterWord filterWord);
    }

    public DislikeDialog(Context context, List<FilterWord> filterWords) {
        super(context);
        this.filterWords = flattenWords(filterWords);
    }

    /**
     * 将带有二级选项的筛选词展开为其叶子选项
     */
    public final List<FilterWord> flattenWords(List<FilterWord> src) {
        // Only leaf words are kept and parent words are dropped: for [A, B], where B has options
        // [C, D], the result is [A, C, D]; a null source gives an empty list.
        List<FilterWord> result = new ArrayList<>();
        if (src != null) {
            for (FilterWord word : src) {
                if (word.hasSecondOptions()) {
                    // Recurses once per nesting level; a null options list adds nothing because of
                    // the null check above.
                    result.addAll(flattenWords(word.getOptions()));
                } else {
                    result.add(word);
                }
            }
        }
        return result;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_dislike;
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return null;
    }

    @Override
    public int[] getTTDislikeListViewIds() {
        // This id must match the list view looked up in onCreate, so the base class and the
        // adapter work on the same view.
        return new int[]{R.id.lv_dislike};
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TTDislikeListView lvDislike = findViewById(R.id.lv_dislike);
        lvDislike.setAdapter(new FilterWordAdapter());
        lvDislike.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismissal comes first, so the dialog closes whether or not a listener is set or
                // the item lookup fails.
                dismiss();
                FilterWord dislikeInfo = null;
                // The listener is read at tap time, so one set after the dialog is created is
                // still used.
                if (getListener(DislikeDialog.this) != null) {
                    try {
                        // A failing cast or lookup is swallowed, and dislikeInfo stays null for
                        // the callback.
                        dislikeInfo = (FilterWord) parent.getAdapter().getItem(position);
                    } catch (Throwable throwable) {
                        // 读取失败时以 null 回调
                    }
                    getListener(DislikeDialog.this).onItemClick(dislikeInfo);
                }
            }
        });
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public static ItemClickListener getListener(DislikeDialog dialog) {
        return dialog.listener;
    }

    public class FilterWordAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return filterWords == null ? 0 : filterWords.size();
        }

        @Override
        public Object getItem(int position) {
            return filterWords == null ? null : filterWords.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FilterWord item = (FilterWord) getItem(position);
            // A new TextView is built on every call and convertView is ignored; padding is 40
            // pixels on each side.
            TextView textView = new TextView(getContext());
            textView.setPadding(40, 40, 40, 40);
            textView.setTextColor(Color.BLACK);
            textView.setGravity(Gravity.CENTER);
            textView.setText(item.getName());
            return textView;
        }
    }
}
