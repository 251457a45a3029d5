/*
 * Application subclass that sets up libraries at startup and keeps state shared between screens.
 * onCreate publishes the object through the static instance and then initializes utility, cache,
 * membership and preference helpers. Its public fields act as app-wide variables read and written
 * through getInstance(). initUmeng configures the analytics SDK from metadata values and is not
 * run by onCreate.
 */
package com.cynemex.ai13;

import android.content.Context;
import android.os.Build;
import android.os.StrictMode;

import androidx.multidex.MultiDex;

import com.blankj.utilcode.util.Utils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.cynemex.ai13.entity.CreateResponse;
import com.cynemex.ai13.entity.OutlineVo;
import com.cynemex.ai13.net.CacheUtils;
import com.cynemex.ai13.net.NetApplication;
import com.cynemex.ai13.net.common.dto.ThemeDto;
import com.cynemex.ai13.util.PreferenceUtils;

import java.io.File;
import java.util.List;

import membership.MembershipUtils;

import metadata.MetaDataUtils;

public class MyApplication extends NetApplication {

    /**
     * Assigned in onCreate, so getInstance() returns null if called before the application has
     * been created.
     */
    public static MyApplication instance;


    public int createType;
    public int outlineAreaHeight;
    public String filterText;
    public String selectedLanguage;
    public String outlineSid;
    public boolean outlineEdited;
    public List<ThemeDto> themes;
    public ThemeDto theme;
    public CreateResponse lastCreateResponse;
    public String inputContent;
    public CreateResponse createResponse;
    public int mode;
    public String createMode;

    public OutlineVo outlineVo;
    public int count;
    public String channelName;

    public File documentFile;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super.attachBaseContext, so the base context is set before MultiDex.install
        // uses this application.
        MultiDex.install(this);
    }

    /**
     * 初始化友盟
     */
    public void initUmeng() {
        String channel = MetaDataUtils.getMetaData(this, "UMENG_CHANNEL");
        // A channel value of "360" is passed to UMConfigure as "c360". Other values, including
        // null, are passed unchanged.
        if ("360".equals(channel)) {
            channel = "c360";
        }

        String appkey = MetaDataUtils.getMetaData(this, "UMENG_APPKEY");

        UMConfigure.init(getApplicationContext(), appkey, channel, UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setLogEnabled(false);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the init calls below, so helpers reached during their setup can already use
        // getInstance().
        instance = this;

        Utils.init(this);
        CacheUtils.init(this);
        MembershipUtils.init(this);
        disableFileUriExposureCheck();
        PreferenceUtils.init(this);
    }

    /**
     * Installs an empty VM policy; the detection is requested on the builder only after the policy was built.
     */
    public static void disableFileUriExposureCheck() {
        // Any exception from the StrictMode calls is printed and swallowed, so onCreate goes on to
        // PreferenceUtils.init.
        try {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                builder.detectFileUriExposure();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
