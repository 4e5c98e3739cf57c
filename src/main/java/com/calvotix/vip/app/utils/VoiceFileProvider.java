/*
 * Adds nothing to FileProvider; it exists as its own provider class.
 */
package com.calvotix.vip.app.utils;

import androidx.core.content.FileProvider;

public class VoiceFileProvider extends FileProvider {
}
