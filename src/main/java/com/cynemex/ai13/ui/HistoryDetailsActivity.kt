/*
 * Shows the saved creation records of one group, passed in by intent, as a list where each record
 * can be copied, exported, expanded or collapsed, or deleted, and the whole group can be deleted
 * at once. init reads the record, prepares the export file, wires the title icon and row icon
 * clicks, and then getData loads the group's rows from the database in lifecycleScope. An export
 * or copy tap first stores that row's result in data, and export then has save write it to file
 * before opening it as plain text. On Android R and later, export waits for all-files access,
 * which is requested through the settings screen, and myExportActivityLauncher runs export again
 * once access is granted. Removing the last row, or the whole group, deletes the group's rows by
 * groupId and user name, posts a "rightIcons" event and finishes the activity.
 */
package com.cynemex.ai13.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pdjjxxt.zzzs.R
import com.cynemex.ai13.database.DatabaseSingle
import com.cynemex.ai13.database.entity.CreationRecordInfo
import com.cynemex.ai13.databinding.ActivityHistoryDetailsBinding
import com.cynemex.ai13.dialog.PublicDialog
import com.cynemex.ai13.entity.SecondaryEventbus
import com.cynemex.ai13.ext.ensureWriteAndReadPermission
import com.cynemex.ai13.ext.toast
import com.cynemex.ai13.net.CacheUtils
import com.cynemex.ai13.util.DateUtils
import com.cynemex.ai13.util.FileHelper
import com.cynemex.ai13.util.FileOpenUtils
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.io.FileOutputStream
import java.util.Date

class HistoryDetailsActivity : BaseActivity<ActivityHistoryDetailsBinding>() {
    /**
     * Created with the activity so init can attach it; as an inner class its rows can call
     * deleteItem and show dialogs on this activity's fragment manager.
     */
    val adapter = RecyclerAdapter(R.layout.item_history_details)
    /**
     * Export target; set in init and replaced by save if it no longer exists on disk.
     */
    var file: File? = null

    companion object {
        /**
         * The record travels as a Parcelable extra under "EXTRA_DATA"; init reads the same key and
         * throws through !! if it is missing.
         */
        fun startActivity(context: Context, info: CreationRecordInfo) {
            val intent = Intent(context, HistoryDetailsActivity::class.java)
            intent.putExtra("EXTRA_DATA", info)
            context.startActivity(intent)
        }
    }

    /**
     * Only its title and groupId are used: the title names the export file and the screen, and
     * groupId selects and deletes the group's rows.
     */
    lateinit var info: CreationRecordInfo

