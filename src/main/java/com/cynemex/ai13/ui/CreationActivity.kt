/*
 * Builds its form at runtime from the fields of the CreationListInfo it was started with. Each
 * field gets a row layout chosen by its type, and the row is paired with a lambda that reads the
 * row's current value. Create walks those pairs in form order, validates required fields and
 * builds the request text from the values that are present.
 */
package com.cynemex.ai13.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.cynemex.ai13.database.entity.CreationListInfo
import com.cynemex.ai13.databinding.ActivityCreationBinding
import com.cynemex.ai13.databinding.ItemCreation1Binding
import com.cynemex.ai13.databinding.ItemCreation2Binding
import com.cynemex.ai13.databinding.ItemCreation3Binding
import com.cynemex.ai13.databinding.ItemCreationSelectBinding
import com.cynemex.ai13.entity.CreationContentInfo
import com.cynemex.ai13.ext.toast
import com.cynemex.ai13.util.KotlinUtils
import com.pdjjxxt.zzzs.R

/**
 * A writing tool's form, one row per field of CreationListInfo.content. Create joins the tool's
 * instruction (title2) and every filled field into the request text for CreationResultActivity,
 * which opens once the purchase check passes.
 */
class CreationActivity : BaseActivity<ActivityCreationBinding>() {

    companion object {
        /**
         * The info travels as a Parcelable extra under EXTRA_DATA; init reads it with !!, so
         * starting this screen without the extra crashes.
         */
        fun startActivity(context: Context, info: CreationListInfo) {
            context.startActivity(Intent(context, CreationActivity::class.java).putExtra("EXTRA_DATA", info))
        }
    }

    /**
     * Assigned first thing in init, before any other code reads it.
     */
    lateinit var info: CreationListInfo

    /** Each field with the function that reads its current value. */
    private val fields = mutableListOf<Pair<CreationContentInfo, () -> String>>()

    override fun init() {
        info = intent.getParcelableExtra("EXTRA_DATA")!!
        setCustomTitle(info.title)
        viewBinding.tvIntroduction.text = info.introduction
        for (field in info.content) {
            // Types 2, 3 and 4 pick their own layouts; any other value, including 1, uses
            // item_creation1.
            val row = when (field.type) {
                2 -> ItemCreation2Binding().apply { rootView = inflate(R.layout.item_creation2) }.root
                3 -> ItemCreation3Binding().apply { rootView = inflate(R.layout.item_creation3) }.root
                4 -> ItemCreationSelectBinding().apply { rootView = inflate(R.layout.item_creation_select) }.root
                else -> ItemCreation1Binding().apply { rootView = inflate(R.layout.item_creation1) }.root
            }
            // Required fields get " *" after their title, so a required field named Topic shows as
            // "Topic *".
            row.findViewById<TextView>(R.id.tvName)!!.text = if (field.required) "${field.title} *" else field.title
            // A select layout must contain rgOptions and every other layout must contain etValue;
            // the !! throws if the view is absent.
            if (field.type == 4) {
                val group = row.findViewById<RadioGroup>(R.id.rgOptions)!!
                field.options.forEachIndexed { i, option ->
                    group.addView(RadioButton(this).apply { id = i + 1; text = option; isChecked = i == 0 })
                }
                // The label is read when Create is pressed. With no options nothing is checked,
                // checkedRadioButtonId is -1, the lookup finds nothing and the value is "".
                fields.add(field to { group.findViewById<RadioButton>(group.checkedRadioButtonId)?.text?.toString() ?: "" })
            } else {
                val edit = row.findViewById<EditText>(R.id.etValue)!!
                edit.hint = field.hint
                // Trimming makes a whitespace-only entry count as empty.
                fields.add(field to { edit.text.toString().trim() })
            }
            // Rows are added in the order of info.content, which is also the order of fields and
            // of the request lines.
            viewBinding.formLayout.addView(row)
        }
        viewBinding.btnCreate.setOnClickListener { create() }
    }

    /**
     * Inflating with attachToRoot false keeps the parent's layout params; the row is attached
     * later by addView. The cast requires each row layout's root to be a LinearLayout.
     */
    private fun inflate(layout: Int) = layoutInflater.inflate(layout, viewBinding.formLayout, false) as LinearLayout

    private fun create() {
        // The text begins with title2, and each filled field adds one line: title2 "T" with Topic
        // = "spring" gives "T\nTopic：spring".
        val text = StringBuilder(info.title2)
        for ((field, value) in fields) {
            val v = value()
            if (v.isEmpty()) {
                // The first empty required field in form order stops Create with a toast; an empty
                // optional field adds no line at all.
                if (field.required) {
                    toast("请填写${field.title}")
                    return
                }
                continue
            }
            text.append('\n').append(field.title).append('：').append(v)
        }
        // The result screen receives the joined text and the info, and it is started only from
        // this callback.
        KotlinUtils.getTag(this) { CreationResultActivity.startActivity(this, text.toString(), info) }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_creation
    }
}
