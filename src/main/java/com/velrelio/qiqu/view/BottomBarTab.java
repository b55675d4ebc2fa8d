package com.velrelio.qiqu.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import androidx.core.content.ContextCompat;

import com.velrelio.qiqu.R;

/**
 * 底部选项卡
 *
 */

public class BottomBarTab extends FrameLayout {

    /**
     * 当前选项卡索引（在主容器中的索引）
     */
    public int tabPosition = -1;
    public Context context;
    public ImageView icon;
    public TextView title;
    /**
     * 标签新消息数量
     */
    public TextView unreadBadge;

    public BottomBarTab(Context context, @DrawableRes int icon, CharSequence title) {
        this(context, null, icon, title);
    }

    public BottomBarTab(Context context, AttributeSet attrs, @DrawableRes int icon, CharSequence title) {
        this(context, attrs, 0, icon, title);
    }

    public BottomBarTab(Context context, AttributeSet attrs, int defStyleAttr, @DrawableRes int icon, CharSequence title) {
        super(context, attrs, defStyleAttr);
        init(context, icon, title);
    }

    public final void init(Context context, @DrawableRes int icon, CharSequence title) {
        this.context = context;
        // The theme's borderless selectable background gives click feedback on the tab; the
        // TypedArray is recycled once the drawable is read.
        TypedArray typedArray = context.obtainStyledAttributes(new int[]{R.attr.selectableItemBackgroundBorderless});
        Drawable drawable = typedArray.getDrawable(0);
        setBackgroundDrawable(drawable);
        typedArray.recycle();

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER);
        LayoutParams linearParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        linearParams.gravity = Gravity.CENTER;
        linearLayout.setLayoutParams(linearParams);

        this.icon = new ImageView(context);
        // 27dp converted to pixels and truncated; at density 3.0 the icon is 81 px square.
        int imgWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 27,
                getResources().getDisplayMetrics());
        LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(imgWidth, imgWidth);
        this.icon.setImageResource(icon);
        this.icon.setLayoutParams(imgParams);
        this.icon.setColorFilter(ContextCompat.getColor(context, R.color.tab_unselect));
        linearLayout.addView(this.icon);

        this.title = new TextView(context);
        this.title.setText(title);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        textParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                getResources().getDisplayMetrics());
        // setTextSize with one argument uses sp, so the title scales with the user's font size.
        this.title.setTextSize(10f);
        this.title.setTextColor(ContextCompat.getColor(context, R.color.tab_unselect));
        this.title.setLayoutParams(textParams);

        linearLayout.addView(this.title);
        addView(linearLayout);

        //角标的最小宽度（同时作为高度）和左右内边距
        int badgeSize = dpToPx(context, 20f);
        int badgePadding = dpToPx(context, 5f);

        unreadBadge = new TextView(context);
        unreadBadge.setBackgroundResource(R.drawable.bg_unread_badge);
        unreadBadge.setMinWidth(badgeSize);
        unreadBadge.setTextColor(Color.WHITE);
        unreadBadge.setPadding(badgePadding, 0, badgePadding, 0);
        unreadBadge.setGravity(Gravity.CENTER);
        // Height is fixed at badgeSize and minimum width equals it, so a one-digit badge is as
        // wide as it is tall and longer text widens it.
        LayoutParams unreadParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                badgeSize);
        // Centered, then shifted by the margins: 17dp to the right and 14dp up from the tab's
        // center.
        unreadParams.gravity = Gravity.CENTER;
        unreadParams.leftMargin = dpToPx(context, 17f);
        unreadParams.bottomMargin = dpToPx(context, 14f);
        unreadBadge.setLayoutParams(unreadParams);
        // Stays hidden until setUnreadCount gets a positive number.
        unreadBadge.setVisibility(GONE);
        addView(unreadBadge);
    }

    public int getTabPosition() {
        return tabPosition;
    }

    /**
     * 获取当前未读数
     */
    public int getUnreadCount() {
        // Reads back what setUnreadCount wrote: empty text gives 0, "99+" gives 99 even when the
        // real count was higher, and text that does not parse gives 0.
        if (TextUtils.isEmpty(unreadBadge.getText()))
            return 0;
        if (unreadBadge.getText().toString().equals("99+")) {
            return 99;
        }

        int count = 0;
        try {
            count = Integer.valueOf(unreadBadge.getText().toString());
        } catch (Exception e) {
        }

        return count;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Icon tint and title color follow the selected state; super keeps the view's own selected
        // flag.
        if (selected) {
            icon.setColorFilter(ContextCompat.getColor(context, R.color.tab_select));
            title.setTextColor(ContextCompat.getColor(context, R.color.tab_select));
        } else {
            icon.setColorFilter(ContextCompat.getColor(context, R.color.tab_unselect));
            title.setTextColor(ContextCompat.getColor(context, R.color.tab_unselect));
        }
    }

    public void setTabPosition(int position) {
        this.tabPosition = position;
        // Tab 0 starts selected, matching the initial currentPosition of 0 in BottomBar.
        if (position == 0) {
            setSelected(true);
        }
    }

    /**
     * 设置选项卡未读消息数量
     *
     * @param number 数量
     */
    public void setUnreadCount(int number) {
        // Zero and negative counts store "0" and hide the badge; counts above 99 show "99+", e.g.
        // 150 shows "99+".
        if (number <= 0) {
            unreadBadge.setText(String.valueOf(0));
            unreadBadge.setVisibility(GONE);
        } else {
            unreadBadge.setVisibility(VISIBLE);
            if (number > 99) {
                unreadBadge.setText("99+");
            } else {
                unreadBadge.setText(String.valueOf(number));
            }
        }
    }

    /**
     * dp转px
     */
    public final int dpToPx(Context context, float value) {
        // Uses the screen density and truncates the result; 2.5dp at density 3.0 gives 7 px, not
        // 7.5.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
