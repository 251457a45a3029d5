/*
 * Loads a generated outline from a remote service on a background thread, shows it in a list, and
 * lets the user edit, add, delete, merge and reorder chapters and their sub-items before moving on
 * to theme selection. init starts the request, built from the uploaded document when createType is
 * 3 and from inputContent otherwise. It drops chapters with empty titles, puts two empty
 * placeholder chapters in front for the title and subtitle rows, and hands the list to the adapter
 * on the UI thread. The adapter reports taps as (position, parent position, type) triples, and the
 * listener either changes the shared outline in MyApplication directly or opens showEditDialog,
 * whose callback does the change. The destroyed flag stops late network results from touching a
 * finished screen, and onDestroy cancels the client's pending call.
 */
package com.cynemex.ai13.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.pdjjxxt.zzzs.R;
import com.cynemex.ai13.MyApplication;
import com.cynemex.ai13.databinding.ActivityStyleCreateBinding;
import com.cynemex.ai13.dialog.DialogEditTitle;
import com.cynemex.ai13.dialog.PublicDialog;
import com.cynemex.ai13.entity.CreateResponse;
import com.cynemex.ai13.entity.EventRefresh;
import com.cynemex.ai13.entity.IDialogCallBack;
import com.cynemex.ai13.entity.OutlineVo;
import com.cynemex.ai13.net.AppExecutors;
import com.cynemex.ai13.net.CacheUtils;
import com.cynemex.ai13.net.ai.AiInterface;
import com.cynemex.ai13.net.constants.SysConfigEnum;
import com.cynemex.ai13.ui.adapter.AdapterCreateStyle;
import com.cynemex.ai13.util.ClickUtils;
import com.cynemex.ai13.util.ImmersionHelper;
import com.cynemex.ai13.util.ToastUtils2;
import xfyunapi.PptApiClient;
import xfyunapi.SignGenerator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * 大纲编辑
 */
public class EditOutlineActivity extends BaseActivity<ActivityStyleCreateBinding> {
    private AdapterCreateStyle adapter;
    private DialogEditTitle dialogEditTitle;
    /**
     * editAction and editPosition are static, so the type and position of the last opened dialog
     * are shared by every instance and readable from other classes.
     */
    public static int editAction=0;
    public static int editPosition=0;
    private PptApiClient client;
    /**
     * Text to prefill in the edit dialog; the adapter listener sets it just before showEditDialog
     * for types 5 and 1.
     */
    private String title="";
    /**
     * Set in onDestroy and checked by the background request and by each UI runnable it posts, so
     * late results are dropped once the screen is gone.
     */
    private boolean destroyed=false;
    /**
     * Becomes true only after the outline has been shown; the next-step button refuses to continue
     * until then.
     */
    private boolean outlineLoaded=false;

    /**
     * Starts the screen with no extras; its input comes from MyApplication fields set beforehand
     * (createType, inputContent, documentFile).
     */
    public static void startIntent(Context context){
        Intent intent=new Intent(context,EditOutlineActivity.class);
        context.startActivity(intent);
    }

