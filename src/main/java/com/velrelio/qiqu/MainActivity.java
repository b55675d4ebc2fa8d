package com.velrelio.qiqu;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.velrelio.qiqu.ui.fragment.main.EmptyFragment;

import app.base.BaseActivity;
import app.model.TextHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;

/**
 * The main screen: hosts EmptyFragment (tabs game / wealth / me) and installs the update that
 * UpdateDialog downloaded.
 */
public class MainActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so the install event reaches only a live
        // screen.
        EventBus.getDefault().register(this);
        loadRootFragment(R.id.fl_container, EmptyFragment.newInstance());
    }

    /**
     * The downloaded APK is handed to the system installer, as a content URI it may read (Android 7
     * and later refuse a file URI in an intent).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TextHolder event) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The authority must match the declared FileProvider's authority, or getUriForFile throws
        // IllegalArgumentException.
        Uri apk = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(event.getText()));
        intent.setDataAndType(apk, "application/vnd.android.package-archive");
        // NEW_TASK starts the installer in its own task, and the grant lets it read the content
        // URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }
}
