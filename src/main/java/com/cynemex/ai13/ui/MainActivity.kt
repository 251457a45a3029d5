/*
 * Shows three pages in a ViewPager2 whose swiping is turned off, so the only way to change page is
 * the three bottom tab layouts. Each tab goes through selectTab, which restyles the tabs and jumps
 * the pager. init builds the pages, wires the tabs, shows a tip dialog once and shows a toast when
 * there is no network. The activity also listens on EventBus: it turns a CREATE_TAPPED refresh
 * event into a CREATE_REQUESTED one and passes the token of each TokenDto to
 * NetManager.logNetSingle. Back presses go through an exit dialog instead of closing the activity
 * at once.
 */
package com.cynemex.ai13.ui

import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.pdjjxxt.zzzs.R
import com.cynemex.ai13.databinding.ActivityMainBinding
import com.cynemex.ai13.dialog.DialogExit
import com.cynemex.ai13.dialog.DialogTipAiFirst
import com.cynemex.ai13.entity.EventRefresh
import com.cynemex.ai13.net.NetManager
import com.cynemex.ai13.net.common.dto.TokenDto
import com.cynemex.ai13.util.ClickUtils
import com.cynemex.ai13.util.FileHelper
import com.cynemex.ai13.util.PreferenceUtils
import com.cynemex.ai13.util.ToastUtils2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 首页活动类。
 * 管理主页面各标签页的切换与初始化。
 */
class MainActivity : BaseActivity<ActivityMainBinding>() {

    // 存储Fragment的列表，用于页面切换
    private val mFragments = mutableListOf<Fragment>()
    /**
     * Public handles to the page instances. They stay null until viewPagerSet runs from init, and
     * these same objects are what the adapter returns.
     */
    var createPptFragment: CreatePPTFragment? = null
    var historyFragment: PptHistoryFragment? = null

    /**
     * 返回布局ID
     *
     * @return 布局文件中的资源ID，这里是activity_main
     */
    override fun initContentView(savedInstanceState: Bundle?): Int {
        // 将当前Activity的布局设置为activity_main
        return R.layout.activity_main
    }

    /**
     * 该活动启用用户事件处理
     *
     * @return 总是返回true，说明该活动支持用户事件处理
     */
    override fun usesEventBus(): Boolean {
        return true
    }

    /**
     * 初始化显示提示信息，仅在第一次打开程序时弹出
     */
    private fun initTip() {
        // A missing key falls back to false, so a fresh install counts as not yet shown.
        val readTip = PreferenceUtils.get("RiskTip", false) as Boolean
        if (!readTip) {
            // The flag is stored before the dialog is shown, so the tip is offered at most once
            // even if the user leaves without closing it.
            PreferenceUtils.put("RiskTip", true)
            DialogTipAiFirst.newInstance().show(supportFragmentManager, "DialogTipAiFirst")
        }
    }

    /**
     * 初始化方法重写
     */
    override fun init() {
        viewPagerSet()
        tabClick()
        initTip()
        // Checked once per init; the toast only informs, and nothing else waits on the network.
        if (!FileHelper.isNetworkAvailable(this)) {
            ToastUtils2.show(this, "无网络连接，请检查网络设置")
        }
    }


    /**
     * 返回键事件处理
     */
    override fun onBackPressed() {
        // super.onBackPressed is not called, so the activity closes only through finish in the
        // dialog callback.
        val dialog = DialogExit.newInstance()
        dialog.setCallBack {
            finish()

        }
        dialog.show(supportFragmentManager, "MainDIAlog")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: EventRefresh?) {
        try {
            // CREATE_TAPPED is relayed as CREATE_REQUESTED. Any other path is ignored.
            if (event != null && event.path == EventRefresh.CREATE_TAPPED) {
                // This handler also receives the event it posts, but CREATE_REQUESTED fails the
                // path check, so the relay stops after one hop.
                EventBus.getDefault().post(EventRefresh(EventRefresh.CREATE_REQUESTED))
            }
        } catch (e: Exception) {
            e.printStackTrace()

        }
    }

