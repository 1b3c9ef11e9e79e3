/*
 * Hosts a single WebView that shows the remote home page and connects it to native features:
 * payment apps, dialer and messaging links, image sharing and push topics. Navigation is
 * intercepted in the WebViewClient, which hands app schemes to Intents and loads ordinary URLs
 * itself only when NetworkUtils reports a connection. When there is no connection it stores the
 * URL in lastAttemptedUrl and shows the offline overlay, which the retry button and
 * pull-to-refresh later use. Payment schemes go through upiResultLauncher, whose result is
 * encrypted with EncryptionHelper and returned to the home page as a callback query value. After
 * each page load, injected script routes navigator.share file shares to ShareInterface.shareImage.
 */
package com.example.mama567originalD

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.example.mama567originalD.utils.EncryptionHelper
import com.example.mama567originalD.utils.NetworkUtils
import com.google.firebase.messaging.FirebaseMessaging

import java.io.File
import java.io.FileOutputStream
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

class MainActivity : AppCompatActivity() {

    private lateinit var webView: WebView
    private lateinit var progressBar: ProgressBar
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var noInternetLayout: LinearLayout
    private lateinit var retryButton: Button
    private lateinit var noInternetText: TextView
    /**
     * URL that failed, or was skipped because there was no connection. The retry button reloads
     * it, falling back to homeUrl while it is null. The offline paths and onReceivedError set it,
     * and this class never clears it.
     */
    private var lastAttemptedUrl: String? = null
    /**
     * Page loaded at start and on retry when nothing failed. The payment callback is appended to
     * it with "?", so this URL must not carry a query of its own.
     */
    private val homeUrl = "https://webapp.example/application/home"

    // Receives the result returned by UPI payment apps
    private val upiResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->

            val response = result.data?.getStringExtra("response")

