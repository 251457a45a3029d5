/*
 * View binding for a title bar layout whose root is a RelativeLayout. bind looks up three required
 * children by ID inside a labelled block. It leaves the block at the first missing child and
 * throws a NullPointerException naming that ID; when all three are found, it wraps the root in a
 * new binding.
 */
package com.cynemex.ai13.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pdjjxxt.zzzs.R;

public final class IncludeBar2Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public IncludeBar2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgClickFinish, @NonNull ImageView imgClickRight,
      @NonNull TextView mTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBar2Binding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it still holds the ID of the view that
    // was not found.
    missingId: {
      id = R.id.imgClickFinish;
      ImageView imgClickFinish = ViewBindings.findChildViewById(rootView, id);
      if (imgClickFinish == null) {
        break missingId;
      }

      id = R.id.imgClickRight;
      ImageView imgClickRight = ViewBindings.findChildViewById(rootView, id);
      if (imgClickRight == null) {
        break missingId;
      }

      id = R.id.mTitle;
      TextView mTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTitle == null) {
        break missingId;
      }

      return new IncludeBar2Binding((RelativeLayout) rootView, imgClickFinish, imgClickRight,
          mTitle);
    }
    // getResourceName turns the saved id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
