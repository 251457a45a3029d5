/*
 * Opens a text file by path. The path arrives as an extra, the file name becomes the title, and
 * the whole file is read into the text view at start.
 */
package com.cynemex.ai13.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.FileIOUtils;
import com.pdjjxxt.zzzs.R;
import com.cynemex.ai13.databinding.ActivityTextBinding;

import java.io.File;

/**
 * Shows the text of a TXT file picked in the document picker.
 */
public class TextViewActivity extends BaseActivity<ActivityTextBinding> {

  public static void startIntent(Context context, String path) {
    Intent intent = new Intent(context, TextViewActivity.class);
    // The path is passed under EXTRA_DATA, which init reads back.
    intent.putExtra("EXTRA_DATA", path);
    context.startActivity(intent);
  }

  @Override
  public void init() {
    // String.valueOf never yields null: a missing extra becomes the path "null", so the lookup
    // below fails instead of throwing.
    File file = new File(String.valueOf(getIntent().getStringExtra("EXTRA_DATA")));
    setCustomTitle(file.getName());
    // The whole file is read in one call on the main thread before the screen shows.
    viewBinding.tvContent.setText(FileIOUtils.readFile2String(file));
  }

  @Override
  public int getImmersionTag() {
    return 0;
  }

  @Override
  public int initContentView(Bundle savedInstanceState) {
    return R.layout.activity_text;
  }
}
