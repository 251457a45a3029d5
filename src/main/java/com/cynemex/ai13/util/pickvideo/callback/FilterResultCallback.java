/*
 * Callback that receives FileFilter's grouped results.
 */
package com.cynemex.ai13.util.pickvideo.callback;

import com.cynemex.ai13.util.pickvideo.beans.Directory;

import java.util.List;

/**
 * Receives the files FileFilter found, grouped by folder, on the main thread.
 */
public interface FilterResultCallback<T> {
    /**
     * Called once per search on the main thread; folders come with their newest file first.
     */
    void onResult(List<Directory<T>> directories);
}
