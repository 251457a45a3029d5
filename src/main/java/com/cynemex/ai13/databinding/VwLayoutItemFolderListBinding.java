/*
 * View binding for a folder list item whose getRoot returns the RelativeLayout stored in public,
 * mutable rootView, with no child lookups.
 */
package com.cynemex.ai13.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class VwLayoutItemFolderListBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
