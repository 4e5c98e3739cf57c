/*
 * Seeds the local database with the background-voice list built by AppUtils. The DAO is taken
 * lazily from the app database singleton on first use.
 */
package com.calvotix.vip.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.calvotix.vip.AppUtils
import com.calvotix.vip.app.bean.BaseResponse
import com.calvotix.vip.app.bean.IndexBean
import com.calvotix.vip.app.database.AppDateBase
import com.calvotix.vip.app.database.dao.BackgroundVoiceDao
import com.calvotix.vip.base.BaseViewModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class SplashViewModel : BaseViewModel() {
    //登录
    val loginData = MutableLiveData<BaseResponse<IndexBean>>()

    val database: BackgroundVoiceDao by lazy {
        val backgroundVoiceDao = AppDateBase.getInstance().backgroundVoiceDao()
        backgroundVoiceDao
    }

    fun insertDataBase() {
        // This launches on the main dispatcher and returns at once, so the insert finishes after
        // this method has returned.
        MainScope().launch {
            database.inserts(AppUtils.initBackgroundVoice())
        }
    }
}
