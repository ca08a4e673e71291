package com.fenvinia.app.util

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebJsInterfaceTest {

    @Test
    fun pageCallsReachTheScreen() {
        val calls = mutableListOf<String>()
        val bridge = WebJsInterface(object : WebJsInterface.WebInterface {
            override fun getUserInfo(data: String) { calls += "info:$data" }
            override fun doUserLogin(data: String) { calls += "login:$data" }
            override fun doShare(data: String) { calls += "share:$data" }
            override fun getUserInfoUnLogin(data: String) { calls += "guest:$data" }
        })
        bridge.getUserInfo("a"); bridge.doUserLogin("b"); bridge.doShare("c"); bridge.getUserInfoUnLogin("d")
        assertEquals(listOf("info:a", "login:b", "share:c", "guest:d"), calls)
        assertTrue(bridge.isInNewsAPP(""))
    }
}
