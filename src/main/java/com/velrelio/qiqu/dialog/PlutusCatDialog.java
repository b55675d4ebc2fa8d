/*
 * A dialog with no data and one close control, shown without a title at four fifths of the screen
 * width with the style animation. newInstance passes an empty Bundle. viewOnClick only dismisses,
 * and a tap outside also closes the dialog.
 */
package com.velrelio.qiqu.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.OnClick;

import com.velrelio.qiqu.R;

import app.base.BaseDialogFragment;
import app.util.AppUtils;

public class PlutusCatDialog extends BaseDialogFragment {


    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dia_plutus_cat;
    }

    public static PlutusCatDialog newInstance() {
        Bundle args = new Bundle();
        PlutusCatDialog fragment = new PlutusCatDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.Widget_Dialog_Animation);


    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Integer division truncates before the multiply: a 720-pixel screen gives 720 / 5 * 4 =
        // 576, and a 724-pixel screen also gives 576.
        attributes.width = AppUtils.getScreenWidth() / 5 * 4;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.windowAnimations = R.style.Widget_Dialog_Animation;
        window.setAttributes(attributes);

    }

    @OnClick({R.id.close})
    public void viewOnClick(View view) {
        // Only close is bound, so the switch has a single case, and any other id would fall
        // through and do nothing.
        switch (view.getId()) {
            case R.id.close:
                dismiss();
                break;
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

    }
}
