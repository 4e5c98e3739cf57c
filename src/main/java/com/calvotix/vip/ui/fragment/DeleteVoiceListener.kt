/*
 * Confirms a delete. It records the position on the fragment, asks the view model to delete that
 * item by its id, and refetches the voice list half a second later.
 */
package com.calvotix.vip.ui.fragment

import com.calvotix.vip.app.dialog.DeleteCustomVoiceDialog
import com.calvotix.vip.app.utils.BackgroundTasks
import com.calvotix.vip.base.BaseDialog

class DeleteVoiceListener(
    private val fragment: VoiceCustomThreeFragment,
    private val position: Int
) : DeleteCustomVoiceDialog.OnListener {
    
    override fun onSelected(dialog: BaseDialog?) {
        fragment.deletePos = position
        // The !! throws if the position no longer maps to an item.
        fragment.mViewModel.deleteCustomVoice(
            fragment.mCustomVoiceAdapter.getItem(position)!!.id.toString()
        )
        
        // The refresh runs on a fixed 500 ms delay and does not wait for the delete to finish.
        BackgroundTasks.getInstance().postDelayed({
            fragment.mViewModel.getCustomVoice()
        }, 500)
    }
}
