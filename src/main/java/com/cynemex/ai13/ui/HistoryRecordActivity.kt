/*
 * Lists the signed-in user's tool history from the local database. The list is reloaded from the
 * DAO on every resume and whenever a history event arrives. Each row passes its whole record to
 * the details screen.
 */
package com.cynemex.ai13.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cynemex.ai13.database.DatabaseSingle
import com.cynemex.ai13.database.entity.CreationRecordInfo
import com.cynemex.ai13.databinding.ActivityHistoryRecordBinding
import com.cynemex.ai13.entity.RefreshHistoryEventBus
import com.cynemex.ai13.entity.SecondaryEventbus
import com.cynemex.ai13.net.CacheUtils
import com.cynemex.ai13.util.DateUtils
import com.pdjjxxt.zzzs.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The signed-in user's tool history: one row per tool, showing its newest record. A row opens
 * HistoryDetailsActivity with that tool's records; new or deleted records reload the list.
 */
class HistoryRecordActivity : BaseActivity<ActivityHistoryRecordBinding>() {

    private val adapter = object : BaseQuickAdapter<CreationRecordInfo, BaseViewHolder>(R.layout.item_history_record) {
        override fun convert(holder: BaseViewHolder, item: CreationRecordInfo) {
            // getIdentifier returns 0 for an unknown drawable name, and a background resource of 0
            // clears the icon instead of failing.
            holder.setBackgroundResource(R.id.imgIcon, resources.getIdentifier(item.img, "drawable", packageName))
            holder.setText(R.id.tvTitle, item.title)
            holder.setText(R.id.tvContent, item.sendData)
            // The stored time is parsed by DateUtils and shown as month-day with 24-hour time,
            // without the year.
            holder.setText(R.id.tvTime, DateUtils.format(DateUtils.toDate(item.time), "MM-dd HH:mm"))
        }
    }

    override fun init() {
        setCustomTitle("历史记录")
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = adapter
        // The record at the tapped position is passed to the details screen as it is.
        adapter.setOnItemClickListener { _, _, i -> HistoryDetailsActivity.startActivity(this, adapter.data[i]) }
    }

    /** Also on coming back, as deleting a tool's newest record posts no event while others remain. */
    override fun onResume() {
        super.onResume()
        // Because load runs on every resume, the first display also comes from here rather than
        // from init.
        load()
    }

    private fun load() {
        // The DAO call runs synchronously on the main thread and is filtered by the cached user
        // name.
        val list = DatabaseSingle.getInstance().db.creationRecordInfoDao()
            .getLatestOfEachGroup(CacheUtils.getUserPassword().userName)
        adapter.setList(list)
        // An empty result hides nothing in the list but shows the tvEmpty label.
        viewBinding.tvEmpty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Both overloads only reload; EventBus picks between them by parameter type, so the shared
     * name is harmless.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(event: RefreshHistoryEventBus) {
        load()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(event: SecondaryEventbus) {
        load()
    }

    override fun usesEventBus() = true

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_history_record
    }
}
