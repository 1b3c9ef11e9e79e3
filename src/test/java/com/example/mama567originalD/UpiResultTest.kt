/*
 * Checks how MainActivity handles the result a payment app returns. A successful response is
 * encrypted and handed to the page as a callback parameter on HOME_URL. Anything else gives a
 * toast and the home page stays. pay drives the whole round trip, and decrypt reverses
 * EncryptionHelper's token layout so the callback can be read.
 */
package com.example.mama567originalD

import android.app.Activity
import android.content.Intent
import android.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.URLDecoder
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

@RunWith(RobolectricTestRunner::class)
class UpiResultTest {

    private val activity = AppHost.launch().get()

    /** Opens a payment link and hands the payment app's result back to the activity. */
    private fun pay(resultCode: Int, response: String?) {
        activity.openLink("upi://pay?pa=shop@bank&am=10")
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        // The response travels in the result intent's extra named response; passing null puts a
        // null extra there.
        shadowOf(activity).receiveResult(request, resultCode, Intent().putExtra("response", response))
    }

    /**
     * Splits the token the way EncryptionHelper builds it: the first 16 bytes are the IV and the
     * rest is cipher text. The key is derived again from the password and salt written here, so
     * the check passes only if the app encrypts with that same pair.
     */
    private fun decrypt(text: String): String {
        val bytes = Base64.decode(text, Base64.NO_WRAP)
        val key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(
            PBEKeySpec("ENCRYPTION_KEY_PLACEHOLDER".toCharArray(), "ENCRYPTION_SALT_PLACEHOLDER".toByteArray(), 65536, 256)
        ).encoded
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(bytes, 0, 16))
        return String(cipher.doFinal(bytes, 16, bytes.size - 16))
    }

    @Test
    fun successfulPaymentLoadsTheEncryptedCallback() {
        val response = "txnId=T1&responseCode=00&Status=SUCCESS&txnRef=R1"
        // A result code of 11 is accepted as well as RESULT_OK (-1) when the response reports
        // SUCCESS.
        for (resultCode in listOf(Activity.RESULT_OK, 11)) {
            pay(resultCode, response)

            val url = shadowOf(activity.webView()).lastLoadedUrl
            assertTrue(url, url.startsWith("$HOME_URL?callback="))
            // The token is URL-encoded inside the query, so it is URL-decoded before the Base64
            // decoding and decryption.
            assertEquals(response, decrypt(URLDecoder.decode(url.substringAfter("?callback="), "UTF-8")))
        }
    }

    @Test
    fun anyOtherResultAsksToContactAdmin() {
        // A FAILURE status, an empty response and a cancelled result that still says SUCCESS all
        // count as failures. The last case shows that the result code matters, not the response
        // text alone.
        for ((resultCode, response) in listOf(
            Activity.RESULT_OK to "txnId=T1&Status=FAILURE",
            Activity.RESULT_OK to "",
            Activity.RESULT_CANCELED to "txnId=T1&Status=SUCCESS"
        )) {
            // Resetting the toasts makes each case read its own toast, not one left over from the
            // previous pass.
            ShadowToast.reset()
            pay(resultCode, response)

            assertEquals("Please Contact Admin!!!", ShadowToast.getTextOfLatestToast())
            // No callback URL is loaded, so the WebView keeps the HOME_URL it loaded at launch.
            assertEquals(HOME_URL, shadowOf(activity.webView()).lastLoadedUrl)
        }
    }
}
