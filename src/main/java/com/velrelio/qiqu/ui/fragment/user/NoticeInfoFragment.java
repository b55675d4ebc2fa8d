/*
 * Shows one notice passed in through the arguments bundle and reports it as read to the server.
 * newInstance stores the model as a Parcelable. initView reads it back into model, fills the
 * title, body, author and formatted time, and then calls markAsRead to post the notice id. Both
 * request callbacks are empty, so the outcome of the read report changes nothing on screen.
 */
package com.velrelio.qiqu.ui.fragment.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrelio.qiqu.R;
import com.velrelio.qiqu.model.NoticeModel;

import app.base.BaseBackFragment;
import app.callback2.SuccessCallback;
import app.network.NetworkRequests;
import app.util.DateUtil;

import java.util.HashMap;
import java.util.Map;

public class NoticeInfoFragment extends BaseBackFragment {
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.info)
    public TextView info;
    @BindView(R.id.author)
    public TextView author;
    @BindView(R.id.time)
    public TextView time;
    @BindView(R.id.view_title)
    public TextView viewTitle;

    public NoticeModel model;

    /**
     * This is the only way the page gets its notice, since initView reads the "model" key without
     * checking for null.
     */
    public static NoticeInfoFragment newInstance(NoticeModel model) {
        Bundle args = new Bundle();
        args.putParcelable("model", model);
        NoticeInfoFragment fragment = new NoticeInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_notice_info;
    }

    @Override
    public void initView() {
        // model must be set here before markAsRead runs, because that method reads the notice id
        // from it.
        model = getArguments().getParcelable("model");

        title.setText("公告");
        viewTitle.setText(model.getTitle());
        info.setText(model.getInfo());
        time.setText(DateUtil.formatDate(model.getTime()));
        author.setText(model.getAuthor());

        markAsRead();
    }

    public final void markAsRead() {
        Map<String,Object> params =new HashMap<>();
        // The notice id is sent under the key msgId.
        params.put("msgId",model.getNoticeId());

        // Uses getContext rather than the host activity that NoticeFragment uses for its request.
        NetworkRequests.postEncrypted(params, "https://api.example/app/readMsg", getContext(), String.class, new SuccessCallback<String>() {
            @Override
            public void onSuccess(String dataModel, String info) {

            }

            @Override
            public void onFail(int code, String info) {

            }
        });
    }

    @OnClick(R.id.left_btn)
    public void viewOnClick(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                pop();
                break;
        }
    }
}
