/*
 * Collects feedback text, a contact entry and up to three images, then submits them in two steps
 * through FeedBackViewModel. A submit click validates the inputs and uploads the image paths; the
 * upload result observer then sends the text fields plus the returned URLs, and the second result
 * shows a toast and closes the screen. The image grid's adapter holds the current selection, which
 * the picker replaces, the delete callback shrinks and the submit path reads. Every change to the
 * text fields or images recolors the submit button.
 */
package com.calvotix.vip.ui.activity

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.flyjingfish.android_aop_core.annotations.SingleClick
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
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
import com.calvotix.vip.base.AppActivity
import com.calvotix.vip.base.BaseDialog
import com.calvotix.vip.databinding.ActivityFeedbackBinding
import com.calvotix.vip.ext.afterTextChange
import com.calvotix.vip.ext.concatenateList
import com.calvotix.vip.ext.getColorExt
import com.calvotix.vip.glide.imageload.GlideEngine
import com.calvotix.vip.ui.adapter.FeedBackAdapter
import com.calvotix.vip.ui.viewmodel.FeedBackViewModel

class FeedBackActivity : AppActivity<ActivityFeedbackBinding, FeedBackViewModel>() {
    
    private var mFeedBackAdapter: FeedBackAdapter? = null
    /**
     * Handed to the adapter when it is built; later code reads and edits the selection through
     * mFeedBackAdapter.data.
     */
    private val mData: MutableList<LocalMedia> = ArrayList()
    
    
    override fun createObserver() {
        // Second step of submit: fires only after uploadFiles from onClick succeeds, and reads the
        // text fields again at that moment.
        mViewModel.uploadFilesResult.observe(this) { response ->
            val photo_paths = response.result.map { it.fullUrl }
            mViewModel.addFeedBack(
                mutableMapOf(
                    "content" to binding.etContent.text.toString(),
                    "email" to binding.etEmail.text.toString(),
                    "images" to concatenateList(photo_paths)
                )
            )
        }
        
        // Final step: the screen closes only once the feedback request itself has returned.
        mViewModel.addFeedBackResult.observe(this) { response ->
            Toaster.show("提交成功")
            finish()
        }
        
    }
    
