/*
 * Lets the user pick a presentation template from a two-column grid and then request a generated
 * deck. On start, net() fetches themes on a network thread, filtered by the three text inputs. It
 * stores them on the MyApplication singleton, preselects the first one and hands the list to the
 * adapter, while setVisible switches between the loading, list and empty views. The generate
 * button checks for a selection and a login, then netInterface() sends a signed create request
 * with the outline held on the singleton and opens PPTResultActivity on success. The destroyed
 * flag, set in onDestroy, keeps background callbacks from acting on a finished screen.
 */
package com.cynemex.ai13.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pdjjxxt.zzzs.R;
import com.cynemex.ai13.MyApplication;
import com.cynemex.ai13.databinding.ActivityThemeSelectBinding;
import com.cynemex.ai13.dialog.DialogStyle;
import com.cynemex.ai13.entity.CreateResponse;
import com.cynemex.ai13.entity.EventRefresh;
import com.cynemex.ai13.entity.IDialogCallBack;
import com.cynemex.ai13.entity.OutlineVo;
import com.cynemex.ai13.net.AppExecutors;
import com.cynemex.ai13.net.CacheUtils;
import com.cynemex.ai13.net.ai.AiInterface;
import com.cynemex.ai13.net.common.dto.ThemeDto;
import com.cynemex.ai13.net.constants.SysConfigEnum;
import com.cynemex.ai13.ui.adapter.DataListAdapter;
import com.cynemex.ai13.util.KotlinUtils;
import com.cynemex.ai13.util.ClickUtils;
import com.cynemex.ai13.util.FileHelper;
import com.cynemex.ai13.util.ToastUtils2;
import app.login.LoginManager;
import xfyunapi.PptApiClient;
import xfyunapi.SignGenerator;

import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 模版选择
 */
public class ThemeSelectActivity extends BaseActivity<ActivityThemeSelectBinding> {


