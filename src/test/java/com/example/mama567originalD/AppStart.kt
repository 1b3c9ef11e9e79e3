/*
 * Launches the activity through AppHost and reports which of the two screens came up, judged by
 * the WebView's visibility, along with the URL the WebView last loaded. It then draws the whole
 * window into a bitmap and saves it as a PNG.
 */
package com.example.mama567originalD

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * Not a test: the app's start, as the README says (`mvn test -Dtest=AppStart`, `-Doffline=true`
 * for no network). Launches MainActivity, prints the screen shown and writes the window as a PNG.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        // An unset offline property is null, and null.toBoolean() is false, so the default is
        // online. Only the text true, in any case, switches to offline.
        val online = !System.getProperty("offline").toBoolean()
        val activity = AppHost.launch(online).get()
        val webView = activity.webView()

        if (webView.visibility == View.VISIBLE) {
            println("Screen: WebView, loaded URL: ${shadowOf(webView).lastLoadedUrl}")
        } else {
            val text = activity.findViewById<TextView>(R.id.noInternetText).text
            println("Screen: no-internet overlay: \"$text\", loaded URL: ${shadowOf(webView).lastLoadedUrl}")
        }

        val decorView = activity.window.decorView
        // The size comes from the layout that setup performed. GraphicsMode NATIVE is what makes
        // draw produce real pixels, and a zero width or height would make createBitmap throw.
        val bitmap = Bitmap.createBitmap(decorView.width, decorView.height, Bitmap.Config.ARGB_8888)
        decorView.draw(Canvas(bitmap))
        // The mode is part of the file name, so online and offline runs write separate images. The
        // path is relative to the working directory, and the target folder must already exist.
        val png = File("target/start-${if (online) "online" else "offline"}.png")
        FileOutputStream(png).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Window written to ${png.absolutePath}")
    }
}
