/*
 * One folder path with the mutable list of files found in it; FileFilter fills the list through
 * getFiles.
 */
package com.cynemex.ai13.util.pickvideo.beans;

import java.util.ArrayList;
import java.util.List;

/**
 * The files found in one folder.
 */
public class Directory<T> {
    private final String path;
    private final List<T> files = new ArrayList<>();

    public Directory(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public List<T> getFiles() {
        // The live list, not a copy; adding to it changes this Directory.
        return files;
    }
}