    /**
     * Another screen posts FINISH_CREATION to close this one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void events(EventRefresh event){
        if(event.path== EventRefresh.FINISH_CREATION){
            finish();
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_style_create;
    }

    @Override
    public boolean usesEventBus() {
        return true;
    }


    /**
     * Type codes: 5 edits a sub-item, 1 edits a title, subtitle or chapter row, 6 and 7 insert a
     * sub-item above or below, 12 inserts a sub-item at the top of a chapter, 21 and 22 insert a
     * chapter at or after a row. position is the row index in chapters (placeholders included);
     * parentPosition is the chapter index for sub-items.
     */
    private void showEditDialog(int position,int parentPosition,int type) {
        editAction=type;
        editPosition=position;
        dialogEditTitle=DialogEditTitle.newInstance();
        dialogEditTitle.setCallBack(new IDialogCallBack() {
            @Override
            public void ok(String s) {
                if (type==5) {
                    // Looks up the chapter by parentPosition and the sub-item by position; an
                    // index out of range throws from the list.
                    MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters.get(parentPosition).chapterContents.get(position).chapterTitle = s;
                    Log.e("url", s+"=字段  "+position+"=position   "+parentPosition+"=parentPosition");
                    MyApplication.getInstance().outlineEdited=true;

                } else if (type==1 ) {
                    // Rows 0 and 1 are the two placeholder chapters standing for title and
                    // subtitle; row 2 edits chapters.get(2), the first real chapter.
                    if(position==0){
                        MyApplication.getInstance().createResponse.getData().getOutlineFormat().title=s;
                        // The adapter keeps its own title and subTitle fields, so they are copied
                        // after each change, while chapter edits reach it through the shared list.
                        adapter.title = MyApplication.getInstance().createResponse.getData().getOutlineFormat().title;
                    }else if(position==1){
                        MyApplication.getInstance().createResponse.getData().getOutlineFormat().subTitle=s;
                        adapter.subTitle = MyApplication.getInstance().createResponse.getData().getOutlineFormat().subTitle;
                    }else{
                        MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters.get(position).chapterTitle = s;
                    }
                    MyApplication.getInstance().outlineEdited=true;
                    Log.e("url",s+"=字段  "+position+"=position   ");
                } else if(type==6){
                    OutlineVo.Chapter c=new OutlineVo.Chapter();
                    c.chapterTitle=s;
                    // Math.max turns a negative position into 0 so the item goes to the top;
                    // position 3 puts the new item before the existing item 3.
                    MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters.get(parentPosition).chapterContents.add(Math.max(position, 0), c);
                    Log.e("url","上方增加一行   "+s+"=字段  "+position+"=position   "+parentPosition+"=parentPosition");
                    MyApplication.getInstance().outlineEdited=true;
                } else if(type==7){
                    OutlineVo.Chapter c=new OutlineVo.Chapter();
                    c.chapterTitle=s;
                    // position+1 places the new item right after the tapped one, so tapping item 0
                    // inserts at index 1.
                    MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters.get(parentPosition).chapterContents.add(position+1, c);
                    Log.e("url","下方增加一行   "+s+"=字段  "+position+"=position   "+parentPosition+"=parentPosition");
                    MyApplication.getInstance().outlineEdited=true;
                } else if(type==12){
                    OutlineVo.Chapter c=new OutlineVo.Chapter();
                    c.chapterTitle=s;
                    // A chapter's chapterContents may be null, so an empty list is created before
                    // inserting the new sub-item at index 0.
                    if(MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters.get(position).chapterContents==null){
                        MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters.get(position).chapterContents=new ArrayList<>();
                    }
                    MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters.get(position).chapterContents.add(0,c);
                    MyApplication.getInstance().outlineEdited=true;
                } else if(type==21){
                    OutlineVo.Chapter c=new OutlineVo.Chapter();
                    c.chapterTitle=s;
                    // New chapters get an empty list so later sub-item inserts and size checks do
                    // not meet null.
                    c.chapterContents=new ArrayList<>();
                    if(position==0) {
                        MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters.add(0, c);
                    }else{
                        MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters.add(position, c);
                    }
                    MyApplication.getInstance().outlineEdited=true;
                    // Chapter-level changes go through setChapters and return here, skipping the
                    // notifyDataSetChanged call below.
                    adapter.setChapters(MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters);
                    return;
                }else if(type==22){
                    OutlineVo.Chapter c=new OutlineVo.Chapter();
                    c.chapterContents=new ArrayList<>();
                    c.chapterTitle=s;
                    // position+1 inserts the new chapter right after the tapped chapter row.
                    MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters.add(position+1, c);
                    MyApplication.getInstance().outlineEdited=true;
                    adapter.setChapters(MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters);
                    return;
                }
                // Every edit above also sets outlineEdited to true, which marks the outline as changed
                // by the user.
                adapter.notifyDataSetChanged();
            }
        });
        dialogEditTitle.show(getSupportFragmentManager(), "dialogEditTitle");
        // For the two edit types the current text is put into the dialog through a main-thread
        // Handler 100 ms after show() is queued; insert types open with an empty field.
        if (type==5 || type==1) {
            new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(@NonNull Message msg) {
                    super.handleMessage(msg);
                    dialogEditTitle.setText(title);
                }
            }.sendEmptyMessageDelayed(1, 100);
        }
    }

    @Override
    public void init() {
        // Cleared on entry so the flag only reflects edits made on this screen.
        MyApplication.getInstance().outlineEdited=false;
        String fromStr="";
        // createType picks the screen title: 1, 2 and 3 map to their own labels and any other
        // value to the fourth.
        if(MyApplication.getInstance().createType==1){
            fromStr="主题创建";
        }else if(MyApplication.getInstance().createType==2){
            fromStr="文本创建";
        }else if(MyApplication.getInstance().createType==3){
            fromStr="文档创建";
        }else{
            fromStr="大纲创建";
        }
        setCustomTitle(fromStr);
        // 获取标题栏中的视图并设置点击事件
        ImageView imgClickFinish = findViewById(R.id.imgClickFinish);
        imgClickFinish.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Read inside post() so it runs after layout; before layout getHeight() returns 0.
        viewBinding.heightLayout.post(new Runnable() {
            @Override
            public void run() {
                MyApplication.getInstance().outlineAreaHeight = viewBinding.heightLayout.getHeight();
            }
        });
        // The next-step button starts with its inactive background and switches to the active one
        // once the outline is shown.
        viewBinding.sidText.setBackgroundResource(R.drawable.btn_notbg);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE|WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        ImmersionHelper.applyImmersion(this);
        // The adapter starts with an empty list and is filled when the request returns.
        adapter=new AdapterCreateStyle(this,new ArrayList<>(),getLayoutInflater());
        adapter.setListener(new BaseActivity.IntTripleListener() {
            @Override
            public void onValues(int one, int positionParent, int type) {
                // The current text is looked up with the same index rules as showEditDialog so the
                // dialog can prefill it.
                if(type==5 || type==1){//编辑内容
                    if(type==5) {
                        title = MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters.get(positionParent).chapterContents.get(one).chapterTitle;
                    }else{
                        if(one==0){
                            title = MyApplication.getInstance().createResponse.getData().getOutlineFormat().title;
                        }else if(one==1){
                            title = MyApplication.getInstance().createResponse.getData().getOutlineFormat().subTitle;
                        }else {
                            title = MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters.get(one).chapterTitle;
                        }
                    }
                    showEditDialog( one, positionParent,type);
                } else if(type==6||type==7){//添加章节
                    showEditDialog(one,positionParent,type);
                } else if(type==8){//删除子章节
                    // The sub-item is removed only after confirmation; the code 91 selects that
                    // dialog's content in PublicDialog.
                    PublicDialog dialog = PublicDialog.newInstance(91);
                    dialog.setCallBack(new IDialogCallBack() {
                        @Override
                        public void ok(String s) {
                            MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters.get(positionParent).chapterContents.remove(one);
                            adapter.notifyDataSetChanged();
                            MyApplication.getInstance().outlineEdited=true;
                        }
                    });
                    dialog.show(getSupportFragmentManager(), "PublicDialog91");
                }else if(type==11){//合并章节
                    // Merging gives the chapter the sub-item's title and removes the sub-item:
                    // chapter "A" with items [x, y] and one = 1 becomes chapter "y" with items
                    // [x].
                    String contentTitle= MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters.get(positionParent).chapterContents.get(one).chapterTitle;
                    MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters.get(positionParent).chapterTitle=contentTitle;
                    MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters.get(positionParent).chapterContents.remove(one);
                    adapter.notifyDataSetChanged();
                    MyApplication.getInstance().outlineEdited=true;
                }else if(type==12){//插入子章节
                    showEditDialog(one, positionParent,type);
                }else if(type==14){//删除章节
                    // mode is set before the confirmation dialog, so it changes even if the user
                    // does not confirm.
                    MyApplication.getInstance().mode=one-1;
                    PublicDialog dialog = PublicDialog.newInstance(92);
                    dialog.setCallBack(new IDialogCallBack() {
                        @Override
                        public void ok(String s) {
                            List<OutlineVo.Chapter> chapters=MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters;
                            // Removes by row index, which counts the two placeholder rows,
                            // matching the adapter's positions.
                            chapters.remove(one);
                            adapter.setChapters(chapters);
                            MyApplication.getInstance().outlineEdited=true;
                        }
                    });
                    dialog.show(getSupportFragmentManager(), "PublicDialog91");
                }else if(type==21){
                    showEditDialog(one, positionParent,type);
                }else if(type==22){
                    showEditDialog(one, positionParent,type);
                }else if(type==31){//向上移动
                    // The first item has nothing above it, so it stays; otherwise two set() calls
                    // swap it with its neighbour.
                    if(one>0) {
                        OutlineVo.Chapter above = MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters.get(positionParent).chapterContents.get(one - 1);
                        OutlineVo.Chapter current = MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters.get(positionParent).chapterContents.get(one);
                        MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters.get(positionParent).chapterContents.set(one,above);
                        MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters.get(positionParent).chapterContents.set(one - 1, current);
                        MyApplication.getInstance().outlineEdited=true;
                        adapter.notifyDataSetChanged();
                    }
                }else if(type==32){//向下移动
                    // The last item is not moved: with 3 items and one = 2 the bound check fails
                    // and nothing changes.
                    if(MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters.get(positionParent).chapterContents!=null) {
                        if (one < MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters.get(positionParent).chapterContents.size() - 1) {
                            OutlineVo.Chapter below = MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters.get(positionParent).chapterContents.get(one + 1);
                            OutlineVo.Chapter current = MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters.get(positionParent).chapterContents.get(one);
                            MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters.get(positionParent).chapterContents.set(one, below);
                            MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters.get(positionParent).chapterContents.set(one + 1, current);
                            MyApplication.getInstance().outlineEdited=true;
                            adapter.notifyDataSetChanged();
                        }
                    }
                }

            }
        });
        viewBinding.recyclerView.setAdapter(adapter);
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        com.bumptech.glide.Glide.with(this).asGif()
                .load(R.drawable.load_ai_message)
                .into(viewBinding.loadImage);
        adControl.bindAd(viewBinding.adLayout,this);
        // Results from any earlier run are cleared so the checks below only see this request's
        // response.
        MyApplication.getInstance().createResponse=null;
        MyApplication.getInstance().outlineVo=null;
        AiInterface.sendCounts("CHAT_CONSTANTUIL");
        AppExecutors.runNetworkIO(new Runnable() {
            @Override
            public void run() {
                // The timestamp in seconds goes into both the signature and the request, signed
                // with the app id and secret read from CacheUtils.
                long currentTimestamp = System.currentTimeMillis() / 1000;
                String currentDateString= String.valueOf(currentTimestamp);
                SignGenerator signGenerator = new SignGenerator();
                String signature = signGenerator.generateSign(CacheUtils.getConfig(SysConfigEnum.AITOOL_PPT_APPID.getKeyName(),""), CacheUtils.getConfig(SysConfigEnum.AITOOL_PPT_SECRET.getKeyName(),""), currentTimestamp);
                String jsonStr;
                // Kept in a field so onDestroy can cancel its pending call.
                client=new PptApiClient("https://zwapi.xfyun.cn");
                // createType 3 requests an outline built from the uploaded document. Other
                // types continue from inputContent.
                if (MyApplication.getInstance().createType==3) {
                    String appId= CacheUtils.getConfig(SysConfigEnum.AITOOL_PPT_APPID.getKeyName(),"");
                    jsonStr = null;
                    try {
                        // The response is parsed once here only to check its code: a nonzero code
                        // or a failed parse shows a toast, and handling then continues below. An
                        // IOException leaves jsonStr null.
                        jsonStr = client.requestOutlineV3(appId, currentDateString, signature, MyApplication.getInstance().documentFile);
                        CreateResponse createResponse= JSON.parseObject(jsonStr, CreateResponse.class);
                        if (createResponse != null && createResponse.getCode() == 0) {
                        } else {
                            if (createResponse != null) {
                                // 使用服务器返回的具体错误信息
                                AppExecutors.runOnUi(() -> {
                                    if (!TextUtils.isEmpty(createResponse.getDesc())) {
                                        ToastUtils2.show(EditOutlineActivity.this, createResponse.getDesc());
                                    } else {
                                        ToastUtils2.show(EditOutlineActivity.this, "获取大纲数据失败，请重试");
                                    }
                                });
                            } else {
                                // JSON解析失败或网络错误时的通用消息
                                AppExecutors.runOnUi(() -> {
                                    ToastUtils2.show(EditOutlineActivity.this, "获取大纲数据失败，请重试");
                                });
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }else {
                    jsonStr = null;
                    try {
                        jsonStr = client.requestOutline(CacheUtils.getConfig(SysConfigEnum.AITOOL_PPT_APPID.getKeyName(),""), currentDateString, signature, MyApplication.getInstance().inputContent);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Checked after the blocking request returns so a closed screen gets no results.
                if(destroyed){
                    return;
                }
                if (!TextUtils.isEmpty(jsonStr)) {
                    Log.e("url", "生成大纲=" + jsonStr);
                    MyApplication.getInstance().createResponse = JSON.parseObject(jsonStr, CreateResponse.class);
                    if (MyApplication.getInstance().createResponse != null) {
                        // Code 20002 shows the sensitive-content message and closes the screen;
                        // the parsed response stays in createResponse.
                        if(MyApplication.getInstance().createResponse.getCode()==20002) {
                            ToastUtils.showShort("您输入的信息可能存在敏感内容(涉政、不实信息等)，请修改后重新提交");
                            AppExecutors.runOnUi(() -> {
                                if(destroyed){
                                    return;
                                }
                                finish();
                            });
                            return;
                        }
                    }
                }
                // Any null along this chain, including empty jsonStr (createResponse stays null
                // from the reset above), leads to the failure branch.
                if (MyApplication.getInstance().createResponse != null && MyApplication.getInstance().createResponse.getData() != null
                        && MyApplication.getInstance().createResponse.getData().getOutlineFormat() != null
                        && MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters != null) {
                    if (MyApplication.getInstance().createResponse.getData().getOutlineFormat() != null) {
                        if(MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters!=null) {
                            // Walks backward so removing an entry does not shift indices still to
                            // be visited; chapters with an empty title are dropped.
                            for (int k = MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters.size() - 1; k >= 0; k--) {
                                if(TextUtils.isEmpty(MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters.get(k).chapterTitle)){
                                    MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters.remove(k);
                                }
                            }
                        }
                    }
                    // The sid from the response is stored in MyApplication for later steps.
                    MyApplication.getInstance().outlineSid=MyApplication.getInstance().createResponse.getData().getSid();
                    // Two empty chapters go in front, so indices 0 and 1 are the title and
                    // subtitle rows and real chapters start at 2; the edit and delete code relies
                    // on this.
                    MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters.add(0,new OutlineVo.Chapter());
                    MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters.add(0,new OutlineVo.Chapter());
                    // Adapter and views are only changed on the UI thread.
                    AppExecutors.runOnUi(() -> {
                        if(destroyed){
                            return;
                        }
                        if(adapter!=null) {
                            adapter.title = MyApplication.getInstance().createResponse.getData().getOutlineFormat().title;
                            adapter.subTitle = MyApplication.getInstance().createResponse.getData().getOutlineFormat().subTitle;
                            adapter.setChapters(MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters);
                        }
                        viewBinding.loadingLayout.setVisibility(View.GONE);
                        viewBinding.recyclerView.setVisibility(View.VISIBLE);
                        viewBinding.sidText.setBackgroundResource(R.drawable.selected_btn5);
                        outlineLoaded=true;
                    });
                } else {
                    // No usable data or outline: the user is told and the screen closes.
                    AppExecutors.runOnUi(() -> {
                        if(destroyed){
                            return;
                        }
                        ToastUtils2.show(EditOutlineActivity.this,"获取大纲数据失败，请重试");
                        finish();
                    });
                }
            }
        });
        viewBinding.sidText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isValidClick filters rapid repeat taps, and theme selection opens only after the
                // outline has been shown.
                if(ClickUtils.isValidClick()) {
                    if(outlineLoaded) {
                        ThemeSelectActivity.startIntent(EditOutlineActivity.this, 1);
                    }else{
                        ToastUtils2.show(EditOutlineActivity.this,"获取大纲内容错误，请重新生成大纲！");
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed(){
        // Back, and the title bar's close button, ask for confirmation through dialog code 6; the
        // screen finishes only when it is confirmed.
        PublicDialog dialog = PublicDialog.newInstance(6);
        dialog.setCallBack(new IDialogCallBack() {
            @Override
            public void ok(String s) {
                finish();
            }
        });
        dialog.show(getSupportFragmentManager(), "PublicDialog6");
    }

    @Override
    public void onDestroy() {
        // Cancels the in-flight OkHttp call so the background task's blocking request ends early.
        if (client != null) {
            Call call = client.call;
            if (call != null) call.cancel();
        }
        super.onDestroy();
        // Clears the edited flag, then sets destroyed so the background task and any queued UI
        // runnables return without acting.
        MyApplication.getInstance().outlineEdited=false;
        destroyed=true;
    }

    @Override
    public boolean usesAdControl() {
        return true;
    }
}
