/*
 * Starts outside activities: viewing a file through a chooser, or sharing a text about the app.
 * Every intent gets FLAG_ACTIVITY_NEW_TASK, so any Context, not only an Activity, can be passed.
 */
package com.cynemex.ai13.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.IntentUtils;
import com.pdjjxxt.zzzs.R;
import com.cynemex.ai13.net.CacheUtils;

import java.io.File;

/**
 * Opens a saved file in another app, and shares the app. File URIs are handed out as they are:
 * MyApplication installs a VM policy without the file-URI check.
 */
public class FileOpenUtils {

    public static void openFile(Context context, File file, String mimeType) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The caller supplies the MIME type; it is not looked up from the file.
        intent.setDataAndType(Uri.fromFile(file), mimeType);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(context, intent, "打开文件");
    }

    public static void shareDefault(Context context) {
        share(context, context.getString(R.string.app_name) + "：一键生成PPT，快来试试吧！");
    }

    public static void shareDownloadUrl(Context context) {
        share(context, context.getString(R.string.app_name) + "：一键生成PPT，下载地址："
                + CacheUtils.getLoginData().getConfig("app_download_url", ""));
    }

    /** utilcode's share intent is already a chooser. */
    private static void share(Context context, String text) {
        Intent intent = IntentUtils.getShareTextIntent(text);
        // Needed when the context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static void start(Context context, Intent intent, String title) {
        // The chooser, not the inner intent, carries NEW_TASK, because it is the chooser that gets
        // started.
        Intent chooser = Intent.createChooser(intent, title);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
