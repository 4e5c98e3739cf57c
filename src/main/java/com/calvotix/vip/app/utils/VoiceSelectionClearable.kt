/*
 * A single callback for clearing a voice selection.
 */
package com.calvotix.vip.app.utils

interface VoiceSelectionClearable {
    fun clearVoiceSelection()
}
