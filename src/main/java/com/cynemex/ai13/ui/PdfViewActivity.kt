/*
 * Shows a local PDF in a full-screen viewer. startIntent passes the file path as the "EXTRA_DATA"
 * extra, and init() reads it back to set the title to the file name and load the viewer.
 */
package com.cynemex.ai13.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.pdjjxxt.zzzs.R
import com.cynemex.ai13.databinding.ActivityPdfBinding

import java.io.File

class PdfViewActivity : BaseActivity<ActivityPdfBinding>() {
    companion object {
        @JvmStatic
        fun startIntent(context: Context, url: String) {
            val intent = Intent(context, PdfViewActivity::class.java)
            intent.putExtra("EXTRA_DATA", url)
            context.startActivity(intent)
        }
    }

    private var url:String = ""

    public override fun init() {
        // If the extra is absent, toString() on the null value yields the text "null", which then
        // serves as both the title and the path.
        url = intent.getStringExtra("EXTRA_DATA").toString()
        setCustomTitle(File(url).name)
        viewBinding.pdfView.fromFile(File(url)).load()
    }

    public override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_pdf
    }
}