    public static void startIntent(Context context, int dataType) {
        Intent intent = new Intent(context, ThemeSelectActivity.class);
        intent.putExtra("type", dataType);
        context.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void events(EventRefresh event) {
        // Closes this screen when another screen posts FINISH_CREATION.
        if (event.path == EventRefresh.FINISH_CREATION) {
            finish();
        }
    }

    @Override
    public boolean usesEventBus() {
        return true;
    }

    @Override
    public boolean usesAdControl() {
        return true;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_theme_select;
    }

    /**
     * Replaced by each net() call on the network thread. netInterface() reuses it for createPpt,
     * and onDestroy cancels its pending call.
     */
    private PptApiClient client;
    private DataListAdapter dataListAdapter;

    @Override
    public void init() {
        setCustomTitleWithMenuIcon("选择模板");
        // A tap marks the card in the adapter and makes it the theme used for generation. Each
        // net() call also resets that shared field, first to null and then to the first result.
        dataListAdapter = new DataListAdapter(new DataListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, ThemeDto item) {
                dataListAdapter.setSelectedPosition(position);
                MyApplication.getInstance().theme = item;
            }
        });
        viewBinding.generateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if(! ClickUtils.isValidClick()){
                   return;
               }
                // The checks run in this order: empty list, destroyed screen, then no chosen
                // theme. theme is null while a reload runs, because net() clears it first, so a
                // tap during loading gets the same prompt.
                if (dataListAdapter == null || dataListAdapter.items == null || dataListAdapter.items.size() <= 0) {
                    ToastUtils2.show(ThemeSelectActivity.this, "请选择模板");
                    return;
                }
                if (destroyed) {
                    return;
                }
                if (MyApplication.getInstance().theme == null) {
                    ToastUtils2.show(ThemeSelectActivity.this, "请选择模板");
                    return;
                }
                // Without a cached user name the tap only opens a login screen, either one-key or
                // LoginActivity depending on FileHelper. The login helper is created once and
                // reused, and nothing is generated, so the user must tap again after logging in.
                String userName = CacheUtils.getUserPassword().getUserName();
                if (TextUtils.isEmpty(userName)) {
                    //没有登录 跳转登录页面
                    if (FileHelper.isOneKeyLoginEnabled()) {
                        if (null == oneKeyLoginUtils) {
                            oneKeyLoginUtils = new LoginManager();
                        }
                        oneKeyLoginUtils.launchLoginPage(ThemeSelectActivity.this);
                    } else {
                        Intent intent = new Intent(ThemeSelectActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                    return;
                }

                //去生成

                KotlinUtils.getTag(ThemeSelectActivity.this , new IDialogCallBack() {
                    @Override
                    public void ok(String text) {
                        netInterface();
                    }
                });
            }
        });
        // Stable ids, with change animations turned off and then the animator removed, let
        // selection updates redraw the cards without animating.
        dataListAdapter.setHasStableIds(true);

        ((SimpleItemAnimator) viewBinding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        viewBinding.recyclerView.setItemAnimator(null);

        viewBinding.recyclerView.setAdapter(dataListAdapter);
        viewBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adControl.showBannerAd(viewBinding.adContainer, this);

        viewBinding.themeButton.setOnClickListener(v -> {
            // mode and filterText are set on the application singleton before DialogStyle is shown. The
            // same pattern uses mode 1 for style and mode 2 for colour. The chosen text is written
            // back and the themes are reloaded with all three filters.
            MyApplication.getInstance().mode = 0;
            MyApplication.getInstance().filterText = viewBinding.themeInput.getText().toString();
            DialogStyle dialog = DialogStyle.newInstance();
            dialog.setCallBack(new IDialogCallBack() {
                @Override
                public void ok(String text) {
                    viewBinding.themeInput.setText(text);
                    net();
                }
            });
            dialog.show(getSupportFragmentManager(), "DialogStyle");
        });
        viewBinding.styleButton.setOnClickListener(v -> {
            MyApplication.getInstance().mode = 1;
            MyApplication.getInstance().filterText = viewBinding.styleInput.getText().toString();
            DialogStyle dialog = DialogStyle.newInstance();
            dialog.setCallBack(new IDialogCallBack() {
                @Override
                public void ok(String text) {
                    viewBinding.styleInput.setText(text);
                    net();
                }
            });
            dialog.show(getSupportFragmentManager(), "DialogStyle");
        });
        viewBinding.colorButton.setOnClickListener(v -> {
            MyApplication.getInstance().mode = 2;
            MyApplication.getInstance().filterText = viewBinding.colorInput.getText().toString();
            DialogStyle dialog = DialogStyle.newInstance();
            dialog.setCallBack(new IDialogCallBack() {
                @Override
                public void ok(String text) {
                    viewBinding.colorInput.setText(text);
                    net();
                }
            });
            dialog.show(getSupportFragmentManager(), "DialogStyle");
        });
        Glide.with(this).asGif().load(R.drawable.load_ai_message).into(viewBinding.imageView);
        // Tapping the empty view retries the fetch with whatever the three filter inputs currently
        // hold.
        viewBinding.emptyView.setOnClickListener(v -> net());
        net();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Continues only for this request code with RESULT_OK, and only on API 30 (R) or later
        // when all-files access is granted. On older versions the result is ignored.
        if (requestCode == 45564234 && resultCode == RESULT_OK) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                //文件管理权限
                if (Environment.isExternalStorageManager()) {
                    netInterface();
                }
            }
        }
    }
    /**
     * Posts FINISH_RESULT, shows the load dialog, then on a network thread signs and sends
     * createPpt with the user's input content and a JSON outline. Every outcome hides the dialog
     * on the UI thread unless the screen is already destroyed.
     */
    private void netInterface() {
        AiInterface.sendCounts("CHAT_CONSTANTUIL");
        EventBus.getDefault().post(new EventRefresh(EventRefresh.FINISH_RESULT));
        showLoadDialog(false);
        AppExecutors.runNetworkIO(new Runnable() {
            @Override
            public void run() {
                // Seconds, not milliseconds; for example 12345678 ms becomes "12345". The same
                // reading goes into both the signature and the request, so they must come from
                // this one value.
                long timestamp = System.currentTimeMillis() / 1000L;
                String timestampStr = String.valueOf(timestamp);
                SignGenerator generator = new SignGenerator();
                // Missing config values fall back to empty strings, and the request is still sent.
                String appId = CacheUtils.getConfig(SysConfigEnum.AITOOL_PPT_APPID.getKeyName(), "");
                String secret = CacheUtils.getConfig(SysConfigEnum.AITOOL_PPT_SECRET.getKeyName(), "");
                String signature = generator.generateSign(appId, secret, timestamp);
                try {
                    // createResponse, its data and its outline format must already be on the
                    // singleton. A null anywhere throws NullPointerException, which the catch
                    // turns into a "生成错误" toast.
                    OutlineVo vo = new OutlineVo(MyApplication.getInstance().createResponse.getData().getOutlineFormat().title, MyApplication.getInstance().createResponse.getData().getOutlineFormat().subTitle, MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters);

                    // Removing index 1 before index 0 drops the first two chapters of the list. In
                    // the other order the second removal would take what was originally the third
                    // chapter. Fewer than two chapters throws IndexOutOfBoundsException into the
                    // catch.
                    vo.chapters.remove(1);
                    vo.chapters.remove(0);

                    String outline = JSON.toJSONString(vo);
                    String response = client.createPpt(CacheUtils.getConfig(SysConfigEnum.AITOOL_PPT_APPID.getKeyName(), ""), timestampStr, signature, MyApplication.getInstance().inputContent, outline);
                    Log.e("url", "   生成ppt outline= " + outline);
                    // A null result from fastjson leads to the plain "PPT生成失败" toast below.
                    CreateResponse createResponse = JSON.parseObject(response, CreateResponse.class);
                    if (createResponse != null) {
                        // Only code 0 counts as success. The response is kept on the singleton as
                        // lastCreateResponse before the result screen opens with an empty string
                        // argument.
                        if (createResponse.getCode() == 0) {
                            MyApplication.getInstance().lastCreateResponse = createResponse;
                            AppExecutors.runOnUi(new Runnable() {
                                @Override
                                public void run() {
                                    // On success, destroyed is checked when the UI runnable runs.
                                    // The failure branches check it before posting.
                                    if (destroyed) {
                                        return;
                                    }
                                    hideLoadDialog();
                                    PPTResultActivity.startIntent(ThemeSelectActivity.this, "");
                                }
                            });
                        } else {
                            if (destroyed) {
                                return;
                            }
                            AppExecutors.runOnUi(new Runnable() {
                                @Override
                                public void run() {
                                    hideLoadDialog();
                                    ToastUtils2.show(ThemeSelectActivity.this, "PPT生成失败,错误码" + createResponse.getCode());
                                }
                            });
                        }
                    } else {
                        if (destroyed) {
                            return;
                        }
                        AppExecutors.runOnUi(new Runnable() {
                            @Override
                            public void run() {
                                hideLoadDialog();
                                ToastUtils2.show(ThemeSelectActivity.this, "PPT生成失败");
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (destroyed) {
                        return;
                    }
                    // getMessage can return null, in which case the toast reads "生成错误null".
                    String errorMsg = e.getMessage();
                    AppExecutors.runOnUi(new Runnable() {
                        @Override
                        public void run() {
                            hideLoadDialog();
                            ToastUtils2.show(ThemeSelectActivity.this, "生成错误" + errorMsg);
                        }
                    });

                }


            }
        });

    }

    /**
     * Set once in onDestroy and never cleared. Background code checks it before posting UI work or
     * toasts.
     */
    private boolean destroyed = false;

    @Override
    public void onDestroy() {
        // cancel a request still in flight
        PptApiClient client = this.client;
        // Reading the field into a local means the null check and cancel act on the same client,
        // even if net() replaces the field meanwhile.
        if (client != null) {
            Call call = client.call;
            if (call != null) {
                call.cancel();
            }
        }
        super.onDestroy();
        // Set after super.onDestroy, so a callback that checks it in between still sees false.
        destroyed = true;

    }

    /**
     * Reloads themes. It shows the loading state, clears the chosen theme, then signs and sends
     * fetchThemes with the three filter texts. The body's data.records string is parsed with Gson
     * into the shared themes list. A non-empty list shows the grid (state 1); an empty list, empty
     * body, blank records or any exception shows the empty view (state 2).
     */
    private void net() {
        setVisible(0);
        AppExecutors.runNetworkIO(new Runnable() {
            @Override
            public void run() {
                MyApplication.getInstance().theme = null;
                String baseUrl = "https://zwapi.xfyun.cn";
                long timestamp = System.currentTimeMillis() / 1000L;
                String timestampStr = String.valueOf(timestamp);
                SignGenerator generator = new SignGenerator();
                String appId = CacheUtils.getConfig(SysConfigEnum.AITOOL_PPT_APPID.getKeyName(), "");
                String secret = CacheUtils.getConfig(SysConfigEnum.AITOOL_PPT_SECRET.getKeyName(), "");
                String signature = generator.generateSign(appId, secret, timestamp);
                // A new client is built for each fetch, so onDestroy and netInterface act on
                // whichever client the latest net() created.
                client = new PptApiClient(baseUrl);
                try {
                    String response = client.fetchThemes(CacheUtils.getConfig(SysConfigEnum.AITOOL_PPT_APPID.getKeyName(), ""), timestampStr, signature, viewBinding.themeInput.getText().toString(), viewBinding.styleInput.getText().toString(), viewBinding.colorInput.getText().toString());
                    // If the screen was destroyed during the fetch, the response is discarded and
                    // the empty view is requested.
                    if (destroyed) {
                        runOnUiThread(() -> setVisible(2));
                        return;
                    }
                    if (!TextUtils.isEmpty(response)) {
                        JSONObject jsonObject = new JSONObject(response);
                        // getJSONObject throws JSONException when "data" is missing, which ends in
                        // the catch and the empty view.
                        String records = jsonObject.getJSONObject("data").getString("records");
                        if (!TextUtils.isEmpty(records)) {
                            // This later check returns without any UI change.
                            if (destroyed) {
                                return;
                            }
                            MyApplication.getInstance().themes = new Gson().fromJson(records, new TypeToken<List<ThemeDto>>() {
                            }.getType());
                            runOnUiThread(() -> {
                                if (MyApplication.getInstance().themes != null && MyApplication.getInstance().themes.size() > 0) {
                                    // The first theme is preselected so generate works without a
                                    // tap.
                                    MyApplication.getInstance().theme = MyApplication.getInstance().themes.get(0);
                                    dataListAdapter.setData(MyApplication.getInstance().themes);
                                    setVisible(1);
                                } else {
                                    setVisible(2);
                                }
                            });

                        } else {
                            runOnUiThread(() -> setVisible(2));
                        }
                    } else {
                        runOnUiThread(() -> setVisible(2));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(()->{
                        setVisible(2);
                    });

                }
            }
        });

    }

    /**
     * Exactly one of loading (0), list (1) and empty (2) is shown, and any other value hides all
     * three. It touches views, so background code posts it through runOnUiThread.
     */
    private void setVisible(int value) {
        viewBinding.loadingView.setVisibility(value == 0 ? View.VISIBLE : View.GONE);
        viewBinding.recyclerView.setVisibility(value == 1 ? View.VISIBLE : View.GONE);
        viewBinding.emptyView.setVisibility(value == 2 ? View.VISIBLE : View.GONE);
    }
}
