/*
 * Launches the app from its manifest launcher intent, prints the visible texts and the bottom
 * bar's tabs, and writes a PNG of the window. Native graphics mode lets draw() render real pixels.
 * The qualifiers fix a 360 by 640 dp screen at mdpi, where one dp is one pixel. The stub server is
 * started once, before the test.
 */
package ru.fenroria.news

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import stubs.server.StubServer

/**
 * The start command (not a test; surefire leaves it out of normal runs):
 *
 *     mvn -q -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 *
 * Starts the app under Robolectric as Android does, from the launcher intent of the manifest
 * (NuevoApp, then the launcher activity), prints what the screen shows (the visible texts and
 * the selected tab) and saves a screenshot to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class StartApp {

    companion object {
        /**
         * The stand-in server (stubs/server) on 127.0.0.1: started before the application is
         * created, it points the app's server addresses (ApiHosts) at itself.
         */
        @BeforeClass
        @JvmStatic
        fun startStandInServer() {
            // Prints the address that StubServer.start() returns.
            println("== Stand-in server: " + StubServer.start())
        }
    }

    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        // getLaunchIntentForPackage returns null when no activity has the launcher intent filter;
        // error() then fails the run with that message.
        val launch: Intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: error("the manifest names no launcher activity")
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(launch.component!!.className) as Class<out Activity>
        // Passing the launch intent lets the activity see the same intent Android would give it.
        val activity = Robolectric.buildActivity(activityClass, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        println("== App started: ${context.javaClass.name}, launcher ${activityClass.name}")
        println("== API address: ${NuevoApp.apiBaseUrl()}")
        val root = activity.window.decorView
        println("== Visible texts:")
        // android.R.id.content holds only the app's views, so the walk skips the window decor.
        visibleTexts(root.findViewById(android.R.id.content)!!).forEach { println("   $it") }
        // A nullable lookup: a launcher without the bottom bar prints no tab lines.
        val bar = root.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        if (bar != null) {
            val tabs = (0 until bar.menu.size()).map { bar.menu.getItem(it) }
            println("== Bottom bar tabs: " + tabs.joinToString(" | ") { it.title.toString() })
            // Prints "none" when no item has the selected id.
            println("== Selected tab: " + (tabs.firstOrNull { it.itemId == bar.selectedItemId }?.title ?: "none"))
        }

        val file = File("target/start-screen.png")
        file.parentFile?.mkdirs()
        // coerceAtLeast(1) keeps createBitmap from getting a zero size, which it rejects with
        // IllegalArgumentException.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // PNG is lossless, so the quality value of 100 has no effect.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== Screenshot (${bitmap.width}x${bitmap.height}): ${file.absolutePath}")
    }

    private fun visibleTexts(view: View): List<String> {
        // An invisible or gone view hides its whole subtree, so its children are not visited.
        if (view.visibility != View.VISIBLE) return emptyList()
        val own = if (view is TextView && view.text.isNotBlank()) listOf(view.text.toString()) else emptyList()
        // Depth-first: a view's own text comes before its children's, and the children are visited
        // in index order.
        val children = if (view is ViewGroup) (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) } else emptyList()
        return own + children
    }
}
