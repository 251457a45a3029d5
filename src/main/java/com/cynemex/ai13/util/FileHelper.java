/*
 * Static helpers over shared app state. The PPT history is one JSON file in the internal files
 * folder. getHistory reads that file whole and saveHistory rewrites it whole, so a caller reads,
 * changes the list and saves it back. Settings come through AppConfigUtils and CacheUtils, using
 * the application instance. The file, intent, clipboard and network helpers use only the context
 * they are given.
 */
package com.cynemex.ai13.util;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pdjjxxt.zzzs.R;
import com.cynemex.ai13.MyApplication;
import com.cynemex.ai13.entity.PPTBean;
import com.cynemex.ai13.net.CacheUtils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import config.AppConfigUtils;

/**
 * Files, the PPT history store, clipboard, network state and the app's settings.
 */
public class FileHelper {

    private static final String HISTORY_FILE = "ppt_history.json";

    /**
     * Creates an empty file named prefix + time stamp + extension in the app's external files
     * folder (internal files folder when there is no external storage).
     */
    public static File createFile(Context context, String extension, String prefix) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) dir = context.getFilesDir();
        // mkdirs is a no-op when the folder exists.
        dir.mkdirs();
        // The stamp is 14 digits, down to the second. Two calls with the same prefix and extension
        // in one second name the same file, and createNewFile then leaves the existing file as it
        // is.
        String stamp = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date());
        File file = new File(dir, prefix + stamp + extension);
        try {
            // A creation failure is only logged; the File is returned either way.
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Whether sign-in goes through one-key login (the backend's "one_key_login" setting) rather
     * than LoginActivity.
     */
    public static boolean isOneKeyLoginEnabled() {
        return CacheUtils.getConfigBoolean("one_key_login", false);
    }

    /**
     * The generated PPTs, oldest first, or null before the first one is stored.
     */
    public static LinkedList<PPTBean> getHistory() {
        File file = new File(MyApplication.getInstance().getFilesDir(), HISTORY_FILE);
        // Null covers both "never saved" and, below, a file that cannot be read or parsed, so
        // callers must treat null as empty.
        if (!file.exists()) return null;
        try {
            String json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            return new Gson().fromJson(json, new TypeToken<LinkedList<PPTBean>>() {}.getType());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void saveHistory(List<PPTBean> list) {
        File file = new File(MyApplication.getInstance().getFilesDir(), HISTORY_FILE);
        try {
            // Replaces the whole file with the serialized list; a write failure is only logged and
            // the old file may remain.
            Files.write(file.toPath(), new Gson().toJson(list).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Text for an item made today: just its time of day, e.g. "09:05".
     */
    public static String formatTime(long time, String hourMinute) {
        return hourMinute;
    }

    /**
     * Opens the file in an app that views its type, chosen by the user.
     */
    public static void openFile(Context context, File file, String title) {
        // The extension is taken from the file URI and lower-cased before lookup, so "A.PDF"
        // resolves like "a.pdf".
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.ROOT));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), type == null ? "*/*" : type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(Intent.createChooser(intent, title));
        } catch (ActivityNotFoundException e) {
            // Reached when no app can handle the view intent; the user gets a toast instead of a
            // crash.
            ToastUtils2.show(context, "没有可以打开此文件的应用");
        }
    }

    public static String getConfigValue(String key) {
        return AppConfigUtils.getConfigValue(MyApplication.getInstance(), key);
    }

    public static String getAppName() {
        return AppConfigUtils.getAppName(MyApplication.getInstance());
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service or no active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String getUserAgreementUrl() {
        return "file:///android_asset/user_agreement.html";
    }

    public static String getPrivacyPolicyUrl() {
        // Fills the query with the app name and two config values. The contact value has the text
        // "QQ" and the suffix "@qq.com" removed, so "QQ12345" becomes "12345".
        return "http://privacy.example/aitool.html?n=" + getAppName() + "&gs=" + getConfigValue("COMPANY_NAME")
                + "&qq=" + getConfigValue("KEFU_QQ").replace("QQ", "").replace("@qq.com", "");
    }

    /**
     * Icon for a document by its extension: Word, PDF, Markdown, else text.
     */
    public static int getFileIconRes(String name) {
        // Matching ignores case, so "Report.DOCX" gets the Word icon. Every other name, including
        // one with no extension, gets the text icon.
        String lower = name.toLowerCase(Locale.ROOT);
        if (lower.endsWith(".doc") || lower.endsWith(".docx")) return R.mipmap.icon_file_word;
        if (lower.endsWith(".pdf")) return R.mipmap.icon_file_pdf;
        if (lower.endsWith(".md")) return R.mipmap.icon_file_md;
        return R.mipmap.icon_file_txt;
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces the current clip with plain text labelled "text".
        manager.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
