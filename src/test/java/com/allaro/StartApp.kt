package com.allaro

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.system.exitProcess

/**
 * The start (README): starts the school API replacement, points the settings at it, launches MainActivity
 * under Robolectric and prints what the walkthrough and login screens show; with "school nis password" it logs
 * in and shows the home screen of the logged-in student after a restart too.
 */
fun main(args: Array<String>) {
    System.setProperty("robolectric.usePreinstrumentedJars", "false")
    // The arguments are joined with spaces here and split again in start(), so the login step runs
    // only when exactly three non-blank words were given.
    System.setProperty("allaro.start.login", args.joinToString(" "))
    // Runs through JUnit so that RobolectricTestRunner sets up the Android environment before
    // start() runs.
    val result = JUnitCore.runClasses(StartApp::class.java)
    result.failures.forEach { println(it.trace) }
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}

@RunWith(RobolectricTestRunner::class)
class StartApp : AppTest() {

    @Test
    fun start() {
        val login = System.getProperty("allaro.start.login", "").split(" ").filter { it.isNotBlank() }
        launch()
        waitUntil("walkthrough") { mainNav.currentDestination?.id == R.id.walkthroughFragment }
        show()
        view<View>(R.id.btnGetStarted).performClick()
        waitUntil("login") { mainNav.currentDestination?.id == R.id.loginFragment }
        show()
        if (login.size == 3) {
            loginAs(login[0], login[1], login[2])
            waitUntil("home") { mainNav.currentDestination?.id == R.id.menuHostFragment }
            // Destroys the activity and launches a new one, so the home screen that follows has to
            // come from the kept login.
            controller.pause().stop().destroy()
            launch()
            waitUntil("home of the logged-in student") {
                activity.findViewById<TextView>(R.id.tvName)?.text?.startsWith("Hai") == true
            }
            idle(2000)
            show()
        }
    }

    private fun show() {
        println("=== " + activity.resources.getResourceEntryName(mainNav.currentDestination!!.id))
        print(activity.window.decorView, "")
    }

    private fun print(view: View, indent: String) {
        // Skips both INVISIBLE and GONE views along with their whole subtree.
        if (view.visibility != View.VISIBLE) return
        // Only TextViews with an id are printed, since getResourceEntryName needs a real resource
        // id.
        if (view is TextView && view.id != View.NO_ID) {
            println("$indent${view.javaClass.simpleName} ${view.resources.getResourceEntryName(view.id)}: ${view.text.ifEmpty { view.hint ?: "" }}")
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), indent)
    }
}
