/*
 * Builds ACTION_SEND intents for text or images and aims them at specific social apps, either at
 * one activity by ComponentName or at a whole package. A single shared instance is kept, and
 * getInstance rebinds it to the activity passed in; all share methods except shareToSinaFriends
 * start from that stored activity. Images go out as FileProvider content URIs with a read grant,
 * and an ActivityNotFoundException is turned into a toast that names the app.
 */
package com.veltedex.dxl.my;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.veltedex.dxl.R;

import java.io.File;

/**
 * Shares through the installed apps' own share screens (ACTION_SEND). A missing app shows a toast
 * instead of failing.
 */
public class NativeShareTool {

    /**
     * Package names of the target apps; if an app is not installed, start shows its toast instead.
     */
    private static final String WECHAT = "com.tencent.mm";
    private static final String QQ = "com.tencent.mobileqq";
    private static final String QZONE = "com.qzone";
    private static final String WEIBO = "com.sina.weibo";

    private static NativeShareTool instance;

    private Activity activity;

    /**
     * Returns null for a null activity, so callers must check the result before sharing.
     */
    public static synchronized NativeShareTool getInstance(Activity activity) {
        if (activity == null) {
            return null;
        }
        if (instance == null) {
            instance = new NativeShareTool();
        }
        // Set on every call, so shares start from the activity passed in most recently.
        instance.activity = activity;
        return instance;
    }

    public void shareWechatFriend(String text) {
        start(activity, text(text).setComponent(new ComponentName(WECHAT, "com.tencent.mm.ui.tools.ShareImgUI")), R.string.share_app_wechat);
    }

    public void shareWechatMoment(File picFile) {
        start(activity, image(activity, picFile).setComponent(new ComponentName(WECHAT, "com.tencent.mm.ui.tools.ShareToTimeLineUI")), R.string.share_app_wechat);
    }

    public void shareQQ(String text) {
        start(activity, text(text).setComponent(new ComponentName(QQ, "com.tencent.mobileqq.activity.JumpActivity")), R.string.share_app_qq);
    }

    /** Sends the text (the share link) to the QQ Zone app. */
    public void shareTextToQQZone(String text) {
        // Only the package is fixed, so the system picks the activity in that app that accepts
        // text/plain sends.
        start(activity, text(text).setPackage(QZONE), R.string.share_app_qzone);
    }

    /** isImage: content is an image file path, else plain text. */
    public void shareToSinaFriends(Activity activity, boolean isImage, String content) {
        Intent intent = isImage ? image(activity, new File(content)) : text(content);
        start(activity, intent.setPackage(WEIBO), R.string.share_app_weibo);
    }

    private static Intent text(String text) {
        return new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
    }

    private static Intent image(Activity activity, File file) {
        // The authority is the package name plus ".fileProvider" and must match a provider
        // declared for the app; FileProvider throws IllegalArgumentException for a file outside
        // its configured paths.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", file);
        return new Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    private static void start(Activity activity, Intent intent, int appName) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShort(activity.getString(R.string.share_app_missing, activity.getString(appName)));
        }
    }
}
