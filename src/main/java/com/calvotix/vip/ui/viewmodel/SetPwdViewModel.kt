/*
 * Sets or changes the account password. setPwd sends the new password twice, and changePwd sends a
 * caller-built map. Each wraps its HttpRepository call in an rxHttpRequest block that writes the
 * awaited result into its own LiveData.
 */
package com.calvotix.vip.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.calvotix.vip.app.bean.BaseResultResponse
import com.calvotix.vip.base.BaseViewModel
import com.calvotix.vip.http.HttpRepository
import com.calvotix.vip.http.rxHttpRequest

class SetPwdViewModel : BaseViewModel() {


    val setPwdResult = MutableLiveData<BaseResultResponse>()
    /**
     * Holds the raw String that changePwd's request yields, not a BaseResultResponse like
     * setPwdResult.
     */
    val changePwdResult = MutableLiveData<String>()

    fun setPwd(newPassword:String,
               newPasswordAgain:String) {
        rxHttpRequest {
            onRequest = {
                setPwdResult.value = HttpRepository.setPwd(newPassword, newPasswordAgain).await()
            }
            loadingType = 1
            loadingMessage = ""
            requestCode = "/api/oAuthLogin/setPassword"
        }
    }

    fun changePwd(map:Map<String,String>) {
        rxHttpRequest {
            onRequest = {
                changePwdResult.value = HttpRepository.changePwd(map).await()
            }
            loadingType = 1
            loadingMessage = ""
            requestCode = "/api/oAuthLogin/setPassword"
        }
    }


}
