/*
 * Shows one page in an AgentWeb view placed inside webLayout. The page title and address come from
 * the starting intent. The web view's lifecycle is tied to the activity's destruction.
 */
package com.cynemex.ai13.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.just.agentweb.AgentWeb;
import com.pdjjxxt.zzzs.R;
import com.cynemex.ai13.databinding.ActivityWebBinding;

/**
 * Shows one web page under a title, both given by the starter.
 */
public class WebActivity extends BaseActivity<ActivityWebBinding> {

    private AgentWeb agentWeb;

    public static void startIntent(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", title);
        // The extras are keyed "title" and "url", and init reads the same keys.
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        setCustomTitle(getIntent().getStringExtra("title"));
        // The view fills webLayout, uses AgentWeb's default progress indicator, shows
        // layout_error_webs when the main frame fails, and starts loading the address at once.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(viewBinding.webLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(-1, 0)
                .setMainFrameErrorView(R.layout.layout_error_webs, -1)
                .createAgentWeb()
                .ready()
                .go(getIntent().getStringExtra("url"));
    }

    @Override
    public void onDestroy() {
        // The web view is torn down before the activity, and agentWeb must already be set by init.
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    @Override
    public int getImmersionTag() {
        return 0;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_web;
    }
}
