package com.velrelio.qiqu.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部导航栏
 *
 */

public class BottomBar extends LinearLayout {
    /**
     * 选项卡列表
     */
    public List<BottomBarTab> tabs;

    /**
     * 当前被选中的索引
     */
    public int currentPosition = 0;

    public LinearLayout tabContainer;
    /**
     * 选中时回调
     */
    public OnTabSelectedListener onTabSelectedListener;
    /**
     * 每个tab均分布局参数
     */
    public LayoutParams tabLayoutParams;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.tabs = new ArrayList<>();
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);
        tabContainer = new LinearLayout(context);
        tabContainer.setBackgroundColor(Color.WHITE);
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams containerParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(tabContainer, containerParams);

        // Width 0 with weight 1 splits the row evenly; this one params object is shared by every
        // tab.
        tabLayoutParams = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        tabLayoutParams.weight = 1;
    }

    /**
     * 增加一个tab
     */
    public BottomBar addTab(BottomBarTab tab) {
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a click changes nothing, not even the highlight.
                if (onTabSelectedListener == null)
                    return;

                final int position = tab.getTabPosition();
                // Clicking the already selected tab only reports a reselect and leaves selection
                // state as it is.
                if (currentPosition == position) {
                    onTabSelectedListener.onTabReselected(position);
                } else {
                    // The listener hears the new selection before the old tab is unselected, and
                    // currentPosition still holds the old index for both callbacks.
                    onTabSelectedListener.onTabSelected(position, currentPosition);
                    tab.setSelected(true);
                    onTabSelectedListener.onTabUnselected(currentPosition);
                    tabs.get(currentPosition).setSelected(false);
                    currentPosition = position;
                }
            }
        });

        // The position is the child count before adding, so tabs are numbered 0, 1, 2 in add
        // order, and setTabPosition marks tab 0 selected as it is numbered.
        tab.setTabPosition(tabContainer.getChildCount());
        tab.setLayoutParams(tabLayoutParams);

        tabContainer.addView(tab);
        // tabs and tabContainer grow in the same order, so one position indexes both.
        this.tabs.add(tab);

        return this;
    }

    public void setCurrentItem(final int position) {
        // Posted to the view's message queue, so the click runs later, not inside this call;
        // performClick goes through the same handler as a tap, so the listener is notified.
        tabContainer.post(new Runnable() {
            @Override
            public void run() {
                tabContainer.getChildAt(position).performClick();
            }
        });
    }

    /**
     * 设置选项卡选中事件监听
     */
    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.onTabSelectedListener = listener;
    }

    /**
     * 根据索引获取选项卡，索引从0开始
     */
    public BottomBarTab getTab(int position) {
        // Positions at or past the number of tabs return null.
        if (tabs.size() <= position)
            return null;
        return tabs.get(position);
    }

    /**
     * 获取当前选中的索引
     */
    public int getCurrentItemPosition() {
        return currentPosition;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The state is expected to be the SavedState built by onSaveInstanceState below.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());

        // Only the highlight is swapped on restore; no listener callback fires.
        if (currentPosition != savedState.savedPosition) {
            tabContainer.getChildAt(currentPosition).setSelected(false);
            tabContainer.getChildAt(savedState.savedPosition).setSelected(true);
        }
        currentPosition = savedState.savedPosition;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable parcelable = super.onSaveInstanceState();
        return new SavedState(parcelable, currentPosition);
    }

    public interface OnTabSelectedListener {
        /**
         * 选中时回调
         *
         * @param newTabPosition     最新选中的位置
         * @param prevSelectPosition 上一个被选择的位置
         */
        void onTabSelected(int newTabPosition, int prevSelectPosition);

        /**
         * 选中被取消
         *
         * @param prevSelectPosition 上一次选中的索引
         */
        void onTabUnselected(int prevSelectPosition);

        /**
         * 重复选中回调
         *
         * @param currentPosition 当前选中的索引
         */
        void onTabReselected(int currentPosition);
    }

    /**
     * Carries the selected index across save and restore; the Parcel constructor must read fields
     * in the same order writeToParcel writes them.
     */
    public static class SavedState extends BaseSavedState {
        public int savedPosition;

        public SavedState(Parcelable superState, int savedPosition) {
            super(superState);
            this.savedPosition = savedPosition;
        }

        public SavedState(Parcel in) {
            super(in);
            savedPosition = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(savedPosition);
        }

        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

}
