/*
 * Holds the shared helpers for the Robolectric tests. AppHost controls the emulated network and
 * launches MainActivity. The extension functions read and drive the activity's views and route
 * links through the WebView's client the way the page would. Tests call launch first, and may call
 * setOnline again later to flip the network in the middle of a test.
 */
package com.example.mama567originalD

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.Button
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities

const val HOME_URL = "https://webapp.example/application/home"

/**
 * Starts the app the way its host does: a fresh process (no FirebaseApp left from an earlier launch
 * in this JVM) runs the manifest's FirebaseInitProvider, which Robolectric does not start, then
 * MainActivity is launched. The network is set through Robolectric's ConnectivityManager.
 */
object AppHost {

    /**
     * Offline here does not remove the active network; it replaces that network's capabilities
     * with a set lacking NET_CAPABILITY_INTERNET.
     */
    fun setOnline(online: Boolean) {
        val context = RuntimeEnvironment.getApplication()
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (online) {
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }
        shadowOf(connectivityManager)
            .setNetworkCapabilities(connectivityManager.activeNetwork, capabilities)
    }

    /**
     * The network is set before setup, so onCreate already sees it. setup drives the activity
     * through create, start, resume and visible, then returns the controller.
     */
    fun launch(online: Boolean = true): ActivityController<MainActivity> {
        setOnline(online)
        FirebaseApp.clearInstancesForTest()
        Robolectric.setupContentProvider(
            FirebaseInitProvider::class.java,
            "com.example.mama567originalD.firebaseinitprovider"
        )
        // Building the activity comes last, after the Firebase provider has run, because the
        // activity starts with a default FirebaseApp in place.
        return Robolectric.buildActivity(MainActivity::class.java).setup()
    }
}

fun MainActivity.webView(): WebView = findViewById(R.id.webView)

/** The no-internet overlay's visibility. */
fun MainActivity.overlay(): Int = findViewById<View>(R.id.noInternetLayout).visibility

fun MainActivity.retry() = findViewById<Button>(R.id.retryButton).performClick()

/** A link the page opens, routed by the WebView's client as a tap would route it. */
fun MainActivity.openLink(url: String): Boolean =
    shadowOf(webView()).webViewClient.shouldOverrideUrlLoading(webView(), request(url))

/**
 * Builds a GET request with a user gesture and no redirect. Pass mainFrame = false to make it look
 * like a subresource, such as a script, instead of the page itself.
 */
fun request(url: String, mainFrame: Boolean = true) = object : WebResourceRequest {
    override fun getUrl(): Uri = Uri.parse(url)
    override fun isForMainFrame() = mainFrame
    override fun isRedirect() = false
    override fun hasGesture() = true
    override fun getMethod() = "GET"
    override fun getRequestHeaders() = emptyMap<String, String>()
}
