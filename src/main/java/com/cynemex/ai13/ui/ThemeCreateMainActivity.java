/*
 * Collects the input for one of four slide-deck creation modes (1 topic, 2 text, 3 document, 4
 * outline), chosen by the "type" extra and stored with the user's choices in fields of the shared
 * MyApplication instance. Text watchers and the document picker toggle one shared flag that gates
 * the create button. A valid tap posts CREATE_TAPPED on the event bus. When CREATE_REQUESTED later
 * arrives, kotlinUtils.payNet runs a callback that copies the active input into
 * MyApplication.inputContent and opens EditOutlineActivity. FINISH_CREATION closes the screen.
 */
package com.cynemex.ai13.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;

import com.pdjjxxt.zzzs.R;
import com.cynemex.ai13.MyApplication;
import com.cynemex.ai13.databinding.ActivityThemeCreateBinding;
import com.cynemex.ai13.dialog.DialogStyle2;
import com.cynemex.ai13.entity.EventRefresh;
import com.cynemex.ai13.entity.IDialogCallBack;
import com.cynemex.ai13.util.FileHelper;
import com.cynemex.ai13.util.KotlinUtils;
import com.cynemex.ai13.util.ToastUtils2;
import com.cynemex.ai13.util.pickvideo.beans.NormalFile;

import app.login.LoginManager;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主题创建
 */
public class ThemeCreateMainActivity extends BaseActivity<ActivityThemeCreateBinding> {

    /**
     * Character cap shared by the text and outline inputs; pasting 8010 characters leaves 8000 and
     * the counter reads "8000/8000".
     */
    private final static int MAX_NUM =  8000;

    /**
     * Filled from the picker result in onActivityResult; only the first entry is used.
     */
    public ArrayList<NormalFile> mList;
    public String imagePath;

    /**
     * True when the last watched change left an input empty or the document was removed; the
     * create click returns silently while it is true. It starts true so the button does nothing
     * until input arrives, and because all inputs share it, it reflects whichever one changed
     * last.
     */
    private boolean mFlagClearText = true;

    /**
     * Built in init, which must run before the upload click or a CREATE_REQUESTED event uses it.
     */
    private KotlinUtils kotlinUtils;

    /**
     * The chosen language goes into all four language labels whatever the mode, and into
     * MyApplication.selectedLanguage, which init resets to the default string each time the screen
     * is set up.
     */
    private void showLanguageDialog() {
        DialogStyle2 dialog = DialogStyle2.newInstance();
        dialog.setCallBack(new IDialogCallBack() {
            @Override
            public void ok(String language) {
                viewBinding.tvTopicLanguage.setText(language);
                viewBinding.tvTextLanguage.setText(language);
                viewBinding.tvDocumentLanguage.setText(language);
                viewBinding.tvOutlineLanguage.setText(language);
                MyApplication.getInstance().selectedLanguage = language;
            }
        });
        dialog.show(getSupportFragmentManager(), "DialogStyle");
    }

