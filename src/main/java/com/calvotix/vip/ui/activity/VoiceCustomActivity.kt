/*
 * Hosts three voice-effect pages (normal, multi-emotion, custom) for one recorded clip in a
 * ViewPager2 that changes page only through three tab buttons. The path and text from the launch
 * extras go to every page. LiveDataBus events carry voice ids, voice names, a report audio path
 * and conversion start or finish. The activity stores these values or shows and hides a loading
 * overlay. Send and save post to the event key of the current page, and the report action uses
 * that page's stored id and name. Back asks for confirmation. Destroy clears the player, releases
 * the voice compound helper and empties the temp folder.
 */
package com.calvotix.vip.ui.activity

import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.flyjingfish.android_aop_core.annotations.SingleClick
import com.hjq.bar.TitleBar
import com.calvotix.vip.R
import com.calvotix.vip.app.cloud.VoiceCompoundUtils
import com.calvotix.vip.app.dialog.BaseHintMessageDialog
import com.calvotix.vip.app.dialog.ReportDialog
import com.calvotix.vip.app.utils.AudioPlayer
import com.calvotix.vip.app.utils.BackgroundTasks
import com.calvotix.vip.app.utils.FileUtil
import com.calvotix.vip.app.utils.LiveDataBus
import com.calvotix.vip.app.utils.Mp3DurationFinder
import com.calvotix.vip.app.utils.TUIKitConstants
import com.calvotix.vip.base.AppActivity
import com.calvotix.vip.base.BaseDialog
import com.calvotix.vip.databinding.ActivityCollectionCustomBinding
import com.calvotix.vip.ext.getColorExt
import com.calvotix.vip.ext.gone
import com.calvotix.vip.ext.inVisible
import com.calvotix.vip.ext.visible
import com.calvotix.vip.ui.fragment.VoiceCustomFragment
import com.calvotix.vip.ui.fragment.VoiceCustomThreeFragment
import com.calvotix.vip.ui.fragment.VoiceCustomTwoFragment
import com.calvotix.vip.ui.viewmodel.VoiceCustomViewModel

class VoiceCustomActivity : AppActivity<ActivityCollectionCustomBinding, VoiceCustomViewModel>() {
    /**
     * Built once in initData. The adapter returns these same instances by position, and the list
     * size also sets the offscreen limit.
     */
    var fragments: MutableList<Fragment>? = null
    private var mReportDialog: ReportDialog.Builder? = null
    private var path = ""
    private var text = ""
    private var voiceNormalTitle: String? = null
    private var voiceEmoTitle: String? = null
    /**
     * Audio path handed to the report dialog. It stays empty until an event arrives on its key.
     */
    private var voicePath: String = ""
    /**
     * Current page: 0 is normal, 1 is multi-emotion and 2 is custom. Tab clicks and onPageSelected
     * both set it. It picks the event key that send and save post to, and the id and name the
     * report uses.
     */
    private var index: Int = 0
    /**
     * Both ids stay 0 until their bus events arrive.
     */
    private var voiceNormalModeId = 0
    private var voiceEmoModeId = 0
    override fun initView() {
        setOnClickListener(
            binding?.btnReset,
            binding?.btnToSend,
            binding?.btnSave,
            binding?.btnNormal,
            binding?.btnMore,
            binding?.btnCustom,
        )
    }

