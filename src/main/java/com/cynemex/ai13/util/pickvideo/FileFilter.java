/*
 * Walks the whole shared external storage tree on a new thread and collects files whose extension
 * matches. It sorts them newest first and groups them by parent folder. The grouped result is
 * posted to the callback through the activity's main thread.
 */
package com.cynemex.ai13.util.pickvideo;

import android.app.Activity;
import android.os.Environment;

import com.cynemex.ai13.util.pickvideo.beans.Directory;
import com.cynemex.ai13.util.pickvideo.beans.NormalFile;
import com.cynemex.ai13.util.pickvideo.callback.FilterResultCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Finds the documents on shared storage whose extension is one of the given ones (any case), off
 * the main thread, and hands them to the callback on the main thread, newest first, grouped by
 * folder. Hidden folders are skipped.
 */
public class FileFilter {

    public static void getFiles(Activity activity, FilterResultCallback<NormalFile> callback, String[] suffix) {
        // Entries must be upper case without the dot, such as "PDF", since each extension is
        // upper-cased before lookup.
        List<String> wanted = Arrays.asList(suffix);
        new Thread(() -> {
            List<NormalFile> found = new ArrayList<>();
            scan(Environment.getExternalStorageDirectory(), wanted, found);
            // Sorts by modification time, largest first.
            Collections.sort(found, (a, b) -> Long.compare(b.getDate(), a.getDate()));
            // Insertion order is kept, so folders come in the order of their newest file, and
            // files within a folder stay newest first.
            Map<String, Directory<NormalFile>> dirs = new LinkedHashMap<>();
            for (NormalFile file : found) {
                String parent = new File(file.getPath()).getParent();
                Directory<NormalFile> dir = dirs.get(parent);
                if (dir == null) {
                    dir = new Directory<>(parent);
                    dirs.put(parent, dir);
                }
                dir.getFiles().add(file);
            }
            // A new list copied from the map's values, handed over on the main thread.
            activity.runOnUiThread(() -> callback.onResult(new ArrayList<>(dirs.values())));
        }).start();
    }

    /**
     * Depth-first recursion. Each found file is added to the shared found list, which only the
     * worker thread touches.
     */
    private static void scan(File dir, List<String> wanted, List<NormalFile> found) {
        File[] children = dir.listFiles();
        // listFiles returns null for a folder that cannot be read, and that folder is skipped.
        if (children == null) return;
        for (File child : children) {
            String name = child.getName();
            // Skips hidden files as well as hidden folders, with their whole subtree.
            if (name.startsWith(".")) continue;
            if (child.isDirectory()) {
                scan(child, wanted, found);
            } else if (wanted.contains(name.substring(name.lastIndexOf('.') + 1).toUpperCase(Locale.ROOT))) {
                found.add(new NormalFile(child.getAbsolutePath(), name, child.length(), child.lastModified()));
            }
        }
    }
}