    /**
     * type is meant to be 1 to 4; any other value matches none of the branches in init, so no
     * title or section visibility is set there.
     */
    public static void startIntent(Context context,int type) {
        Intent intent = new Intent(context, ThemeCreateMainActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    /**
     * Runs on the main thread because both branches touch views or start activities.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void events(EventRefresh refresh) {
        if (refresh.path == EventRefresh.FINISH_CREATION) {
            finish();
        }else if(refresh.path == EventRefresh.CREATE_REQUESTED) {
            // Created lazily and kept, so repeated CREATE_REQUESTED events reuse one LoginManager.
            if (oneKeyLoginUtils == null) {
                oneKeyLoginUtils = new LoginManager();
            }
            // The callback reads the input fields when it runs, not when the event arrived, so
            // edits made in between are sent. Type 3 sends an empty inputContent because the
            // picked file travels in MyApplication.documentFile instead.
            kotlinUtils.payNet(this, new KotlinUtils.IKotlinUtils() {
                @Override
                public void callback() {
                    //绑定数据
                    if(MyApplication.getInstance().createType == 1) {
                        MyApplication.getInstance().inputContent = viewBinding.etTopic.getText().toString();
                    }else if(MyApplication.getInstance().createType == 2) {
                        MyApplication.getInstance().inputContent = viewBinding.etText.getText().toString();
                    }else if(MyApplication.getInstance().createType == 3) {
                        MyApplication.getInstance().inputContent = "";
                    }else if(MyApplication.getInstance().createType == 4) {
                        MyApplication.getInstance().inputContent = viewBinding.etOutline.getText().toString();
                    }else {
                        MyApplication.getInstance().inputContent = "";
                    }

                    EditOutlineActivity.startIntent(ThemeCreateMainActivity.this);
                }
            }, oneKeyLoginUtils);
        }
    }

    @Override
    public boolean usesEventBus() {
        return true;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_theme_create;
    }

    @Override
    public void init() {
        kotlinUtils = new KotlinUtils(this);
        if (getIntent() != null) {
            // Defaults to 1 when the extra is missing; the value is kept on the singleton so the
            // payNet callback and the create click read the same mode.
            MyApplication.getInstance().createType = getIntent().getIntExtra("type",1);
        }

        // Each branch shows exactly one of the four input sections. createMode is set to "topic"
        // for 1 and "text" for 2 and 4; type 3 does not assign it.
        if(MyApplication.getInstance().createType == 1) {
            setCustomTitleWithMenuIcon("主题创建");
            MyApplication.getInstance().createMode = "topic";
            viewBinding.llTopic.setVisibility(View.VISIBLE);
            viewBinding.llText.setVisibility(View.GONE);
            viewBinding.llDocument.setVisibility(View.GONE);
            viewBinding.llOutline.setVisibility(View.GONE);

            viewBinding.tvProgressTitle.setText("PPT创作 - 主题创建中");
            viewBinding.tvProgressDesc.setText("输入您想要生成PPT的主题，AI帮您生成大纲和内容，您可以根据需求进行编辑和修改。");
        }else if(MyApplication.getInstance().createType == 2) {
            setCustomTitleWithMenuIcon("文本创建");
            MyApplication.getInstance().createMode = "text";
            viewBinding.llTopic.setVisibility(View.GONE);
            viewBinding.llText.setVisibility(View.VISIBLE);
            viewBinding.llDocument.setVisibility(View.GONE);
            viewBinding.llOutline.setVisibility(View.GONE);

            viewBinding.tvProgressTitle.setText("PPT创作 - 文本创建中");
            viewBinding.tvProgressDesc.setText("输入或粘贴您想要的纯文本内容，AI帮您生成大纲和内容，您可以根据需求进行编辑和修改");
        }else if(MyApplication.getInstance().createType == 3) {
            setCustomTitleWithMenuIcon("文档创建");
            viewBinding.llTopic.setVisibility(View.GONE);
            viewBinding.llText.setVisibility(View.GONE);
            viewBinding.llDocument.setVisibility(View.VISIBLE);
            viewBinding.llOutline.setVisibility(View.GONE);

            viewBinding.tvProgressTitle.setText("PPT创作 - 文档创建中");
            viewBinding.tvProgressDesc.setText("根据您导入的文档，AI帮您生成大纲和内容，您可以根据需求进行编辑和修改。");
        }else if(MyApplication.getInstance().createType == 4) {
            MyApplication.getInstance().createMode = "text";
            setCustomTitleWithMenuIcon("大纲创建");
            viewBinding.llTopic.setVisibility(View.GONE);
            viewBinding.llText.setVisibility(View.GONE);
            viewBinding.llDocument.setVisibility(View.GONE);
            viewBinding.llOutline.setVisibility(View.VISIBLE);

            viewBinding.tvProgressTitle.setText("PPT创作 - 大纲创建中");
            viewBinding.tvProgressDesc.setText("AI会根据您输入的大纲，重新生成PPT大纲，您可以根据需求进行编辑和修改。");
        }


        viewBinding.tvOutlineExample.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Filling the sample outline fires the outline watcher, which enables the create
                // button and shows the clear icon.
                viewBinding.etOutline.setText(getString(R.string.dgsl));
            }
        });

        viewBinding.ivTopicClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires the topic watcher with length 0, which hides this icon
                // and sets mFlagClearText back to true.
                viewBinding.etTopic.setText("");
            }
        });

        viewBinding.ivOutlineClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewBinding.etOutline.setText("");
            }
        });

        viewBinding.ivTextClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewBinding.etText.setText("");
            }
        });

        viewBinding.tvHowToUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HowToUseActivity.startIntent(ThemeCreateMainActivity.this);
            }
        });

        viewBinding.tvCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks the tap without a message; the checks below then catch input that is
                // non-empty but blank.
                if(mFlagClearText) {
                    return;
                }

                // Trimmed check, so input of only spaces, which the watcher counts as non-empty,
                // is still rejected here.
                if(MyApplication.getInstance().createType == 1 && TextUtils.isEmpty(viewBinding.etTopic.getText().toString().trim())) {
                    ToastUtils2.show(ThemeCreateMainActivity.this,"请输入正确的文本");
                    return;
                }

                if(MyApplication.getInstance().createType == 2 && TextUtils.isEmpty(viewBinding.etText.getText().toString().trim())) {
                    ToastUtils2.show(ThemeCreateMainActivity.this,"请输入正确的文本");
                    return;
                }

                // Document mode checks the held file rather than any text.
                if(MyApplication.getInstance().createType == 3 && MyApplication.getInstance().documentFile == null) {
                    ToastUtils2.show(ThemeCreateMainActivity.this,"请上传文档");
                    return;
                }

                if(MyApplication.getInstance().createType == 4 && TextUtils.isEmpty(viewBinding.etOutline.getText().toString().trim())) {
                    ToastUtils2.show(ThemeCreateMainActivity.this,"请输入正确的文本");
                    return;
                }

                // This activity does not handle CREATE_TAPPED itself. It reacts only to
                // CREATE_REQUESTED and FINISH_CREATION.
                EventBus.getDefault().post(new EventRefresh(EventRefresh.CREATE_TAPPED));
            }
        });


        viewBinding.etTopic.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-zero length enables the button, including whitespace.
                if (s.length() == 0) {
                    mFlagClearText = true;
                    viewBinding.tvCreate.setBackgroundResource(R.drawable.btn_notbg);
                    viewBinding.ivTopicClear.setVisibility(View.GONE);
                } else {
                    mFlagClearText = false;
                    viewBinding.tvCreate.setBackgroundResource(R.drawable.selected_btn5);
                    viewBinding.ivTopicClear.setVisibility(View.VISIBLE);
                }
            }
        });

        viewBinding.etOutline.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Deleting inside afterTextChanged makes the watcher run again with the shortened
                // text; that nested call passes the check, so only one extra pass happens.
                if (s.length() > MAX_NUM) {
                    s.delete(MAX_NUM, s.length());
                }

                // Counter shows current length against the cap, e.g. "120/8000".
                String num = s.length() + "/" + MAX_NUM;
                viewBinding.tvOutlineCount.setText(num);


                if (s.length() == 0) {
                    mFlagClearText = true;
                    viewBinding.tvCreate.setBackgroundResource(R.drawable.btn_notbg);
                    viewBinding.ivOutlineClear.setVisibility(View.GONE);
                } else {
                    mFlagClearText = false;
                    viewBinding.tvCreate.setBackgroundResource(R.drawable.selected_btn5);
                    viewBinding.ivOutlineClear.setVisibility(View.VISIBLE);
                }
            }
        });

        // Starts in the disabled look to match mFlagClearText starting true.
        viewBinding.tvCreate.setBackgroundResource(R.drawable.btn_notbg);
        // The text input uses the field watcher, which updates its counter and the button but does
        // not change ivTextClear's visibility.
        viewBinding.etText.addTextChangedListener(watcher);

        adControl.loadBannerAd(viewBinding.adContainer,this);

        viewBinding.llUploadDocument.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens only while no document is held; choosing another file requires
                // deleting the current one first.
                if(MyApplication.getInstance().documentFile == null) {
                    kotlinUtils.pickDocument(ThemeCreateMainActivity.this);
                }
            }
        });

        viewBinding.ivDeleteDocument.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns document mode to the same state init sets up, including disabling the
                // create button.
                MyApplication.getInstance().documentFile = null;
                viewBinding.ivFileIcon.setBackgroundResource(R.mipmap.downicon);
                viewBinding.tvDocumentName.setText(getString(R.string.djdrwd));
                viewBinding.ivDeleteDocument.setVisibility(View.INVISIBLE);

                mFlagClearText = true;
                viewBinding.tvCreate.setBackgroundResource(R.drawable.btn_notbg);
            }
        });

        // Clears any file left on the singleton by an earlier visit so it cannot pass the document
        // check on this screen.
        MyApplication.getInstance().documentFile = null;
        viewBinding.ivFileIcon.setBackgroundResource(R.mipmap.downicon);
        // Default language until the dialog picks another.
        MyApplication.getInstance().selectedLanguage = getString(R.string.zwjt);

        viewBinding.llTopicLanguage.setOnClickListener(v -> {
            showLanguageDialog();
        });
        viewBinding.llTextLanguage.setOnClickListener(v -> {
            showLanguageDialog();
        });
        viewBinding.llDocumentLanguage.setOnClickListener(v -> {
            showLanguageDialog();
        });
        viewBinding.llOutlineLanguage.setOnClickListener(v -> {
            showLanguageDialog();
        });


    }

    /**
     * Set up as a field initializer so it already exists when init attaches it to etText.
     */
    public TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() > MAX_NUM) {
                s.delete(MAX_NUM, s.length());
            }

            String num = s.length() + "/" + MAX_NUM;
            viewBinding.tvTextCount.setText(num);


            if (s.length() == 0) {
                mFlagClearText = true;
                viewBinding.tvCreate.setBackgroundResource(R.drawable.btn_notbg);
            } else {
                mFlagClearText = false;
                viewBinding.tvCreate.setBackgroundResource(R.drawable.selected_btn5);
            }

        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only results with request code 512 that succeeded; a cancelled pick leaves the
        // previous document state untouched.
        if(requestCode == 512 && resultCode == Activity.RESULT_OK) {
            if(data == null) {
                return;
            }

            // The picker returns a list under "ResultPickVideo"; the first entry's path becomes
            // the document, its name is shown, and FileHelper picks the icon from that name.
            mList = data.getParcelableArrayListExtra("ResultPickVideo");
            imagePath = mList.get(0).getPath();
            MyApplication.getInstance().documentFile = new File(imagePath);
            viewBinding.tvDocumentName.setText(MyApplication.getInstance().documentFile.getName());
            viewBinding.ivFileIcon.setBackgroundResource(FileHelper.getFileIconRes(MyApplication.getInstance().documentFile.getName()));
            viewBinding.ivDeleteDocument.setVisibility(View.VISIBLE);

            // Enables creation the same way the text watchers do for non-empty input.
            mFlagClearText = false;
            viewBinding.tvCreate.setBackgroundResource(R.drawable.selected_btn5);
        }
    }

    @Override
    public boolean usesAdControl() {
        return true;
    }
}