    /**
     * 初始化ViewPager和底部导航栏
     */
    private fun viewPagerSet() {
        //获得需要显示的fragment
        createPptFragment = CreatePPTFragment.newFragments()
        historyFragment = PptHistoryFragment.newFragments()
        // Page order is history, create, tools. selectTab indices 0, 1 and 2 map to this order, so
        // tab 1 shows PptHistoryFragment.
        mFragments.add(historyFragment!!)
        mFragments.add(this.createPptFragment!!)
        mFragments.add(AppToolsFragment.newFragments())
        //配置ViewPager的适配器
        val pagerAdapter = MyPagerAdapter(this)
        pagerAdapter.fragmentList= mFragments
        viewBinding.viewPager.setAdapter(pagerAdapter)
        // With three pages, a limit of 3 keeps every page alive, so switching tabs does not
        // recreate them.
        viewBinding.viewPager.setOffscreenPageLimit(3)
        viewBinding.viewPager.setUserInputEnabled(false) // 禁止用户滑动
    }

    /**
     * 点击底部tab时候
     */
    private fun tabClick() {
        viewBinding.layoutTab1.setOnClickListener {
            selectTab(0)
        }

        viewBinding.layoutTab2.setOnClickListener {
            selectTab(1)
        }

        viewBinding.layoutTab3.setOnClickListener {
            selectTab(2)
        }
    }

    /**
     * 切换底部tab的选中样式及对应页面
     *
     * @param tab 当前选中的tab索引
     */
    private fun selectTab(tab: Int) {
        // This is posted before the click check, so a rejected rapid click still sends
        // TAB_CLICKED.
        EventBus.getDefault().post(EventRefresh(EventRefresh.TAB_CLICKED))
        // When the check rejects the click, the styles and the page stay as they were.
        if (ClickUtils.isValidClick(100)) {
            // Each view compares tab with its own index, so exactly one tab gets the selected
            // image, background and white text. For tab 2, only layoutTab3, ivTab3 and tvTab3
            // switch to their selected look.
            viewBinding.ivTab1.setImageResource(if (tab == 0) com.pdjjxxt.zzzs.R.mipmap.maintab_1_s else com.pdjjxxt.zzzs.R.mipmap.maintab_1_n)
            viewBinding.layoutTab1.setBackgroundResource(if (tab == 0) com.pdjjxxt.zzzs.R.drawable.shapebg_2b5fff_radio12 else com.pdjjxxt.zzzs.R.drawable.shapebg_f5_radio12)
            viewBinding.layoutTab2.setBackgroundResource(if (tab == 1) com.pdjjxxt.zzzs.R.drawable.shapebg_2b5fff_radio12 else com.pdjjxxt.zzzs.R.drawable.shapebg_f5_radio12)
            viewBinding.layoutTab3.setBackgroundResource(if (tab == 2) com.pdjjxxt.zzzs.R.drawable.shapebg_2b5fff_radio12 else com.pdjjxxt.zzzs.R.drawable.shapebg_f5_radio12)
            viewBinding.ivTab2.setImageResource(if (tab == 1) com.pdjjxxt.zzzs.R.mipmap.maintab_2_s else com.pdjjxxt.zzzs.R.mipmap.maintab_2_n)
            viewBinding.ivTab3.setImageResource(if (tab == 2) com.pdjjxxt.zzzs.R.mipmap.maintab_3_s else com.pdjjxxt.zzzs.R.mipmap.maintab_3_n)
            viewBinding.tvTab1.setTextColor(if (tab == 0) Color.parseColor("#ffffff") else Color.parseColor("#626266"))
            viewBinding.tvTab2.setTextColor(if (tab == 1) Color.parseColor("#ffffff") else Color.parseColor("#626266"))
            viewBinding.tvTab3.setTextColor(if (tab == 2) Color.parseColor("#ffffff") else Color.parseColor("#626266"))
            viewBinding.viewPager.setOffscreenPageLimit(3)
            // false jumps straight to the page with no scroll animation.
            viewBinding.viewPager.setCurrentItem(tab,
                false
            )
        }
    }

    /**
     * fragmentList must be assigned before the adapter is set on the pager. createFragment hands
     * back the prebuilt instance at each position instead of making a new one.
     */
    class MyPagerAdapter : FragmentStateAdapter {
        var fragmentList: List<Fragment>? = null

        constructor(activity: FragmentActivity) : super(activity)

        override fun createFragment(position: Int): Fragment {
            return fragmentList!![position]
        }

        override fun getItemCount(): Int {
            // Reports zero pages while the list is unset.
            return fragmentList?.size ?: 0
        }

    }

    /**
     * 用户登录、退出事件处理
     *
     * @param dto 包含token的数据传输对象
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTokenEvent(dto: TokenDto?) {
        try {
            // A null dto throws at the !!, and that failure, like any failure of the call, is only
            // printed by the catch.
            NetManager.logNetSingle(dto!!.token, this@MainActivity)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
