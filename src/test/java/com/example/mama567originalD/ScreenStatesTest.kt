/*
 * Covers the switching between the WebView and the no-internet overlay: retry while offline,
 * pull-to-refresh, main-frame load errors and back navigation. Each test launches its own activity
 * and flips the network with AppHost.setOnline to move between states.
 */
package com.example.mama567originalD

import android.view.View
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class ScreenStatesTest {

    private val page = "https://webapp.example/application/games"

    @Test
    fun retryWaitsForTheNetworkThenLoadsTheLastAttemptedUrl() {
        val activity = AppHost.launch(online = false).get()

        // Retrying while still offline only shows a toast; the overlay stays up.
        activity.retry()
        assertEquals("Still no internet", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, activity.overlay())

        AppHost.setOnline(true)
        activity.retry()
        assertEquals(View.GONE, activity.overlay())
        assertEquals(View.VISIBLE, activity.webView().visibility)
        // The offline start loaded nothing, so retry loads HOME_URL, the URL that launch
        // attempted.
        assertEquals(HOME_URL, shadowOf(activity.webView()).lastLoadedUrl)
    }

    @Test
    fun pullToRefreshReloadsOnlineAndShowsTheOverlayOffline() {
        val activity = AppHost.launch().get()
        val swipeRefresh = activity.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        // SwipeRefreshLayout keeps its listener in the private field mListener; calling it
        // directly runs a refresh without a drag gesture.
        val onRefresh = ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(swipeRefresh, "mListener")
        activity.webView().loadUrl(page)

        swipeRefresh.isRefreshing = true
        onRefresh.onRefresh()
        // Online, a refresh reloads the current page once and turns the spinner off.
        assertEquals(1, shadowOf(activity.webView()).reloadInvocations)
        assertFalse(swipeRefresh.isRefreshing)

        AppHost.setOnline(false)
        swipeRefresh.isRefreshing = true
        onRefresh.onRefresh()
        assertEquals(View.VISIBLE, activity.overlay())
        assertFalse(swipeRefresh.isRefreshing)

        AppHost.setOnline(true)
        activity.webView().loadUrl(HOME_URL)
        // Loading HOME_URL after coming back online does not change what retry loads: retry
        // returns to page, the one showing when the refresh failed offline.
        activity.retry()
        assertEquals(page, shadowOf(activity.webView()).lastLoadedUrl)
    }

    @Test
    fun mainFrameLoadErrorShowsTheOverlayAndRetryLoadsThatUrl() {
        val activity = AppHost.launch().get()
        val client = shadowOf(activity.webView()).webViewClient

        // A failed subresource, marked by mainFrame = false, leaves the screen as it is. Only a
        // main-frame error brings up the overlay with the error text. The error argument is null
        // in both calls.
        client.onReceivedError(activity.webView(), request("$page/app.js", mainFrame = false), null)
        assertEquals(View.GONE, activity.overlay())

        client.onReceivedError(activity.webView(), request(page), null)
        assertEquals(View.VISIBLE, activity.overlay())
        assertEquals("Something went wrong", activity.findViewById<TextView>(R.id.noInternetText).text.toString())

        activity.retry()
        assertEquals(page, shadowOf(activity.webView()).lastLoadedUrl)
    }

    @Test
    fun backGoesBackInTheWebViewThenFinishes() {
        val activity = AppHost.launch().get()

        shadowOf(activity.webView()).pushEntryToHistory(HOME_URL)
        shadowOf(activity.webView()).pushEntryToHistory(page)
        // With two history entries, back steps back one page in the WebView and the activity stays
        // open.
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(1, shadowOf(activity.webView()).goBackInvocations)
        assertEquals(HOME_URL, activity.webView().url)
        assertFalse(activity.isFinishing)

        // Now at the first entry there is nothing to go back to, so goBack is not called again and
        // the activity finishes.
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(1, shadowOf(activity.webView()).goBackInvocations)
        assertTrue(activity.isFinishing)
    }
}
