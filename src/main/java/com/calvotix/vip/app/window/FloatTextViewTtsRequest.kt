/*
 * The function and the invokable class both turn a JSONObject into a string and return
 * HttpRepository.getTTsVoice's Await without awaiting it.
 */
package com.calvotix.vip.app.window

import com.calvotix.vip.http.HttpRepository

import org.json.JSONObject

import rxhttp.wrapper.coroutines.Await

suspend fun requestTtsVoice(jsonObject: JSONObject): Await<String> {
    val toString = jsonObject.toString()
    return HttpRepository.getTTsVoice(toString)
}

class FloatTextViewTtsRequest(private val jsonObject: JSONObject){
    suspend operator fun invoke(): Await<String> {
        return HttpRepository.getTTsVoice(jsonObject.toString())
    }
}