    override fun initData() {
        path = getString("path")
        text = getString("text")
        fragments = mutableListOf(
            VoiceCustomFragment.newInstance(path, text),
            VoiceCustomTwoFragment.newInstance(path, text),
            VoiceCustomThreeFragment.newInstance(path, text)
        )

        // Swiping is off, so only the tab buttons change the page, and the label colours and
        // indicator views stay in step with index.
        binding?.viewPager?.isUserInputEnabled = false
        // A limit of 3 keeps all three fragments alive, so a page keeps its state while another
        // page is shown.
        binding?.viewPager?.offscreenPageLimit = fragments!!.size
        binding?.viewPager?.setCurrentItem(0, false)
        binding?.viewPager?.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return fragments!!.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragments!![position]
            }
        }
        binding?.viewPager?.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                index = position
            }
        })
        // Paired with release() in onDestroy.
        VoiceCompoundUtils.getInstance().init()
    }

    override fun initItemClick() {
    }

    override fun createObserver() {
        // The id, name and path observers only store values, which onRightClick reads later. The
        // two conversion observers ignore their payload and only toggle the loading overlay.
        LiveDataBus.get().with("通用音色id", Int::class.java)
            .observe(this@VoiceCustomActivity) {
                voiceNormalModeId = it
            }
        LiveDataBus.get().with("多情感音色id", Int::class.java)
            .observe(this@VoiceCustomActivity) {
                voiceEmoModeId = it
            }
        LiveDataBus.get().with("通用音色名称", String::class.java)
            .observe(this@VoiceCustomActivity) {
                voiceNormalTitle = it
            }
        LiveDataBus.get().with("多情感音色名称", String::class.java)
            .observe(this@VoiceCustomActivity) {
                voiceEmoTitle = it
            }
        LiveDataBus.get().with("用于举报语音路径", String::class.java)
            .observe(this@VoiceCustomActivity) {
                voicePath = it
            }
        LiveDataBus.get().with("转换等待", String::class.java)
            .observe(this@VoiceCustomActivity) {
                showLoadingView()
            }
        LiveDataBus.get().with("转换完成", String::class.java)
            .observe(this@VoiceCustomActivity) {
                hideLoadingView()
            }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            // Any back action other than ACTION_UP opens the confirmation and consumes the event.
            // The up action goes on to super.
            if (event.action != KeyEvent.ACTION_UP) {
                BaseHintMessageDialog.Builder(getContext())
                    .setTitle("温馨提示")
                    .setMessage("您的变声音效未保存，您确认退出吗？")
                    .setBottomLeftText("取消")
                    .setBottomRightText("退出")
                    .setListener(object : BaseHintMessageDialog.OnListener {
                        override fun onSelected(dialog: BaseDialog) {
                            // Confirming closes the screen without saving any effect.
                            finish()
                        }
                    })
                    .show()
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }


    // 标题栏右侧: 举报当前生成的语音
    override fun onRightClick(view: TitleBar) {
        // Index 1 uses the multi-emotion title and id. Indices 0 and 2 both use the normal ones.
        // For example, on the custom page the report carries voiceNormalTitle and
        // voiceNormalModeId. The title is null if no name event has arrived.
        mReportDialog = ReportDialog.Builder(this)
            .setTitle(if (index == 1) voiceEmoTitle else voiceNormalTitle)
            .setAudioPath(voicePath)
            .setReportId(if (index == 1) voiceEmoModeId else voiceNormalModeId)
            .setListener(object : ReportDialog.OnListener {
                override fun onSelected(dialog: BaseDialog) {
                    dialog.dismiss()
                }
            })
        mReportDialog?.show()
    }

    @SingleClick
    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_reset -> {
                // Clears the player's audio path first, then opens the recording screen and closes
                // this one.
                AudioPlayer.getInstance().setAudioPathEmpty()
                startActivity(RecordVoiceActivity::class.java)
                finish()
            }

            R.id.btn_to_send -> {
                // The payload is always an empty string, so only the key matters. An index outside
                // 0..2 posts nothing.
                when (index) {
                    0 -> {
                        LiveDataBus.get().with("通用发送").postValue("")
                    }

                    1 -> {
                        LiveDataBus.get().with("多情感发送").postValue("")
                    }

                    2 -> {
                        LiveDataBus.get().with("自定义发送").postValue("")
                    }
                }
            }

            R.id.btn_save -> {
                when (index) {
                    0 -> {
                        LiveDataBus.get().with("保存通用").postValue("")
                    }

                    1 -> {
                        LiveDataBus.get().with("多情感保存").postValue("")
                    }

                    2 -> {
                        LiveDataBus.get().with("自定义保存").postValue("")
                    }
                }
            }

            R.id.btn_normal -> {
                // Each tab sets index, switches page without animation and colours its own label
                // color_ff000000 and the other two black50. It shows its own indicator view and
                // calls inVisible on the other two.
                index = 0
                binding?.viewPager!!.setCurrentItem(0, false)
                binding?.tvNormal!!.setTextColor(
                    getColorExt(R.color.color_ff000000)
                )
                binding?.tvMore!!.setTextColor(
                    getColorExt(R.color.black50)
                )
                binding?.tvCustom!!.setTextColor(
                    getColorExt(R.color.black50)
                )
                binding?.viewOne?.visible()
                binding?.viewTwo?.inVisible()
                binding?.viewThree?.inVisible()
            }

            R.id.btn_more -> {
                index = 1
                binding?.viewPager!!.setCurrentItem(1, false)
                binding?.tvNormal!!.setTextColor(
                    getColorExt(R.color.black50)
                )
                binding?.tvMore!!.setTextColor(
                    getColorExt(R.color.color_ff000000)
                )
                binding?.tvCustom!!.setTextColor(
                    getColorExt(R.color.black50)
                )
                binding?.viewOne?.inVisible()
                binding?.viewTwo?.visible()
                binding?.viewThree?.inVisible()
            }

            R.id.btn_custom -> {
                index = 2
                binding?.viewPager!!.setCurrentItem(2, false)
                binding?.tvNormal!!.setTextColor(
                    getColorExt(R.color.black50)
                )
                binding?.tvMore!!.setTextColor(
                    getColorExt(R.color.black50)
                )
                binding?.tvCustom!!.setTextColor(
                    getColorExt(R.color.color_ff000000)
                )
                binding?.viewOne?.inVisible()
                binding?.viewTwo?.inVisible()
                binding?.viewThree?.visible()
            }
        }
    }

    /**
     * Runs through BackgroundTasks.runOnUiThread, so the bus observer can call it from any thread.
     * The countdown length is the MP3 duration of the source path, converted to Long.
     */
    private fun showLoadingView() {
        BackgroundTasks.getInstance().runOnUiThread {
            binding?.changeLoadingView?.visible()
            binding?.changeLoadingView?.setCountDown(Mp3DurationFinder.getMp3Duration(path).toLong())
        }
    }

    private fun hideLoadingView() {
        BackgroundTasks.getInstance().runOnUiThread {
            // Hides the overlay and clears any animation on it.
            binding?.changeLoadingView?.gone()
            binding?.changeLoadingView?.clearAnimation()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the player path and releases the compound helper started in initData. Then it
        // deletes the files in SENIOR_DIR, so nothing generated on this screen stays there after
        // it closes.
        path = ""
        binding?.changeLoadingView?.removeAnim()
        AudioPlayer.getInstance().setAudioPathEmpty()
        VoiceCompoundUtils.getInstance().release()
        FileUtil.deleteFilesInFolder(TUIKitConstants.SENIOR_DIR)
    }

}
