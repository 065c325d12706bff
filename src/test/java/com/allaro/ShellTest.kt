package com.allaro

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShellTest : AppTest() {

    @Test
    fun firstRunGoesFromSplashThroughWalkthroughToLogin() {
        launch()
        assertEquals(R.id.splashFragment, mainNav.currentDestination?.id)
        waitUntil("walkthrough") { mainNav.currentDestination?.id == R.id.walkthroughFragment }
        view<android.view.View>(R.id.btnGetStarted).performClick()
        waitUntil("login") { mainNav.currentDestination?.id == R.id.loginFragment }
    }

    @Test
    fun loginShowsHomeWithSchoolAndNickname() {
        launch()
        waitUntil("walkthrough") { mainNav.currentDestination?.id == R.id.walkthroughFragment }
        view<android.view.View>(R.id.btnGetStarted).performClick()
        loginAs("smpalhikmah", "2425070011", "fauzan123")
        waitUntil("home") { activity.findViewById<android.widget.TextView>(R.id.tvName)?.text?.startsWith("Hai") == true }
        assertEquals("Selamat Datang di aplikasi SMP Islam Al Hikmah", text(R.id.tvAppName))
        println("HOME: " + text(R.id.tvName))
    }
}
