/*
 * Collects a complaint text, a phone number, an order number and up to three images, and submits
 * them through ReportViewModel. The submit tap validates the fields, then either sends the report
 * at once or uploads the images first. When images are uploaded, the uploadFilesResult observer
 * turns the returned URLs into the report request, and addReportResult closes the screen on
 * success. The image list lives in the adapter, and the picker callback swaps its contents in
 * place. A config request made at startup decides whether the support email line is shown.
 */
package com.calvotix.vip.ui.activity

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.flyjingfish.android_aop_core.annotations.SingleClick
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.toast.Toaster
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.DensityUtil
import com.calvotix.vip.R
import com.calvotix.vip.app.bean.UpLoadFileType
import com.calvotix.vip.app.dialog.BaseHintMessageDialog
import com.calvotix.vip.app.utils.FullyGridLayoutManager
import com.calvotix.vip.app.utils.ImageGallery
import com.calvotix.vip.app.utils.LengthAndNoSpaceFilter
import com.calvotix.vip.app.utils.SpanUtils
import com.calvotix.vip.base.AppActivity
import com.calvotix.vip.base.BaseDialog
import com.calvotix.vip.databinding.ActivityReportBinding
import com.calvotix.vip.ext.afterTextChange
import com.calvotix.vip.ext.concatenateList
import com.calvotix.vip.ext.copyTextIntoClipboard
import com.calvotix.vip.ext.getColorExt
import com.calvotix.vip.ext.gone
import com.calvotix.vip.ext.isMobileNO
import com.calvotix.vip.ext.visible
import com.calvotix.vip.glide.imageload.GlideEngine
import com.calvotix.vip.ui.adapter.ReportAdapter
import com.calvotix.vip.ui.viewmodel.ReportViewModel

class ReportActivity : AppActivity<ActivityReportBinding, ReportViewModel>() {

    private var mReportAdapter: ReportAdapter? = null
    /**
     * Handed to ReportAdapter when it is built; later code reads and rewrites the selection
     * through adapter.data.
     */
    private val mData: MutableList<LocalMedia> = ArrayList()

    override fun initView() {


        // Three columns, matching the limit of three images set on the adapter and passed to the
        // picker.
        binding.recycle.layoutManager = FullyGridLayoutManager(this, 3, RecyclerView.VERTICAL, false)
        // 解决调用 notifyItemChanged 闪烁问题,取消默认动画
        (binding.recycle.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false
        // The 8dp gap is converted to pixels, and true also applies it around the outer edges.
        binding.recycle.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                DensityUtil.dip2px(this, 8f), true
            )
        )
        mReportAdapter = ReportAdapter(binding.recycle.context, mData).apply {
            selectMax = 3
        }
        binding.recycle.adapter = mReportAdapter

        // The email part of the text is a ClickableSpan: a tap shows a toast and copies the
        // address to the clipboard.
        val builder: SpannableStringBuilder = SpanUtils().append("客服邮箱：")
            .setClickable("service@support.example", getColorExt(R.color.color_F53703), object : ClickableSpan() {
                override fun onClick(widget: View) {

                    Toaster.show("复制邮箱成功")
                    copyTextIntoClipboard("service@support.example","service@support.example")

                }
                // Turning off the underline leaves the link marked only by its color.
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }).build()
        // Without LinkMovementMethod the TextView would not send taps to the ClickableSpan.
        binding.tvEmail.movementMethod = LinkMovementMethod.getInstance()
        binding.tvEmail.text = builder

