/*
 * Requests membership info and claims coupons over HTTP. Each result lands in its own LiveData, so
 * a screen can observe both on their own; the two requests share no state.
 */
package com.calvotix.vip.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.calvotix.vip.app.bean.VipResponse
import com.calvotix.vip.base.BaseViewModel
import com.calvotix.vip.http.HttpRepository
import com.calvotix.vip.http.rxHttpRequest

class VipViewModel : BaseViewModel() {
    val vipResult = MutableLiveData<VipResponse>()

    /**
     * 获取会员信息（新版）
     */
    fun getVipData() {
        rxHttpRequest {
            onRequest = {
                vipResult.value = HttpRepository.getVipDataNew().await()
            }
            loadingType = 0
            loadingMessage = ""
            requestCode = "/api/v5/member/index"
        }
    }

    val receiveCouponResult = MutableLiveData<String>()

    /**
     * 领取优惠券
     * @param id 优惠券ID
     */
    fun receiveCoupon(id: Int) {
        rxHttpRequest {
            onRequest = {
                receiveCouponResult.value = HttpRepository.receiveCoupon(id).await()
            }
            // Unlike the other requests in these files, the coupon claim sets loadingType to 1.
            loadingType = 1
            loadingMessage = ""
            requestCode = "/api/member/receiveCoupon"
        }
    }
}
