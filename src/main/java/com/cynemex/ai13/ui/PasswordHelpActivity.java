/*
 * Shows a help screen with two tabs, each revealing its own content layout. setTab records the
 * choice in mTag, highlights the chosen tab's label through its text colour and background, and
 * hides the other tab's layout. init sets an empty title with a menu icon, wires both tab labels
 * to setTab, and opens on the first tab.
 */
package com.cynemex.ai13.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.pdjjxxt.zzzs.R;
import com.cynemex.ai13.databinding.ActivityPassWordHelpBinding;

public class PasswordHelpActivity extends BaseActivity<ActivityPassWordHelpBinding> {


    /**
     * Holds the selected tab, 1 or 2. It is written only by setTab and starts at 1 before init
     * runs.
     */
    public int mTag = 1;

    /**
     * Each line checks tag on its own, so a value other than 1 or 2 would style both labels as
     * unselected and hide both layouts.
     */
    private void setTab(int tag) {
        mTag = tag;

        viewBinding.tvTabOne.setTextColor(tag == 1 ? Color.parseColor("#ffffff") : Color.parseColor("#626266"));
        viewBinding.tvTabTwo.setTextColor(tag == 2 ? Color.parseColor("#ffffff") : Color.parseColor("#626266"));
        viewBinding.tvTabOne.setBackgroundResource(tag == 1 ? R.drawable.shapebg_2b5fff_radio12 : R.drawable.shapebg_fafafa_radio10);
        viewBinding.tvTabTwo.setBackgroundResource(tag == 2 ? R.drawable.shapebg_2b5fff_radio12 : R.drawable.shapebg_fafafa_radio10);
        viewBinding.layoutTabOne.setVisibility(tag == 1 ? View.VISIBLE : View.GONE);
        viewBinding.layoutTabTwo.setVisibility(tag == 2 ? View.VISIBLE : View.GONE);


    }



    @Override
    public void init() {
        // Passes an empty string, so the header shows only the menu icon and no title text.
        setCustomTitleWithMenuIcon("");


        viewBinding.tvTabTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTab(2);
            }
        });
        viewBinding.tvTabOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTab(1);
            }
        });
        // This is called after the listeners are attached, so whatever the layout XML sets, the
        // screen always opens with tab one shown and highlighted.
        setTab(1);
    }



    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_pass_word_help;
    }
}
