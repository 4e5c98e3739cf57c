/*
 * Turns the add-custom-voice dialog's confirmation into a view model call by collecting sounds
 * from the fragment's adapter, serializing them to JSON, and passing that with the dialog's
 * content to setCustomVoice.
 */
package com.calvotix.vip.ui.fragment

import com.calvotix.vip.app.bean.AddCustomSound
import com.calvotix.vip.app.dialog.AddCustomVoiceDialog
import com.calvotix.vip.app.utils.GsonUtils
import com.calvotix.vip.base.BaseDialog

class AddCustomVoiceListener(private val fragment: VoiceCustomThreeFragment) :
    AddCustomVoiceDialog.OnListener {
    override fun onCancel(dialog: BaseDialog?) {
        super.onCancel(dialog)
    }

    override fun onSelected(dialog: BaseDialog?, content: String) {
        // In overlay mode every item whose isSelect() is true is sent, so the list may be empty.
        if (fragment.isOverlay) {
            // 把选择的所有音频提交上去
            val list: MutableList<AddCustomSound?> = ArrayList<AddCustomSound?>()
            for (i in fragment.mCustomSoundAdapter.items.indices) {
                if (fragment.mCustomSoundAdapter.items.get(i).isSelect()) {
                    list.add(fragment.mCustomSoundAdapter.items.get(i))
                }
            }
            fragment.mViewModel.setCustomVoice(content, GsonUtils.toJson(list))
        } else { // 不是叠加
            // Otherwise a one-element list holds the item at the adapter's selected position,
            // keeping the same JSON array shape.
            val list: MutableList<AddCustomSound?> = ArrayList<AddCustomSound?>()
            list.add(fragment.mCustomSoundAdapter.items.get(fragment.mCustomSoundAdapter.getSelectedPos()))
            fragment.mViewModel.setCustomVoice(content, GsonUtils.toJson(list))
        }
    }
}
