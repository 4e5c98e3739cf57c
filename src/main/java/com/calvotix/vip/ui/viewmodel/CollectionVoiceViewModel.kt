package com.calvotix.vip.ui.viewmodel

import com.calvotix.vip.base.BaseViewModel

/**
 * 收藏的音色列表
 */
class CollectionVoiceViewModel : BaseViewModel()
