/*
 * Checks the account helpers against MMKV storage: a user decoded by Gson with chosen expiry dates
 * is saved through SPUtils.setData, then isLogin, isVip and isPackageVip are read back. Far-future
 * dates count as active, while past and null dates do not. A VIP date alone, without stored user
 * data, gives no login and no VIP. The last test stores a user, then checks which keys survive
 * clearAccount.
 */
package com.calvotix.vip.ext

import android.app.Application
import com.calvotix.vip.app.bean.UserInfoData
import com.calvotix.vip.app.recognize.RecognizeLastLoginType
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** isLogin / isVip / isPackageVip on stored dates, SPUtils.setData and clearAccount. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountTest {

    @Before
    fun setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        // MMKV keeps its keys in storage, so every key is removed before each test to keep one
        // test's account out of the next.
        MMKV.defaultMMKV().allKeys()?.forEach { MMKV.defaultMMKV().removeValueForKey(it) }
    }

    /**
     * Each date goes into the JSON as a quoted string, or as the bare literal null when the
     * argument is null, so missing dates reach the bean as null fields.
     */
    private fun user(changeVoiceTime: String?, voicePackageTime: String?): UserInfoData = Gson().fromJson(
        """{"id":7,"token":"tok","username":"u","nickname":"n","mobile":"13800000000","login_type":"mobile_code",
           "full_avatar":"a","has_password":1,"join_time":"2024-01-01 00:00:00",
           "change_voice_time":${changeVoiceTime?.let { "\"$it\"" }},
           "voice_package_time":${voicePackageTime?.let { "\"$it\"" }}}""",
        UserInfoData::class.java
    )

    @Test
    fun lifetimeVip() {
        SPUtils.setData(user("2099-12-31 23:59:59", "2099-12-31 23:59:59"))
        assertTrue(isLogin())
        assertTrue(isVip())
        assertTrue(isPackageVip())
    }

    @Test
    fun expiredVip() {
        SPUtils.setData(user("2020-01-01 00:00:00", "2020-01-01 00:00:00"))
        assertTrue(isLogin())
        assertFalse(isVip())
        assertFalse(isPackageVip())
    }

    @Test
    fun missingDates() {
        SPUtils.setData(user(null, null))
        assertTrue(isLogin())
        assertFalse(isVip())
        assertFalse(isPackageVip())
    }

    @Test
    fun vipNeedsLogin() {
        // Only the VIP date is set, with no token or user, so login is false and VIP must follow
        // it.
        SPUtils.changeVoiceTime = "2099-12-31 23:59:59"
        assertFalse(isLogin())
        assertFalse(isVip())
    }

    @Test
    fun setDataStoresTheUserAndClearAccountKeepsTheListedKeys() {
        // Set before the account is stored, to check that clearAccount keeps it.
        SPUtils.deviceCode = "device"
        SPUtils.setData(user("2099-12-31 23:59:59", null))
        assertEquals(7, SPUtils.userId)
        assertEquals("tok", SPUtils.token)
        assertEquals("13800000000", SPUtils.mobile)
        assertEquals(1, SPUtils.hasPassword)

        SPUtils.clearAccount()
        assertFalse(isLogin())
        assertEquals("", SPUtils.changeVoiceTime)
        assertEquals(0, SPUtils.userId)
        assertEquals("device", SPUtils.deviceCode)
        // After the clear, lastLoginType equals PHONE's type; the stored user had login_type
        // mobile_code.
        assertEquals(RecognizeLastLoginType.PHONE.type, SPUtils.lastLoginType)
    }
}
