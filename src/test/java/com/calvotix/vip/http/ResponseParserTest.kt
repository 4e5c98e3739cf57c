/*
 * Sends two fixed bodies from a local TestServer through the parser that
 * BaseRxHttp.wrapResponseParser builds for Item, awaits them inside runBlocking, and checks that
 * both end as a ResponseException. A JSON envelope with code 0 keeps that code and its msg in the
 * exception. An HTML page that is not JSON at all comes out with code -1.
 */
package com.calvotix.vip.http

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import rxhttp.toAwait
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp

/** The {code, msg, data} envelope through the app's ResponseParser and the RxHttp stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResponseParserTest {

    class Item {
        var name: String? = null
        var count = 0
    }

    /**
     * Only these two paths have bodies; TestServer answers any other path with status 200 and an
     * empty body.
     */
    private val server = TestServer(
        mapOf(
            "/fail" to """{"code":0,"msg":"参数错误","data":null}""",
            "/broken" to """<html>502 Bad Gateway</html>"""
        )
    )

    @After
    fun tearDown() = server.close()

    private fun request(path: String): Item = runBlocking {
        RxHttp.get(server.url(path)).toAwait(BaseRxHttp.wrapResponseParser<Item>(Item::class.java)).await()
    }

    /**
     * Any exception other than ResponseException escapes and fails the test as an error. fail()
     * always throws, so the AssertionError after it is never reached; it only gives the function
     * an ending that Kotlin's type check accepts, since fail is a void method to Kotlin.
     */
    private fun failure(path: String): ResponseException {
        try {
            request(path)
        } catch (e: ResponseException) {
            return e
        }
        fail("$path should fail")
        throw AssertionError()
    }

    @Test
    fun otherCodeThrowsCodeAndMsg() {
        val e = failure("/fail")
        assertEquals(0, e.code)
        assertEquals("参数错误", e.msg)
    }

    @Test
    fun malformedBodyThrowsThroughTheSamePath() {
        assertEquals(-1, failure("/broken").code)
    }
}
