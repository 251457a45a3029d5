/*
 * Callback for DocListAdapter's checks, unchecks and preview requests.
 */
package com.cynemex.ai13.util.pickvideo.callback;

import java.io.File;

/**
 * Told when a listed file is checked or unchecked (a null file clears every choice), and when its
 * preview is asked for.
 */
public interface OnSelectStateListener<T> {
    /**
     * state true means file was checked, false that it was unchecked. A null file with false means
     * every choice was cleared before a new one.
     */
    void OnSelectStateChanged(boolean state, T file);

    void onPreview(File file, String title);
}
