package com.calvotix.vip.app.window

import com.calvotix.vip.http.HttpRepository
import org.json.JSONObject
import rxhttp.wrapper.coroutines.Await

class FloatTextViewTtsRequest(private val jsonObject: JSONObject){
    /**
     * Returns the pending call; the caller awaits the response.
     */
    suspend operator fun invoke(): Await<String> {
        return HttpRepository.getTTsVoice(jsonObject.toString())
    }
}
