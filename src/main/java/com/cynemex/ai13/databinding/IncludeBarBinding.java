/*
 * View binding for a title bar layout with a RelativeLayout root. bind checks six required
 * children in a fixed order, img2Bar first and tv2Bar last, recording each ID before its lookup.
 * At the first absent child it breaks out of the labelled block and throws a NullPointerException
 * naming that resource. Otherwise it builds the binding from the root.
 */
package com.cynemex.ai13.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pdjjxxt.zzzs.R;

public final class IncludeBarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public IncludeBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img2Bar,
      @NonNull ImageView imgClickFinish, @NonNull LinearLayout imgClickRight,
      @NonNull ImageView imgSet, @NonNull TextView mTitle, @NonNull TextView tv2Bar) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img2Bar;
      ImageView img2Bar = ViewBindings.findChildViewById(rootView, id);
      if (img2Bar == null) {
        break missingId;
      }

      id = R.id.imgClickFinish;
      ImageView imgClickFinish = ViewBindings.findChildViewById(rootView, id);
      if (imgClickFinish == null) {
        break missingId;
      }

      id = R.id.imgClickRight;
      // imgClickRight is read as a LinearLayout here, not an ImageView. The view found is typed by
      // the variable that receives it, so a view of another type with this ID fails with
      // ClassCastException.
      LinearLayout imgClickRight = ViewBindings.findChildViewById(rootView, id);
      if (imgClickRight == null) {
        break missingId;
      }

      id = R.id.imgSet;
      ImageView imgSet = ViewBindings.findChildViewById(rootView, id);
      if (imgSet == null) {
        break missingId;
      }

      id = R.id.mTitle;
      TextView mTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTitle == null) {
        break missingId;
      }

      id = R.id.tv2Bar;
      TextView tv2Bar = ViewBindings.findChildViewById(rootView, id);
      if (tv2Bar == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout assumes bind is called on this layout's root; any other
      // root type throws ClassCastException.
      return new IncludeBarBinding((RelativeLayout) rootView, img2Bar, imgClickFinish,
          imgClickRight, imgSet, mTitle, tv2Bar);
    }
    // The id left over from the failed lookup is turned into a resource name, so the message
    // points to the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
