/*
 * Drives MainActivity's link routing through the WebView client's shouldOverrideUrlLoading and
 * checks where each scheme leads. Payment schemes start an activity for a result. Phone, WhatsApp
 * and Telegram links start an activity. intent: links start the parsed intent. Web links load in
 * the WebView, or wait for retry when offline. checkActivities(true) makes Robolectric treat an
 * intent with no matching activity as if no such app were installed.
 */
package com.example.mama567originalD

import android.content.Intent
import android.net.Uri
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LinkRoutingTest {

    /**
     * JUnit creates one instance per test method, so each test gets a freshly launched, online
     * activity.
     */
    private val activity = AppHost.launch().get().also {
        shadowOf(it).clearNextStartedActivities() // the notification permission request
    }

    @Test
    fun paymentLinksStartThePaymentAppForAResult() {
        for (url in listOf(
            "upi://pay?pa=shop@bank&am=10",
            "phonepe://pay?pa=shop@bank",
            "paytmmp://pay?pa=shop@bank",
            "tez://upi/pay?pa=shop@bank"
        )) {
            assertTrue(activity.openLink(url))
            // Payment links must be started for a result so the payment app's answer comes back to
            // the activity; a plain start would not appear in nextStartedActivityForResult.
            val started = shadowOf(activity).nextStartedActivityForResult.intent
            assertEquals(Intent.ACTION_VIEW, started.action)
            assertEquals(Uri.parse(url), started.data)
        }
    }

    @Test
    fun paymentLinkWithNoPaymentAppGivesAToast() {
        // With activity checking on, starting an intent that no installed activity resolves throws
        // ActivityNotFoundException, which the app turns into this toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)

        activity.openLink("upi://pay?pa=shop@bank")

        assertEquals("No UPI app found", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun phoneWhatsAppAndTelegramLinksOpenTheirApps() {
        for (url in listOf("tel:+911234567890", "whatsapp://send?text=hi")) {
            activity.openLink(url)
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, started.action)
            assertEquals(Uri.parse(url), started.data)
        }

        activity.openLink("tg://resolve?domain=support")
        // A tg link is addressed to the Telegram package explicitly, so only that app can receive
        // it.
        assertEquals("org.telegram.messenger", shadowOf(activity).nextStartedActivity.`package`)

        // Without a dialer, WhatsApp or Telegram installed the link is ignored
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        for (url in listOf("tel:+911234567890", "whatsapp://send?text=hi", "tg://resolve?domain=support")) {
            // The client still returns true: the link is consumed even when nothing opens it, so
            // the WebView never tries to load the scheme as a page.
            assertTrue(activity.openLink(url))
            assertNull(shadowOf(activity).nextStartedActivity)
        }
    }

    @Test
    fun intentLinksStartTheParsedIntentOrGiveAToast() {
        activity.openLink("intent://scan/#Intent;scheme=zxing;package=com.example.scanner;end")
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Uri.parse("zxing://scan/"), started.data)
        assertEquals("com.example.scanner", started.`package`)
        assertTrue(started.hasCategory(Intent.CATEGORY_BROWSABLE))

        // The same link with no package names no target, so nothing starts and a toast is shown
        // instead.
        activity.openLink("intent://scan/#Intent;scheme=zxing")
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals("No app found for this action", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun otherLinksLoadOnlineAndWaitForRetryOffline() {
        val page = "https://webapp.example/application/games"
        assertTrue(activity.openLink(page))
        assertEquals(page, shadowOf(activity.webView()).lastLoadedUrl)

        val offlinePage = "https://webapp.example/application/wallet"
        AppHost.setOnline(false)
        activity.openLink(offlinePage)
        // While offline the link is not loaded: lastLoadedUrl stays on the previous page, and the
        // overlay takes the WebView's place.
        assertEquals(page, shadowOf(activity.webView()).lastLoadedUrl)
        assertEquals(View.VISIBLE, activity.overlay())
        assertEquals(View.GONE, activity.webView().visibility)

        AppHost.setOnline(true)
        // Retry loads the link that was refused offline, not the page that was last shown.
        activity.retry()
        assertEquals(offlinePage, shadowOf(activity.webView()).lastLoadedUrl)
    }
}
