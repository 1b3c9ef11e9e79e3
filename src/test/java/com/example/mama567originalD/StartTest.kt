/*
 * Checks the activity's state right after launch. Online, it checks the status bar color, the
 * notification permission request, the WebView settings and bridge, and that HOME_URL is loaded.
 * Offline, it checks that nothing is loaded and that the overlay shows its message.
 */
package com.example.mama567originalD

import android.Manifest
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun onlineStartLoadsHomeInTheWebView() {
        val activity = AppHost.launch().get()
        val webView = activity.webView()

        // The expected color is read from the homecolor resource through getColor, so the check
        // follows whatever value that resource holds.
        assertEquals(activity.getColor(R.color.homecolor), activity.window.statusBarColor)
        assertArrayEquals(
            arrayOf(Manifest.permission.POST_NOTIFICATIONS),
            shadowOf(activity).lastRequestedPermission.requestedPermissions
        )
        assertTrue(webView.settings.javaScriptEnabled)
        assertTrue(webView.settings.domStorageEnabled)
        assertTrue(webView.settings.allowFileAccess)
        assertTrue(webView.settings.allowContentAccess)
        assertNotNull(shadowOf(webView).getJavascriptInterface("AndroidShare"))
        assertEquals(HOME_URL, shadowOf(webView).lastLoadedUrl)
        assertEquals(View.VISIBLE, webView.visibility)
        assertEquals(View.GONE, activity.overlay())
    }

    @Test
    fun offlineStartShowsTheOverlay() {
        val activity = AppHost.launch(online = false).get()

        // lastLoadedUrl is null because an offline start never calls loadUrl, not even for
        // HOME_URL.
        assertNull(shadowOf(activity.webView()).lastLoadedUrl)
        assertEquals(View.GONE, activity.webView().visibility)
        assertEquals(View.VISIBLE, activity.overlay())
        assertEquals(
            "No internet connection",
            activity.findViewById<TextView>(R.id.noInternetText).text.toString()
        )
    }
}
