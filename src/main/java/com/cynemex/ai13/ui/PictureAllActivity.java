/*
 * Lets the user pick document files from device storage, filtered by extension through five tabs,
 * and returns the chosen files to the caller as an activity result. init reads the extras, calls
 * initView to wire the tab rows, the list adapter and the confirm button, then loads tab 0. Each
 * tab tap runs setDates, then loadData, then FileFilter.getFiles, whose callback refreshData
 * flattens the directories into list and re-marks files already in mSelectedList. mSelectedList is
 * the shared selection state: the adapter's listener updates it and doneMethod returns it under
 * "ResultPickVideo".
 */
package com.cynemex.ai13.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pdjjxxt.zzzs.R;
import com.cynemex.ai13.databinding.ActivityPictureAllBinding;
import com.cynemex.ai13.util.ToastUtils2;
import com.cynemex.ai13.util.FileHelper;
import com.cynemex.ai13.util.pickvideo.DocListAdapter;
import com.cynemex.ai13.util.pickvideo.FileFilter;
import com.cynemex.ai13.util.pickvideo.beans.Directory;
import com.cynemex.ai13.util.pickvideo.beans.NormalFile;
import com.cynemex.ai13.util.pickvideo.callback.FilterResultCallback;
import com.cynemex.ai13.util.pickvideo.callback.OnSelectStateListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PictureAllActivity extends BaseActivity<ActivityPictureAllBinding> {
  /**
   * Static, so the value read from the "MaxNumber" extra in initView carries over to later
   * instances of this activity.
   */
  public static int COLUMN_NUMBER = 3;
  private int type=0;
  public String[] strArray;
  private DocListAdapter mAdapter;
  private int mMaxNumber;
  /**
   * Not cleared by tab switches, so a selection made under one tab survives loading another; only
   * a null file from the adapter listener empties it.
   */
  private ArrayList<NormalFile> mSelectedList = new ArrayList<>();

  /**
   * The result comes back to fromActivity under request code 512; the "type" extra is read again
   * in init.
   */
  public static void startIntent(AppCompatActivity fromActivity, int type) {
    Intent intent = new Intent(fromActivity, PictureAllActivity.class);
    intent.putExtra("type",type);
    fromActivity.startActivityForResult(intent, 512);
  }

  private void doneMethod() {
    Intent intent = new Intent();
    // An empty selection only shows a toast; no result is set and the screen stays open.
    if (mSelectedList.size() == 0) {
      ToastUtils2.show(this, "请选择文件");
    } else {
      intent.putParcelableArrayListExtra("ResultPickVideo", mSelectedList);
      setResult(RESULT_OK, intent);
      finish();
    }
  }

  private void initView() {

    viewBinding.llAll.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        setDates(0);
      }
    });
    viewBinding.llWord.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        setDates(1);
      }
    });
    viewBinding.llPdf.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        setDates(2);
      }
    });
    viewBinding.llTxt.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        setDates(3);
      }
    });
    viewBinding.llMd.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        setDates(4);
      }
    });

    this.setCustomTitle("导入文档");
    // mMaxNumber defaults to 1 and is passed to the adapter both here and through setCount on
    // every refresh.
    this.mMaxNumber = this.getIntent().getIntExtra("MISNOTCOMELOCAL", 1);
    this.mTagPT = this.getIntent().getIntExtra("mTagPT", 0);
    COLUMN_NUMBER = this.getIntent().getIntExtra("MaxNumber", 3);

    this.viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    this.mAdapter = new DocListAdapter(this, false, this.mMaxNumber);
    this.viewBinding.recyclerView.setAdapter(this.mAdapter);
    this.mAdapter.setOnSelectStateListener(new OnSelectStateListener<NormalFile>() {
      public void OnSelectStateChanged(boolean state, NormalFile file) {
        // A null file is the adapter's signal to drop the whole selection; remove and add rely on
        // NormalFile.equals.
        if (file == null) {
          mSelectedList.clear();
        } else if (state) {
          mSelectedList.add(file);
        } else {
          mSelectedList.remove(file);
        }
      }

      @Override
      public void onPreview(File file, String title) {
        // The extension is the text after the last dot, compared case-sensitively: "/x/notes.pdf"
        // gives "pdf" and opens PdfViewActivity, "NOTES.PDF" gives "PDF" and falls through to
        // FileHelper.openFile, and a path with no dot gets lastIndexOf -1, so substring(0) is the
        // whole path and also falls through.
        String extension = file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf(".") + 1);
        if (extension.equals("pdf")) {
          PdfViewActivity.startIntent(PictureAllActivity.this, file.getAbsolutePath());
        } else if (extension.equals("txt")) {
          TextViewActivity.startIntent(PictureAllActivity.this, file.getAbsolutePath());
        } else {
          FileHelper.openFile(PictureAllActivity.this, file, title);
        }

      }
    });
    this.viewBinding.tvConfirm.setOnClickListener(v -> PictureAllActivity.this.doneMethod());
  }

  private void loadData(int tab) {
    // Both views stay hidden until refreshData decides which one to show, so the previous tab's
    // list is not shown meanwhile.
    this.viewBinding.llEmpty.setVisibility(View.GONE);
    this.viewBinding.recyclerView.setVisibility(View.GONE);

    // Indexes match setDates: 0 takes all five types, 1 Word, 2 PDF, 3 TXT, 4 MD; any other value
    // leaves strArray as it was, which is null before the first load.
    if (tab == 0) {
      this.strArray = new String[]{"DOC", "DOCX", "TXT", "PDF", "MD"};
    } else if (tab == 1) {
      this.strArray = new String[]{"DOC", "DOCX"};
    } else if (tab == 2) {
      this.strArray = new String[]{"PDF"};
    } else if (tab == 3) {
      this.strArray = new String[]{"TXT"};
    } else if (tab == 4) {
      this.strArray = new String[]{"MD"};
    }

    FileFilter.getFiles(this, new FilterResultCallback<NormalFile>() {
      public void onResult(List<Directory<NormalFile>> list) {

        refreshData(list);
      }
    }, strArray);
  }

  private void refreshData(List<Directory<NormalFile>> list) {
    // Rebuilt on every load by concatenating each directory's files in the order FileFilter
    // returned them.
    this.list = new ArrayList();
    Iterator iterator = list.iterator();

    while (iterator.hasNext()) {
      Directory directory = (Directory) iterator.next();
      this.list.addAll(directory.getFiles());
    }

    // Re-marks earlier picks: indexOf uses NormalFile.equals, so a file chosen under tab 0 shows
    // as selected again when it appears under tab 2.
    iterator = this.mSelectedList.iterator();

    while (iterator.hasNext()) {
      NormalFile file = (NormalFile) iterator.next();
      int i = this.list.indexOf(file);
      if (i != -1) {
        this.list.get(i).setSelected(true);
      }
    }

    // The adapter's count is reset before the new list is handed to it.
    this.mAdapter.setCount(this.mMaxNumber);
    if (this.list.size() > 0) {
      // On the first load, cache the full list and preselect the first file
      if (!firstLoadDone) {
        listCacheAll = new ArrayList(this.list);
        firstLoadDone = true;
        this.list.get(0).setSelected(true);
        // Also added to mSelectedList, so confirming without touching the list returns this file.
        // firstLoadDone keeps this from happening again on later tabs.
        this.mSelectedList.add(this.list.get(0));
      }

      this.mAdapter.refresh(this.list);
      // The confirm button is shown only when the tab has files, and hidden with the empty view
      // otherwise.
      this.viewBinding.tvConfirm.setVisibility(View.VISIBLE);
      this.viewBinding.llEmpty.setVisibility(View.GONE);
      this.viewBinding.recyclerView.setVisibility(View.VISIBLE);
    } else {
      this.viewBinding.tvConfirm.setVisibility(View.GONE);
      this.viewBinding.llEmpty.setVisibility(View.VISIBLE);
      this.viewBinding.recyclerView.setVisibility(View.GONE);
    }

  }

  public List<NormalFile> list;
  private boolean firstLoadDone = false;
  public List<NormalFile> listCacheAll;
  public int mTagPT;


  /**
   * Highlights the given tab, clears the background of the others (resource 0), then reloads with the
   * same index.
   */
  private void setDates(int tab) {
    this.viewBinding.tvAll.setTextColor(tab == 0 ? Color.parseColor("#255CFF") : Color.parseColor("#99292933"));
    this.viewBinding.llAll.setBackgroundResource(tab == 0 ? R.drawable.shapebg_eef2ff_radio24 : 0);

    this.viewBinding.tvWord.setTextColor(tab == 1 ? Color.parseColor("#255CFF") : Color.parseColor("#99292933"));
    this.viewBinding.llWord.setBackgroundResource(tab == 1 ? R.drawable.shapebg_eef2ff_radio24 : 0);

    this.viewBinding.tvPdf.setTextColor(tab == 2 ? Color.parseColor("#255CFF") : Color.parseColor("#99292933"));
    this.viewBinding.llPdf.setBackgroundResource(tab == 2 ? R.drawable.shapebg_eef2ff_radio24 : 0);

    this.viewBinding.tvTxt.setTextColor(tab == 3 ? Color.parseColor("#255CFF") : Color.parseColor("#99292933"));
    this.viewBinding.llTxt.setBackgroundResource(tab == 3 ? R.drawable.shapebg_eef2ff_radio24 : 0);

    this.viewBinding.tvMd.setTextColor(tab == 4 ? Color.parseColor("#255CFF") : Color.parseColor("#99292933"));
    this.viewBinding.llMd.setBackgroundResource(tab == 4 ? R.drawable.shapebg_eef2ff_radio24 : 0);

    this.loadData(tab);
  }

  @Override
  public void init() {
    if (getIntent() != null) {
      // type defaults to 0 and is only stored here.
      type = getIntent().getIntExtra("type",0);
    }
    this.initView();
    // Loads tab 0 directly without setDates, so no tab colors are changed on the first load.
    this.loadData(0);
  }

  @Override
  public int getImmersionTag() {
    return 2;
  }

  @Override
  public int initContentView(Bundle bundle) {
    return R.layout.activity_picture_all;
  }
}
