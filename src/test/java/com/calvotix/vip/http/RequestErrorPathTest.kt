/*
 * Runs BaseViewModel.rxHttpRequest against a local TestServer that answers two paths with failure
 * envelopes, then reads the LoadStatusEntity the view model posts to loadingChange.showError.
 * requestError starts the request, idles the main looper until an error arrives or ten seconds
 * pass, and checks that loading was hidden. Code 0 must carry its message, request code and
 * loading type through, with a ResponseException as the throwable. Code 303 must also post exactly
 * one TokenEvent, counted by this test's own EventBus subscription.
 */
package com.calvotix.vip.http

import android.app.Application
import android.os.Looper
import com.calvotix.vip.base.BaseViewModel
import com.calvotix.vip.event.TokenEvent
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import rxhttp.toAwait
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp

/** A failed envelope reaches the view model's error path as LoadStatusEntity; 303 also logs out. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RequestErrorPathTest {

    /**
     * Canned replies: a code 0 failure and a code 303 session expiry, each with null data.
     */
    private val server = TestServer(
        mapOf(
            "/fail" to """{"code":0,"msg":"参数错误","data":null}""",
            "/expired" to """{"code":303,"msg":"请先登录","data":null}"""
        )
    )

    /**
     * Incremented by onToken for each TokenEvent posted while this test is registered.
     */
    private var tokenEvents = 0

    @Subscribe
    fun onToken(event: TokenEvent) {
        tokenEvents++
    }

    @Before
    fun setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        // Registered here and unregistered in tearDown, so the subscription lasts for one test
        // only.
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        // Closes the server after each test.
        server.close()
    }

    private fun requestError(path: String): LoadStatusEntity {
        val vm = BaseViewModel()
        vm.rxHttpRequest {
            onRequest = {
                RxHttp.get(server.url(path)).toAwait(BaseRxHttp.wrapResponseParser<Any>(Any::class.java)).await()
            }
            // loadingType and requestCode are echoed back in the error status, where the tests
            // check them.
            loadingType = 1
            requestCode = path
        }
        val end = System.currentTimeMillis() + 10_000
        // The reply arrives asynchronously, and the posted LiveData values need the main looper
        // idled, so each round idles it and sleeps 20 ms, for up to 10000 ms of wall time.
        while (vm.loadingChange.showError.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val status = vm.loadingChange.showError.value
        assertNotNull(status)
        // Loading must be hidden once the error is posted.
        assertEquals(false, vm.loadingChange.loading.value?.isShow)
        return status!!
    }

    @Test
    fun errorCodeReachesLoadStatusEntity() {
        val status = requestError("/fail")
        assertEquals(0, status.errorCode)
        assertEquals("参数错误", status.errorMessage)
        assertEquals("/fail", status.requestCode)
        assertEquals(1, status.loadingType)
        assertTrue(status.throwable is ResponseException)
    }

    @Test
    fun expiredTokenPostsTokenEvent() {
        val status = requestError("/expired")
        assertEquals(303, status.errorCode)
        // One 303 reply posts exactly one TokenEvent.
        assertEquals(1, tokenEvents)
    }
}
