/*
 * Exposes thirty views of this layout as public final fields, set once in the constructor after
 * ViewDataBinding is initialised. Topic, text, document and outline sections each start with a
 * container LinearLayout and end with a language row made of a LinearLayout plus TextView, with
 * each section's own inputs between. Five views outside the sections follow: the progress title
 * and description, tvHowToUse, tvCreate and the FrameLayout adContainer. Field order matches
 * constructor parameter order, which the subclass fills from bindings slots 1 to 30.
 */
package com.cynemex.ai13.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_theme_create that the screen reads: the four input sections, the shared labels and buttons.
 */
public abstract class ActivityThemeCreateBinding extends ViewDataBinding {

    /**
     * Topic section, slots 1 to 5: container, EditText, clear ImageView, then the language row.
     */
    @NonNull
    public final android.widget.LinearLayout llTopic;
    @NonNull
    public final android.widget.EditText etTopic;
    @NonNull
    public final android.widget.ImageView ivTopicClear;
    @NonNull
    public final android.widget.LinearLayout llTopicLanguage;
    @NonNull
    public final android.widget.TextView tvTopicLanguage;
    /**
     * Text section, slots 6 to 11, repeats the topic pattern and adds tvTextCount between the
     * clear icon and the language row.
     */
    @NonNull
    public final android.widget.LinearLayout llText;
    @NonNull
    public final android.widget.EditText etText;
    @NonNull
    public final android.widget.ImageView ivTextClear;
    @NonNull
    public final android.widget.TextView tvTextCount;
    @NonNull
    public final android.widget.LinearLayout llTextLanguage;
    @NonNull
    public final android.widget.TextView tvTextLanguage;
    /**
     * Document section, slots 12 to 18, has no EditText: llUploadDocument, ivFileIcon,
     * tvDocumentName and ivDeleteDocument stand between the container and the language row.
     */
    @NonNull
    public final android.widget.LinearLayout llDocument;
    @NonNull
    public final android.widget.LinearLayout llUploadDocument;
    @NonNull
    public final android.widget.ImageView ivFileIcon;
    @NonNull
    public final android.widget.TextView tvDocumentName;
    @NonNull
    public final android.widget.ImageView ivDeleteDocument;
    @NonNull
    public final android.widget.LinearLayout llDocumentLanguage;
    @NonNull
    public final android.widget.TextView tvDocumentLanguage;
    /**
     * Outline section, slots 19 to 25, follows the text section and adds tvOutlineExample after
     * its count.
     */
    @NonNull
    public final android.widget.LinearLayout llOutline;
    @NonNull
    public final android.widget.EditText etOutline;
    @NonNull
    public final android.widget.ImageView ivOutlineClear;
    @NonNull
    public final android.widget.TextView tvOutlineCount;
    @NonNull
    public final android.widget.TextView tvOutlineExample;
    @NonNull
    public final android.widget.LinearLayout llOutlineLanguage;
    @NonNull
    public final android.widget.TextView tvOutlineLanguage;
    /**
     * From here the views belong to no section: slots 26 to 30.
     */
    @NonNull
    public final android.widget.TextView tvProgressTitle;
    @NonNull
    public final android.widget.TextView tvProgressDesc;
    @NonNull
    public final android.widget.TextView tvHowToUse;
    @NonNull
    public final android.widget.TextView tvCreate;
    @NonNull
    public final android.widget.FrameLayout adContainer;

    /**
     * Adding or removing a parameter shifts every later slot, so the subclass's casts and id table
     * must change with it; for example a new view before etText would move etText from slot 7 to
     * slot 8.
     */
    public ActivityThemeCreateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout llTopic
        , android.widget.EditText etTopic
        , android.widget.ImageView ivTopicClear
        , android.widget.LinearLayout llTopicLanguage
        , android.widget.TextView tvTopicLanguage
        , android.widget.LinearLayout llText
        , android.widget.EditText etText
        , android.widget.ImageView ivTextClear
        , android.widget.TextView tvTextCount
        , android.widget.LinearLayout llTextLanguage
        , android.widget.TextView tvTextLanguage
        , android.widget.LinearLayout llDocument
        , android.widget.LinearLayout llUploadDocument
        , android.widget.ImageView ivFileIcon
        , android.widget.TextView tvDocumentName
        , android.widget.ImageView ivDeleteDocument
        , android.widget.LinearLayout llDocumentLanguage
        , android.widget.TextView tvDocumentLanguage
        , android.widget.LinearLayout llOutline
        , android.widget.EditText etOutline
        , android.widget.ImageView ivOutlineClear
        , android.widget.TextView tvOutlineCount
        , android.widget.TextView tvOutlineExample
        , android.widget.LinearLayout llOutlineLanguage
        , android.widget.TextView tvOutlineLanguage
        , android.widget.TextView tvProgressTitle
        , android.widget.TextView tvProgressDesc
        , android.widget.TextView tvHowToUse
        , android.widget.TextView tvCreate
        , android.widget.FrameLayout adContainer
        ) {
        // Java requires the super call first; the final fields can be assigned only here, once
        // each.
        super(_bindingComponent, _root, _localFieldCount);
        this.llTopic = llTopic;
        this.etTopic = etTopic;
        this.ivTopicClear = ivTopicClear;
        this.llTopicLanguage = llTopicLanguage;
        this.tvTopicLanguage = tvTopicLanguage;
        this.llText = llText;
        this.etText = etText;
        this.ivTextClear = ivTextClear;
        this.tvTextCount = tvTextCount;
        this.llTextLanguage = llTextLanguage;
        this.tvTextLanguage = tvTextLanguage;
        this.llDocument = llDocument;
        this.llUploadDocument = llUploadDocument;
        this.ivFileIcon = ivFileIcon;
        this.tvDocumentName = tvDocumentName;
        this.ivDeleteDocument = ivDeleteDocument;
        this.llDocumentLanguage = llDocumentLanguage;
        this.tvDocumentLanguage = tvDocumentLanguage;
        this.llOutline = llOutline;
        this.etOutline = etOutline;
        this.ivOutlineClear = ivOutlineClear;
        this.tvOutlineCount = tvOutlineCount;
        this.tvOutlineExample = tvOutlineExample;
        this.llOutlineLanguage = llOutlineLanguage;
        this.tvOutlineLanguage = tvOutlineLanguage;
        this.tvProgressTitle = tvProgressTitle;
        this.tvProgressDesc = tvProgressDesc;
        this.tvHowToUse = tvHowToUse;
        this.tvCreate = tvCreate;
        this.adContainer = adContainer;
    }
}