            // Result code 11 is accepted the same as RESULT_OK. Any other code, including
            // RESULT_CANCELED when the user backs out of the payment app, shows the admin toast.
            if (result.resultCode == RESULT_OK || result.resultCode == 11) {

                // Success is a case-insensitive substring match, so a response containing
                // "status=success" anywhere passes. A null or empty "response" extra falls to the
                // toast.
                if (!response.isNullOrEmpty()
                    && response.contains("Status=SUCCESS", ignoreCase = true)
                ) {

                    // The raw response text is encrypted with fixed key and salt strings before it
                    // is put into a URL.
                    val encryptedResponse =
                        EncryptionHelper.encryptString(
                            response,
                            "ENCRYPTION_KEY_PLACEHOLDER",
                            "ENCRYPTION_SALT_PLACEHOLDER"
                        )

                    // URL-encoding keeps the encrypted text as one query value whatever characters
                    // encryptString returns. For example, a "+" becomes %2B instead of being read
                    // as a space.
                    val encodedResponse =
                        URLEncoder.encode(
                            encryptedResponse,
                            StandardCharsets.UTF_8.name()
                        )

                    val finalUrl =
                        "$homeUrl?callback=$encodedResponse"
                    // Loading the callback URL is the only way the page learns the payment
                    // outcome. The overlay is hidden in case it was left showing while the payment
                    // app was open.
                    webView.loadUrl(finalUrl)

                    noInternetLayout.visibility = View.GONE
                    webView.visibility = View.VISIBLE

                } else {
                    Toast.makeText(
                        this,
                        "Please Contact Admin!!!",
                        Toast.LENGTH_SHORT
                    ).show()
                }

            } else {
                Toast.makeText(
                    this,
                    "Please Contact Admin!!!",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Status bar uses the home colour, and the light-status-bar flag makes its icons dark.
        window.statusBarColor = getColor(R.color.homecolor)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // Views must be looked up after setContentView and before setupWebView, since the clients
        // and listeners read these lateinit fields.
        setContentView(R.layout.activity_main)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // POST_NOTIFICATIONS is a runtime permission only from API 33. Request code 1 is not
            // read anywhere here, so topic subscription goes ahead whatever the user answers.
            requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), 1)
        }

        swipeRefreshLayout = findViewById(R.id.swipeRefresh)
        webView = findViewById(R.id.webView)
        progressBar = findViewById(R.id.progressBar)

        noInternetLayout = findViewById(R.id.noInternetLayout)
        retryButton = findViewById(R.id.retryButton)
        noInternetText = findViewById(R.id.noInternetText)

        // Retry checks connectivity again before hiding the overlay, so tapping it while still
        // offline only shows a toast.
        retryButton.setOnClickListener {
            if (NetworkUtils.isInternetAvailable(this)) {
                noInternetLayout.visibility = View.GONE
                webView.visibility = View.VISIBLE
                val urlToLoad = lastAttemptedUrl ?: homeUrl
                webView.loadUrl(urlToLoad)
            } else {
                Toast.makeText(this, "Still no internet", Toast.LENGTH_SHORT).show()
            }
        }

        // Pull-to-refresh reloads the current page when online. When offline, it remembers that
        // page so retry reopens it instead of going home.
        swipeRefreshLayout.setOnRefreshListener {
            if (NetworkUtils.isInternetAvailable(this))
            {
                    webView.reload()

            }
            else
            {
                    lastAttemptedUrl = webView.url ?: homeUrl
                    showNoInternetOverlay()
            }


            // Cleared on both paths so the refresh spinner never keeps running;
            // showNoInternetOverlay clears it too.
            swipeRefreshLayout.isRefreshing = false
        }

        // setupWebView must run before loadInitialPage so the settings, clients and JavaScript
        // interface apply to the very first load.
        setupWebView()
        loadInitialPage()
    }

    private fun setupWebView() {
        // JavaScript must be on for evaluateJavascript and for the AndroidShare interface to be
        // callable from the page.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.allowFileAccess = true
        webView.settings.allowContentAccess = true

        // Add JavaScript Interface
        webView.addJavascriptInterface(ShareInterface(this), "AndroidShare")
        Log.d("WebView", "JavaScript Interface added")

        webView.webViewClient = object : WebViewClient() {

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // When request is null, toString on the null Uri gives "null", which matches no
                // scheme and falls to the else branch.
                val url = request?.url.toString()
                println(url)

                // Prefixes are tested in order. The four payment schemes all go to
                // launchUpiIntent, so their result returns through upiResultLauncher.
                when {
                    url.startsWith("upi://") -> {
                        // Launch UPI apps for payment
                        launchUpiIntent(url)
                    }

                    // PhonePe deep link
                    url.startsWith("phonepe://") -> {
                        // Launch PhonePe app
                        launchUpiIntent(url)
                    }

                    // Paytm deep link
                    url.startsWith("paytmmp://") -> {
                        // Launch Paytm app
                        launchUpiIntent(url)
                    }

                    // Google Pay deep link
                    url.startsWith("tez://") -> {
                        // Launch Google Pay app
                        launchUpiIntent(url)
                    }

                    // Open phone dialer
                    url.startsWith("tel:") -> {
                        // External links are started with startActivity. When no app handles the
                        // scheme, the exception is swallowed and the WebView stays on the current
                        // page.
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        try {
                            startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            // No dialer app; ignore
                        }
                    }

                    // Open WhatsApp
                    url.startsWith("whatsapp:") -> {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        try {
                            startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            // WhatsApp not installed; ignore
                        }
                    }

                    // Open Telegram
                    url.startsWith("tg:") -> {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        // setPackage limits the tg: link to one package. If that package is
                        // absent, startActivity throws ActivityNotFoundException instead of
                        // offering other apps.
                        intent.setPackage("org.telegram.messenger")
                        try {
                            startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            // Telegram not installed; ignore
                        }
                    }

                    // Handle generic intent:// links (for any other app-specific deep links)
                    url.startsWith("intent://") -> {
                        try {
                            val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                            intent.addCategory(Intent.CATEGORY_BROWSABLE)
                            intent.component = null
                            intent.selector = null
                            startActivity(intent)
                        } catch (e: Exception) {
                            // Any failure, including a malformed URI rejected by parseUri, ends in
                            // this toast.
                            Toast.makeText(this@MainActivity, "No app found for this action", Toast.LENGTH_SHORT).show()
                        }
                    }

                    // All other URLs - load in WebView
                    else -> {
                        // Returning true below always cancels the WebView's own navigation, so
                        // ordinary URLs are loaded here explicitly. This lets the connectivity
                        // check run before every navigation.
                        if (NetworkUtils.isInternetAvailable(this@MainActivity)) {
                            view?.loadUrl(url)
                        } else {
                            // Store the attempted URL and show offline overlay

                            lastAttemptedUrl = url
                            showNoInternetOverlay()
                        }
                    }
                }

                // True for every branch, so no URL is loaded by the WebView without passing
                // through this method.
                return true
            }

            // Pairs with onPageFinished and onProgressChanged, which all toggle the same progress
            // bar.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // Show spinner at start of loading
                progressBar.visibility = View.VISIBLE
            }


            override fun onPageFinished(view: WebView?, url: String?) {
                // Hide spinner when page is loaded
                progressBar.visibility = View.GONE

                // Any finished load hides the offline overlay and shows the WebView again.
                noInternetLayout.visibility = View.GONE
                webView.visibility = View.VISIBLE

                Log.d("WebView", "Page finished loading: $url")

                // Inject share polyfill
                val js = """
                    (function() {
                        console.log('Injecting share polyfill...');
                        
                        // Check if AndroidShare is available
                        if (typeof AndroidShare === 'undefined') {
                            console.error('AndroidShare interface NOT available!');
                            return;
                        }
                        console.log('AndroidShare is available');
                        
                        // Create navigator.share if it doesn't exist
                        if (typeof navigator.share === 'undefined') {
                            console.log('navigator.share does NOT exist, creating it...');
                            navigator.share = async function(data) {
                                console.log('Custom navigator.share called with:', data);
                                
                                if (data.files && data.files.length > 0) {
                                    console.log('Processing files:', data.files.length);
                                    const file = data.files[0];
                                    
                                    return new Promise((resolve, reject) => {
                                        const reader = new FileReader();
                                        reader.onloadend = function() {
                                            console.log('FileReader completed, calling AndroidShare');
                                            try {
                                                AndroidShare.shareImage(
                                                    reader.result,
                                                    file.name || 'qr-code.png',
                                                    data.text || '',
                                                    data.title || ''
                                                );
                                                resolve();
                                            } catch (e) {
                                                console.error('AndroidShare.shareImage failed:', e);
                                                reject(e);
                                            }
                                        };
                                        reader.onerror = function(e) {
                                            console.error('FileReader error:', e);
                                            reject(e);
                                        };
                                        reader.readAsDataURL(file);
                                    });
                                }
                                
                                console.warn('No files to share');
                                return Promise.resolve();
                            };
                            console.log('navigator.share created successfully');
                        } else {
                            console.log('navigator.share already exists, overriding...');
                            const originalShare = navigator.share;
                            navigator.share = async function(data) {
                                console.log('Share called with data:', data);
                                
                                if (data.files && data.files.length > 0) {
                                    console.log('Files found, using AndroidShare');
                                    const file = data.files[0];
                                    
                                    return new Promise((resolve, reject) => {
                                        const reader = new FileReader();
                                        reader.onloadend = function() {
                                            console.log('FileReader completed');
                                            try {
                                                AndroidShare.shareImage(
                                                    reader.result,
                                                    file.name || 'qr-code.png',
                                                    data.text || '',
                                                    data.title || ''
                                                );
                                                resolve();
                                            } catch (e) {
                                                reject(e);
                                            }
                                        };
                                        reader.onerror = reject;
                                        reader.readAsDataURL(file);
                                    });
                                }
                                
                                return originalShare.call(navigator, data);
                            };
                        }
                        
                        // Also define canShare if needed
                        if (typeof navigator.canShare === 'undefined') {
                            navigator.canShare = function(data) {
                                console.log('canShare called');
                                return true;
                            };
                        }
                        
                        console.log('Share polyfill injection complete');
                    })();
                """

                // The script runs after every page finish, because each new document starts with a
                // fresh navigator. If navigator.share already exists, it is wrapped, and only
                // calls carrying files go to AndroidShare. Only the first file is sent, read as a
                // data URL such as "data:image/png;base64,...", which shareImage cuts at the
                // comma. canShare is defined to return true only when the page lacks it.
                webView.evaluateJavascript(js) { result ->
                    Log.d("WebView", "JavaScript injected, result: $result")
                }
 // Topic subscription runs on the first finished load whose URL contains "/home" in any case. The
 // callback URL homeUrl?callback=... matches as well.
 url?.let {


                    if (it.contains("/home", ignoreCase = true)) {

                        val prefs = getSharedPreferences(
                            "AppPrefs",
                            MODE_PRIVATE
                        )

                        // The flag lives in private "AppPrefs" preferences, so it persists across
                        // launches until app data is cleared.
                        val alreadySubscribed =
                            prefs.getBoolean("topics_subscribed", false)

                        if (!alreadySubscribed) {

                            val topics = listOf(
                                "mama_567_app_notification",
                                "mama_567_result_notification"
                            )

                            // subscribeToTopic is asynchronous. The flag below is written before
                            // these listeners run, and a failed task writes it back to false so a
                            // later home load subscribes again.
                            for (topic in topics) {

                                FirebaseMessaging.getInstance()
                                    .subscribeToTopic(topic)
                                    .addOnCompleteListener { task ->
                                        if (task.isSuccessful) {
                                            println(true)

                                        } else {
                                            println(false)
                                            prefs.edit().putBoolean("topics_subscribed", false).apply()
                                        }
                                    }
                            }

                            prefs.edit()
                                .putBoolean("topics_subscribed", true)
                                .apply()
                        }
                    }
                }
            }

            // Only main-frame failures switch to the overlay; failing subresources such as images
            // or scripts are ignored. The failed URL is stored so retry loads it again.
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                // Check if error is for main page load
                if (request?.isForMainFrame == true) {
                    lastAttemptedUrl = request.url.toString()
                    // Posted to the UI thread before the view and text changes. The new overlay
                    // text is not set back elsewhere in this class.
                    runOnUiThread {
                        noInternetText.text = "Something went wrong"
                        showNoInternetOverlay()
                    }
                }
            }
        }

        webView.webChromeClient = object : WebChromeClient() {
            // Progress below 100 shows the spinner only if it is hidden, and exactly 100 hides it.
            // This covers loads where onPageStarted and onPageFinished are not paired.
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // Show spinner while loading
                if (newProgress < 100) {
                    if (progressBar.visibility == View.GONE) {
                        progressBar.visibility = View.VISIBLE
                    }
                }

                // Hide spinner when fully loaded
                if (newProgress == 100) {
                    progressBar.visibility = View.GONE
                }
            }

            // Handle console messages for debugging
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                consoleMessage?.let {
                    Log.d("WebViewConsole", "${it.message()} -- From line ${it.lineNumber()} of ${it.sourceId()}")
                }
                // Returning true marks the message as handled, so it appears only under the
                // WebViewConsole log tag.
                return true
            }
        }

        // Handle back button navigation in WebView
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            // With no WebView history left, the callback disables itself and redispatches, so the
            // next callback or the default behaviour handles the press. It is not re-enabled here.
            override fun handleOnBackPressed() {
                if (webView.canGoBack()) {
                    webView.goBack()
                } else {
                    // Disable this callback and call the system's back button
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        }
        // Registered with this activity as lifecycle owner, so it only receives back presses while
        // the activity is started.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    /**
     * Called once from onCreate; later loads come from retry, refresh and the WebViewClient.
     */
    private fun loadInitialPage() {
        if (NetworkUtils.isInternetAvailable(this)) {
            webView.visibility = View.VISIBLE
            noInternetLayout.visibility = View.GONE

          webView.loadUrl(homeUrl)
        } else {

            // Store the attempted URL and show offline overlay
            lastAttemptedUrl = homeUrl
            // Storing homeUrl first means retry opens home once the connection returns.
            showNoInternetOverlay()
        }
    }

    /**
     * Single place that switches to the offline view: it hides the WebView and the spinner and
     * stops pull-to-refresh. Callers set lastAttemptedUrl first so retry knows what to load.
     */
    private fun showNoInternetOverlay() {
        webView.visibility = View.GONE
        noInternetLayout.visibility = View.VISIBLE
        progressBar.visibility = View.GONE
        swipeRefreshLayout.isRefreshing = false
    }

    /**
     * Launch UPI payment apps using deep links
     */
    private fun launchUpiIntent(url: String) {

        // launch starts the matching app through the registered contract. When no activity handles
        // the URI, launch throws, and the toast is shown instead of leaving the page stuck.
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            upiResultLauncher.launch(intent)
        } catch (e: Exception) {
            e.printStackTrace()


            Toast.makeText(this, "No UPI app found", Toast.LENGTH_SHORT).show()

        }
    }

    // JavaScript Interface for handling share
    inner class ShareInterface(private val context: Context) {

        /**
         * Called from page JavaScript as AndroidShare.shareImage on a WebView background thread,
         * not the main thread. That is why the failure toast is posted with runOnUiThread.
         */
        @JavascriptInterface
        fun shareImage(base64Data: String, fileName: String, text: String, title: String) {
            Log.d("ShareInterface", "shareImage called")
            Log.d("ShareInterface", "fileName: $fileName")
            Log.d("ShareInterface", "text: $text")
            Log.d("ShareInterface", "base64Data length: ${base64Data.length}")

            try {
                // Strips a data-URL prefix: for "data:image/png;base64,XYZ" only the text after
                // the first comma is decoded. Input without a comma is decoded whole.
                val base64Image = if (base64Data.contains(",")) {
                    base64Data.substring(base64Data.indexOf(",") + 1)
                } else {
                    base64Data
                }

                // Base64.decode throws IllegalArgumentException on malformed input, which lands in
                // the catch below.
                val decodedBytes = Base64.decode(base64Image, Base64.DEFAULT)
                Log.d("ShareInterface", "Decoded ${decodedBytes.size} bytes")

                // Images go under a fixed subfolder of cacheDir, which the FileProvider paths must
                // cover.
                val cachePath = File(context.cacheDir, "shared_images")
                if (!cachePath.exists()) {
                    cachePath.mkdirs()
                    Log.d("ShareInterface", "Created cache directory")
                }

                // Keep only the last path segment so the file stays inside the cache directory
                val imageFile = File(cachePath, File(fileName).name)
                // An existing file with the same name is overwritten, so repeated shares named
                // "qr-code.png" reuse one cache file.
                FileOutputStream(imageFile).use { fos ->
                    fos.write(decodedBytes)
                }
                Log.d("ShareInterface", "File saved: ${imageFile.absolutePath}")

                // The authority must equal packageName plus ".fileprovider" and match a declared
                // FileProvider. Otherwise getUriForFile throws and the share fails with a toast.
                val imageUri = FileProvider.getUriForFile(
                    context,
                    "${context.packageName}.fileprovider",
                    imageFile
                )
                Log.d("ShareInterface", "URI created: $imageUri")

                // The MIME type is always image/png, whatever the decoded bytes or file extension
                // are.
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "image/png"
                    putExtra(Intent.EXTRA_STREAM, imageUri)
                    if (text.isNotEmpty()) {
                        putExtra(Intent.EXTRA_TEXT, text)
                    }
                    if (title.isNotEmpty()) {
                        putExtra(Intent.EXTRA_TITLE, title)
                    }
                    // Read permission lets the receiving app open the content URI. NEW_TASK allows
                    // the start from a plain Context.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }

                // The chooser lets the user pick the target app; only the chooser intent is
                // started here.
                context.startActivity(Intent.createChooser(shareIntent, "Share QR Code"))
                Log.d("ShareInterface", "Share intent started")

            } catch (e: Exception) {
                // Every failure in the steps above, from decoding to starting the chooser, is
                // logged and shown as a long toast with the exception message.
                Log.e("ShareInterface", "Error sharing: ${e.message}", e)
                runOnUiThread {
                    Toast.makeText(context, "Share failed: ${e.message}", Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}