    override fun init() {
        info = intent.getParcelableExtra<CreationRecordInfo>("EXTRA_DATA")!!
        file = FileHelper.createFile(this, ".txt", info.title)
        setCustomTitle(info.title + "历史记录")
        // The title's right icon asks for confirmation, and only the dialog's callback deletes the
        // whole group.
        setChatVipRightIconOnClick {
            PublicDialog.newInstance(11).apply {
                setCallBack {
                    deleteItemAll()
                }
            }.show(supportFragmentManager, "PublicDialog11")
        }
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = adapter
        // Only taps on these two child views reach the listener below; expand and delete taps are
        // wired per row in convert.
        adapter.addChildClickViewIds(R.id.ivExport, R.id.ivCopy)
        adapter.setOnItemChildClickListener { adapter, view, i ->
            data = (adapter.data[i] as CreationRecordInfo).result
            if (view.id == R.id.ivExport) {
                // From Android R on, export needs all-files access; notRel is shown while the
                // dialog is open and hidden after any answer.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (!Environment.isExternalStorageManager()) {
                        viewBinding.notRel.visibility = View.VISIBLE
                        PublicDialog.newInstance(13).apply {
                            setCallBack {
                                // Only the "1" answer opens the settings page, and its result is
                                // handled by myExportActivityLauncher.
                                if (it == "1") {
                                    val intent =
                                        Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                                    intent.data = Uri.parse("package:" + this@HistoryDetailsActivity.packageName)
                                    myExportActivityLauncher.launch(intent)
                                }
                                viewBinding.notRel.visibility = View.GONE
                            }
                        }.show(supportFragmentManager, "PublicDialog12")
                    } else {
                        export()
                    }
                } else {
                    // Below R the runtime read and write permissions are requested; export runs
                    // only on the grant callback, and the overlay is hidden on either outcome.
                    viewBinding.notRel.visibility = View.VISIBLE
                    ensureWriteAndReadPermission({
                        export()
                        viewBinding.notRel.visibility = View.GONE
                    }, {
                        viewBinding.notRel.visibility = View.GONE
                    })
                }
            } else if (view.id == R.id.ivCopy) {
                FileHelper.copyToClipboard(
                    this, data
                )
                toast("复制成功")
            }
        }

        // Runs after the adapter is attached, so the loaded list can be shown straight away.
        getData()
    }

    /**
     * Deletes one record by its time value, then drops it from the adapter so the list updates
     * without reloading.
     */
    fun deleteItem(record: CreationRecordInfo) {
        lifecycleScope.launch {
            DatabaseSingle.getInstance().db.creationRecordInfoDao().delete(record.time)
            adapter.remove(record)
            // The last record of the group was removed, so the whole group goes too
            if (adapter.data.isEmpty()) {
                DatabaseSingle.getInstance().db.creationRecordInfoDao().delete(info.groupId, CacheUtils.getUserPassword().userName)
                // The view updates before finish keep the screen consistent if finishing is
                // delayed.
                EventBus.getDefault().post(SecondaryEventbus("rightIcons"))
                viewBinding.recyclerView.visibility = View.GONE
                viewBinding.adLayout.visibility = View.VISIBLE
                setChatVipRightIconVisible(0)
                finish()
            }
        }
    }

    /**
     * Same clean-up as the empty-list branch of deleteItem, but it removes every row of the group
     * in one call keyed by groupId and the current user name.
     */
    private fun deleteItemAll() {
        lifecycleScope.launch {
            DatabaseSingle.getInstance().db.creationRecordInfoDao().delete(info.groupId, CacheUtils.getUserPassword().userName)
            EventBus.getDefault().post(SecondaryEventbus("rightIcons"))
            viewBinding.recyclerView.visibility = View.GONE
            viewBinding.adLayout.visibility = View.VISIBLE
            setChatVipRightIconVisible(0)
            finish()
        }
    }

    /**
     * Holds the result of the last row whose export or copy icon was tapped; it stays empty until
     * then.
     */
    private var data: String = ""
    /**
     * save must run first so the file holds the current data when the viewer opens it.
     */
    fun export() {
        save()
        FileOpenUtils.openFile(this, file, "text/plain")
    }

    /**
     * Non-empty results show the list and set the right icon state to 1; an empty group shows
     * adLayout and sets it to 0.
     */
    private fun getData() {
        lifecycleScope.launch {
            val list =
                DatabaseSingle.getInstance().db.creationRecordInfoDao()
                    .getInfoInTypeAll(info.groupId, CacheUtils.getUserPassword().userName)
            if (list.isNotEmpty()) {
                adapter.setNewData(list.toMutableList())
                viewBinding.recyclerView.visibility = View.VISIBLE
                viewBinding.adLayout.visibility = View.GONE
                setChatVipRightIconVisible(1)
            } else {
                viewBinding.recyclerView.visibility = View.GONE
                viewBinding.adLayout.visibility = View.VISIBLE
                setChatVipRightIconVisible(0)
            }
        }
    }


    /**
     * Recreates the file if it was removed since init, makes sure the parent directory exists, and
     * overwrites the contents with data; exceptions are printed, not rethrown, so the field's path
     * is still returned.
     */
    private fun save(): String {
        if (!file!!.exists()) {
            file = FileHelper.createFile(this, ".txt", info.title)
        }
        try {
            val fileName = file!!.absolutePath
            // This local shadows the field, which is why the return below uses this.file.
            val file = File(fileName)
            val parent = file.parentFile
            if (parent != null && !parent.exists()) {
                if (!parent.mkdirs() && parent.exists()) {
                    parent.delete()
                }
            }
            // FileOutputStream without append truncates the old contents, and use closes the
            // stream even when write throws.
            FileOutputStream(file).use { it.write(data.toByteArray()) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return this.file!!.absolutePath
    }

    inner class RecyclerAdapter(layoutId: Int) :
        BaseQuickAdapter<CreationRecordInfo, BaseViewHolder>(layoutId) {

        /**
         * Sets every view state on each bind because rows are reused for other records.
         */
        override fun convert(holder: BaseViewHolder, item: CreationRecordInfo) {
            holder.setText(R.id.tvContentTitle, item.sendData)

            try {
                val currentDate = DateUtils.format(
                    DateUtils.toDate(item.time),
                    "yyyy-MM-dd"
                )
                // Both dates are compared as "yyyy-MM-dd" strings; a record from today gets its
                // time through FileHelper.formatTime with an "HH:mm" string, and older ones get
                // "MM-dd HH:mm".
                if (DateUtils.isSameDay(
                        DateUtils.format(
                            DateUtils.toDate(System.currentTimeMillis()),
                            "yyyy-MM-dd"
                        ), currentDate
                    )
                ) {
                    holder.setText(
                        R.id.tvTime,
                        FileHelper.formatTime(
                            item.time,
                            DateUtils.format(
                                Date(item.time),
                                "HH:mm"
                            )
                        )
                    )
                } else {
                    holder.setText(
                        R.id.tvTime,
                        DateUtils.format(
                            DateUtils.toDate(item.time),
                            "MM-dd HH:mm"
                        )
                    )
                }
            } catch (e: Exception) {
                // If formatting throws, tvTime is not set for this bind and keeps its earlier
                // text.
                e.printStackTrace()
            }

            holder.setText(R.id.tvContent, item.result)
            // A reused row starts collapsed, whatever the record it showed before.
            holder.setText(R.id.tvText, "展开")
            holder.setImageResource(R.id.imgSet, R.mipmap.img_zk)
            holder.getView<TextView>(R.id.tvContent).maxLines = 3

            // 布局
            val linClickSlide = holder.getView<LinearLayout>(R.id.linClickSlide)
            linClickSlide.setOnClickListener {
                // The state is read from the tvText label, not stored per record, so an expanded
                // row is collapsed again when it is rebound.
                if (holder.getView<TextView>(R.id.tvText).text == "展开") {
                    holder.getView<TextView>(R.id.tvText).text = "收起"
                    val imageView = holder.getView<ImageView>(R.id.imgSet)
                    imageView.setImageResource(R.mipmap.img_sq)
                    holder.getView<TextView>(R.id.tvContent).maxLines = Integer.MAX_VALUE
                } else {
                    holder.getView<TextView>(R.id.tvText).text = "展开"
                    val imageView = holder.getView<ImageView>(R.id.imgSet)
                    imageView.setImageResource(R.mipmap.img_zk)
                    holder.getView<TextView>(R.id.tvContent).maxLines = 3
                }
            }

            // 删除
            val deleteLin = holder.getView<TextView>(R.id.deleteLin)
            deleteLin.setOnClickListener {
                // The record is deleted only from the confirmation dialog's callback.
                PublicDialog.newInstance(9).apply {
                    setCallBack {
                        deleteItem(item)
                    }
                }.show(this@HistoryDetailsActivity.supportFragmentManager, "PublicDialog10")
            }
        }
    }

    /**
     * Registered as a property initializer, before the activity starts, as
     * registerForActivityResult requires; the result code is ignored and access is checked again
     * instead.
     */
    private val myExportActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    export()
                }
            }
        }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_history_details
    }
}
