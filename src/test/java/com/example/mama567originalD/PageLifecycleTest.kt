/*
 * Checks what MainActivity does as pages start and finish. The progress spinner follows page
 * start, page finish and load progress. A script calling AndroidShare.shareImage is evaluated
 * after a page finishes. The home page triggers the topic subscriptions only once. Page console
 * messages go to the log.
 */
package com.example.mama567originalD

import android.content.Context
import android.os.Looper
import android.view.View
import android.webkit.ConsoleMessage
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.util.ReflectionHelpers
import java.util.ArrayDeque

@RunWith(RobolectricTestRunner::class)
class PageLifecycleTest {

    private val activity = AppHost.launch().get()
    private val client = shadowOf(activity.webView()).webViewClient
    /**
     * AppPrefs is the preferences file that holds the topics_subscribed flag the activity writes.
     */
    private val prefs = activity.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE)

    /** The topic operations that Firebase Messaging's client holds pending, with how often each was asked. */
    private fun pendingTopics(): Map<String, Int> {
        // topicsSubscriberTask completes on a background thread. The loop polls it for up to 10
        // seconds, then idling the main looper runs the work queued there before the pending map
        // is read.
        val subscriberTask = ReflectionHelpers.getField<Task<Any>>(FirebaseMessaging.getInstance(), "topicsSubscriberTask")
        val deadline = System.currentTimeMillis() + 10_000
        while (!subscriberTask.isComplete && System.currentTimeMillis() < deadline) Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idle()
        // Each topic maps to the number of operations queued for it, so a subscription asked for
        // twice would count 2.
        return ReflectionHelpers.getField<Map<String, ArrayDeque<*>>>(subscriberTask.result, "pendingOperations")
            .mapValues { it.value.size }
    }

    @Test
    fun spinnerShowsWhileAPageLoadsAndTheSharePolyfillIsInjected() {
        val progressBar = activity.findViewById<View>(R.id.progressBar)

        client.onPageStarted(activity.webView(), HOME_URL, null)
        assertEquals(View.VISIBLE, progressBar.visibility)
        client.onPageFinished(activity.webView(), HOME_URL)
        assertEquals(View.GONE, progressBar.visibility)
        assertTrue(shadowOf(activity.webView()).lastEvaluatedJavascript.contains("AndroidShare.shareImage("))

        val chromeClient = shadowOf(activity.webView()).webChromeClient
        // Any progress short of completion, 40 here, shows the spinner again, and 100 hides it.
        chromeClient.onProgressChanged(activity.webView(), 40)
        assertEquals(View.VISIBLE, progressBar.visibility)
        chromeClient.onProgressChanged(activity.webView(), 100)
        assertEquals(View.GONE, progressBar.visibility)
    }

    @Test
    fun firstHomePageSubscribesToTheTopicsOnce() {
        client.onPageFinished(activity.webView(), "https://webapp.example/application/games")
        // A finished page other than HOME_URL neither sets the flag nor queues a topic.
        assertFalse(prefs.getBoolean("topics_subscribed", false))
        assertEquals(emptyMap<String, Int>(), pendingTopics())

        client.onPageFinished(activity.webView(), HOME_URL)
        // Two home-page finishes still yield one operation per topic, because the flag set by the
        // first stops the second.
        client.onPageFinished(activity.webView(), HOME_URL)
        assertTrue(prefs.getBoolean("topics_subscribed", false))
        assertEquals(
            mapOf("S!mama_567_app_notification" to 1, "S!mama_567_result_notification" to 1),
            pendingTopics()
        )
    }

    @Test
    fun consoleMessagesAreLogged() {
        shadowOf(activity.webView()).webChromeClient.onConsoleMessage(
            ConsoleMessage("polyfill ready", "https://webapp.example/app.js", 7, ConsoleMessage.MessageLevel.LOG)
        )

        assertTrue(ShadowLog.getLogsForTag("WebViewConsole").any {
            // The log line joins the message, line number and source as "message -- From line N of
            // source"; here N is 7.
            it.msg == "polyfill ready -- From line 7 of https://webapp.example/app.js"
        })
    }
}
