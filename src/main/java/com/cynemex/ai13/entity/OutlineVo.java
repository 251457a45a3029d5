/*
 * Plain outline model with a title, a subtitle and a chapter list. Each Chapter nests further
 * Chapters as its contents, so one type serves for both chapters and their sub-items.
 */
package com.cynemex.ai13.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A PPT outline as the PPT service sends and takes it: title, subtitle and chapters, each chapter
 * with its sub-items.
 */
public class OutlineVo {

    public String title;
    public String subTitle;
    public List<Chapter> chapters;

    public OutlineVo() {
    }

    public OutlineVo(String title, String subTitle, List<Chapter> chapters) {
        this.title = title;
        this.subTitle = subTitle;
        // A copy: ThemeSelectActivity drops the title rows from it, not from the edited outline.
        this.chapters = chapters == null ? null : new ArrayList<>(chapters);
    }

    public static class Chapter {
        public String chapterTitle;
        /**
         * Sub-items reuse Chapter, so the type itself puts no limit on nesting depth.
         */
        public List<Chapter> chapterContents;
    }
}