        // The response lands in configResult, which toggles tvEmail in createObserver.
        mViewModel.getConfig()

    }


    override fun initData() {
        setOnClickListener(binding.btnSubmit)

        // Assigning filters replaces any input filters set in the layout with this single one.
        binding.etContent.filters = arrayOf(LengthAndNoSpaceFilter(150))


        binding.etContent.afterTextChange {
            updateButtonColor()
        }
        binding.etPhone.afterTextChange {
            updateButtonColor()
            // The warning fires on every edit while the number has 11 or more characters and fails
            // isMobileNO, so typing a 12th invalid character warns again.
            if (it.length>=11&&!isMobileNO(it)){
                Toaster.show("你输入的手机号格式有问题")
            }
        }
    }


    /**
     * Only changes how the submit button looks and never disables it, so onClick still has to
     * check the fields.
     */
    private fun updateButtonColor() {


        // Both content and phone must hold non-blank text; for example, content "abc" with an
        // empty phone gives the pale background and white text.
        val allButtonsHasContent = binding.etContent.text.isNullOrBlank()?.not() ?: false
                && binding.etPhone.text.isNullOrBlank()?.not() ?: false


        val buttonPrimaryColor = getColorExt(if (allButtonsHasContent)R.color.common_primary_color else R.color.color_F5E5B4)
        // buildBackgroundDrawable is needed for the new solid color to reach the button's
        // background.
        binding.btnSubmit.shapeDrawableBuilder.setSolidColor(buttonPrimaryColor).buildBackgroundDrawable();
        val contentTitle = getColorExt(if (allButtonsHasContent)R.color.color_ff000000 else R.color.white)

        binding.btnSubmit.setTextColor(contentTitle)

    }

    override fun initItemClick() {
        mReportAdapter?.setOnItemClickListener(object : ReportAdapter.OnItemClickListener {
            override fun openPicture() {

                selectImage()
            }

            // Opens a preview of the current selection at the tapped position; the empty delete
            // callback means deleting in the preview leaves the list here unchanged.
            override fun onItemClick(v: View, position: Int) {
                PictureSelector.create(this@ReportActivity).openPreview()
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setExternalPreviewEventListener(object : OnExternalPreviewEventListener {
                        override fun onPreviewDelete(position: Int) {}
                        override fun onLongPressDownload(context: Context?, media: LocalMedia?): Boolean {
                            return false
                        }
                    })
                    .startActivityPreview(position, false, mReportAdapter?.data)
            }

        })
    }

    override fun createObserver() {
        // The fullUrl of each uploaded file is joined by concatenateList into the "images" field.
        mViewModel.uploadFilesResult.observe(this) {
            val result = it.result.map {
                it.fullUrl
            }

            // Field text is read when the upload result arrives, not at the tap.
            mViewModel.addReport(
                mutableMapOf(
                    "content" to binding.etContent.text.toString(), "mobile" to binding.etPhone.text.toString(),
                    "images" to result.concatenateList(), "trade_no" to binding.etOrder.text.toString()
                )
            )
        }
        // Only a result of exactly 1 counts as success; null or any other value leaves the screen
        // open with no message.
        mViewModel.addReportResult.observe(this) {
            it.result?.let {
                if (it == 1) {
                    Toaster.show("提交成功")
                    finish()
                }
            }
        }
        mViewModel.configResult.observe(this){
           // TextUtils.equals accepts null, so a missing flag hides the email line just as any
           // value other than "1" does.
           if (TextUtils.equals(it.customerServiceShow, "1")) {
              visible(binding.tvEmail)
            } else {
               gone(binding.tvEmail)
            }
        }
    }

    @SingleClick
    override fun onClick(view: View) {
        super.onClick(view)
        if (view.id == R.id.btn_submit) {

            // The check uses trimmed text, but the untrimmed text is what gets sent.
            if (binding.etContent.text?.trim().toString().isEmpty()) {
                Toaster.show("请输入投诉内容")
                return
            }

            // The trimmed phone is only validated; the request map reads the field again without
            // trimming.
            val phone = binding.etPhone.text?.trim().toString()

            if (phone.isEmpty()) {
                Toaster.show("请输入手机号")
                return
            }
            if (!isMobileNO(phone)) {
                Toaster.show("你输入的手机号格式有问题")
                return
            }
            // With no images the report is sent directly, and its map has no "images" key.
            val list = mReportAdapter?.data ?: listOf()
            if (list.isEmpty()) {
                mViewModel.addReport(
                    mutableMapOf(
                        "content" to binding.etContent.text.toString(),
                        "mobile" to binding.etPhone.text.toString(), "trade_no" to binding.etOrder.text.toString()
                    )
                )
            } else {

                // Each item uses compressPath, or realPath if that is blank; items with both blank
                // are dropped, so three selected images can yield two paths.
                val files = list.map { it.compressPath.takeIf { !it.isNullOrBlank() } ?: it.realPath.takeIf { !it.isNullOrBlank() } }
                    .mapNotNull { it }
                    .toList()
                // The upload result comes back through uploadFilesResult, which then sends the
                // report.
                mViewModel.uploadFiles(files,UpLoadFileType.FEEDBACK)

            }

        }
    }

    /**
     * Asks for dark status-bar icons on this screen.
     */
    override fun isStatusBarDarkFont(): Boolean {
        return true
    }

    /**
     * Opens the picker only when READ_MEDIA_IMAGES is granted; otherwise it shows an explanation
     * dialog whose confirm button starts the permission request.
     */
    fun selectImage() {
        if (!XXPermissions.isGranted(this@ReportActivity, "android.permission.READ_MEDIA_IMAGES")) {
            BaseHintMessageDialog.Builder(this@ReportActivity)
                .setTitle("权限申请")
                .setMessage("开启存储权限，以便您可以浏览图库")
                .setBottomLeftText("取消")
                .setBottomRightText("去授权")
                .setListener(object : BaseHintMessageDialog.OnListener {
                    override fun onSelected(dialog: BaseDialog) {
                        XXPermissions.with(this@ReportActivity).permission("android.permission.READ_MEDIA_IMAGES")
                            // 申请存储权限
                            .request( object : OnPermissionCallback {
                                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                                    // Retries only when every requested permission was granted,
                                    // and the retry checks the permission again before opening the
                                    // picker.
                                    if (all) {
                                        selectImage()
                                    }
                                }
                                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                                    // Opens the system permission page and calls selectImage when
                                    // the user returns, so a permission that is still denied
                                    // brings the dialog back.
                                    XXPermissions.startPermissionActivity(this@ReportActivity, permissions) {
                                        selectImage()
                                    }
                                }
                            })
                    }
                })
                .show()
            // Returns so the picker never opens while the permission is missing.
            return
        }

        // Passes the current selection so the picker starts with those images already chosen,
        // capped at three.
        ImageGallery.openReportImage(this@ReportActivity,3,GlideEngine.createGlideEngine(),mReportAdapter?.data,object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>) {
                mReportAdapter?.let { adapter->
                    val oldSize = if (result.size == 3) adapter.data.size + 1 else adapter.data.size
                    // The removal is reported before the data is cleared so the adapter's counts
                    // stay consistent with its notifications.
                    adapter.notifyItemRangeRemoved(0, oldSize)
                    adapter.data.clear()
                    adapter.data.addAll(result)
                    adapter.notifyItemRangeInserted(0, result.size)
                }
            }

            // Cancelling keeps the existing selection as it is.
            override fun onCancel() {
            }

        })


    }
}