    override fun initView() {
        binding.recycle.apply {
            // Three columns match setSelectMax(3) and the picker limit of 3, so the selected
            // images fit in one row.
            layoutManager = FullyGridLayoutManager(this@FeedBackActivity, 3, GridLayoutManager.VERTICAL, false)
            (itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false
            addItemDecoration(
                GridSpacingItemDecoration(
                    3,
                    DensityUtil.dip2px(this@FeedBackActivity, 8f),
                    true
                )
            )
            mFeedBackAdapter = FeedBackAdapter(binding.recycle.context, mData).apply {
                setSelectMax(3)
            }
            adapter = mFeedBackAdapter
        }
    }
    
    override fun initData() {
        setOnClickListener(binding.btnSubmit)
        
        binding.etContent.afterTextChange { updateButtonColor() }
        binding.etEmail.afterTextChange { updateButtonColor() }
    }
    
    private fun updateButtonColor() {
        // isNullOrBlank treats whitespace-only input as empty, so "  " in either field keeps the
        // button in the inactive color.
        val isEnabled = !binding.etContent.text.isNullOrBlank() && !binding.etEmail.text.isNullOrBlank()
        val colorResId = when {
            // Changes only the background color; clicks still reach onClick, which repeats these
            // checks with toasts. Example: content "hi", email "a@b", no images gives
            // R.color.color_F5E5B4.
            isEnabled && mFeedBackAdapter?.data!!.size > 0 -> R.color.common_primary_color
            else -> R.color.color_F5E5B4
        }
        val bgColor = getColorExt(colorResId)
        binding.btnSubmit.shapeDrawableBuilder
            .setSolidColor(bgColor)
            .buildBackgroundDrawable()
    }

    
    override fun initItemClick() {
        mFeedBackAdapter?.setOnItemClickListener(object : FeedBackAdapter.OnItemClickListener {
            override fun openPicture() {
                selectImage()
            }
            
            // Recolors after removal, because dropping the last image must switch the button back
            // to the inactive color.
            override fun delete(position: Int) {
                mFeedBackAdapter?.delete(position)
                //动态显示可用
                updateButtonColor()
            }
            
            override fun onItemClick(v: View?, position: Int) {
                PictureSelector.create(this@FeedBackActivity)
                    .openPreview()
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setExternalPreviewEventListener(object : OnExternalPreviewEventListener {
                        override fun onPreviewDelete(position: Int) {
                        }
                        
                        override fun onLongPressDownload(context: Context, media: LocalMedia): Boolean {
                            return false
                        }
                    })
                    .startActivityPreview(position, false, mFeedBackAdapter?.data)
            }
        })
    }
    
    @SingleClick
    override fun onClick(view: View) {
        if (view.id == R.id.btn_submit) {
            val content =binding.etContent.text
            // Checks are ordered content, then images, then contact; only the first failure shows
            // a toast.
            if (content.trim().isEmpty()){
                Toaster.show("请输入反馈内容")
                return
            }
            val selects = mFeedBackAdapter?.data?:emptyList<LocalMedia>()

            if (selects.isEmpty()){
                Toaster.show("请选择图片")
                return
            }
            val mEmail = binding.etEmail.text
            // An email field that is empty or only spaces stops submission.
            if (mEmail!=null && mEmail.trim().isEmpty()){
                Toaster.show("请输入联系方式")
                return
            }
            // Uses the compressed path when it is not blank, otherwise the real path; media where
            // both are blank are dropped from the upload list.
            mViewModel.uploadFiles(selects.mapNotNull { media->
                listOfNotNull(media.compressPath?.takeIf { it.isNotBlank() }, media.realPath!!.takeIf { it.isNotBlank() })
                    .firstOrNull()
            }, UpLoadFileType.FEEDBACK)
        }
    }
    
    override fun isStatusBarDarkFont(): Boolean {
        return true
    }

    private fun selectImage() {
        // Without READ_MEDIA_IMAGES, an explanation dialog is shown first and the picker opens
        // only after a later call to this method.
        if (!XXPermissions.isGranted(this@FeedBackActivity, Permission.READ_MEDIA_IMAGES)) {

            BaseHintMessageDialog.Builder(this@FeedBackActivity)
                .setTitle("权限申请")
                .setMessage("开启存储权限，以便您可以浏览图库")
                .setBottomLeftText("取消")
                .setBottomRightText("去授权")
                .setListener(object : BaseHintMessageDialog.OnListener{
                    override fun onCancel(dialog: BaseDialog) {
                        super.onCancel(dialog)
                    }

                    override fun onSelected(dialog: BaseDialog) {
                        XXPermissions.with(this@FeedBackActivity)
                            .permission(Permission.READ_MEDIA_IMAGES)
                            .request(object : OnPermissionCallback {
                                override fun onGranted(permissions:List<String>, allGranted:Boolean) {
                                    if (allGranted){
                                        // Calls selectImage again, which now passes the permission
                                        // check and opens the picker.
                                        selectImage()
                                    }
                                }

                                override fun onDenied(permissions: List<String>, doNotAskAgain:Boolean) {
                                    // On denial, opens the permission settings page and retries
                                    // selectImage when it returns, so the dialog may show again if
                                    // permission is still missing.
                                    XXPermissions .startPermissionActivity(this@FeedBackActivity, permissions){
                                        selectImage()
                                    }
                                }
                            })
                    }
                })
                .show()
            return
        }

        ImageGallery.openReportImage(
            this, 3,
            GlideEngine.createGlideEngine(),
            mFeedBackAdapter?.data,
            object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result:ArrayList<LocalMedia>) {
                mFeedBackAdapter?.let {
                    val currentSize = it.data.size
                    // The picker result replaces the whole selection. When it holds 3 items, one
                    // more removal than the current size is reported; for example, 2 old and 3 new
                    // give removals 0..2 and then 3 insertions.
                    if (result.size == 3){
                        it.notifyItemRangeRemoved(0, currentSize+1)
                    }else{
                        it.notifyItemRangeRemoved(0, currentSize)
                    }
                    it.data.clear()
                    it.data.addAll(result)
                    it.notifyItemRangeInserted(0, result.size)
                    //动态显示可用
                    updateButtonColor()
                }
            }
            
            override fun onCancel() {
            
            }
        })
    }
}
