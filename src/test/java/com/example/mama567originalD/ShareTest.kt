/*
 * Calls the AndroidShare JavaScript bridge directly, as page script would. It checks that image
 * data is written into the cache and offered to other apps through a chooser, and that bad data
 * ends in a toast instead.
 */
package com.example.mama567originalD

import android.content.Intent
import android.net.Uri
import android.util.Base64
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ShareTest {

    private val activity = AppHost.launch().get()
    /**
     * The object registered on the WebView under the name AndroidShare, cast to the activity's
     * nested ShareInterface.
     */
    private val bridge =
        shadowOf(activity.webView()).getJavascriptInterface("AndroidShare") as MainActivity.ShareInterface

    @Test
    fun sharedImageIsSavedAndOfferedInAChooser() {
        val bytes = byteArrayOf(-119, 80, 78, 71, 1, 2, 3)
        val base64 = Base64.encodeToString(bytes, Base64.NO_WRAP)

        // A data URL and bare Base64 must both decode to the same bytes, so the prefix up to the
        // comma is optional.
        for (data in listOf("data:image/png;base64,$base64", base64)) {
            // The name dir/qr.png is saved as qr.png: any directory part is dropped, and the
            // second pass overwrites the first file.
            bridge.shareImage(data, "dir/qr.png", "Scan to pay", "My QR")

            assertArrayEquals(bytes, File(activity.cacheDir, "shared_images/qr.png").readBytes())
            val chooser = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            assertEquals("Share QR Code", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
            val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            assertEquals(Intent.ACTION_SEND, send.action)
            assertEquals("image/png", send.type)
            // The stream is a content URI under the app's fileprovider authority, not a file path,
            // so a receiving app reads the file through the provider.
            assertEquals(
                Uri.parse("content://com.example.mama567originalD.fileprovider/shared_images/qr.png"),
                send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)
            )
            assertEquals("Scan to pay", send.getStringExtra(Intent.EXTRA_TEXT))
            assertEquals("My QR", send.getStringExtra(Intent.EXTRA_TITLE))
        }
    }

    @Test
    fun badImageDataGivesAToast() {
        // The @ signs and the spaces are outside the Base64 alphabet, so decoding fails before any
        // file is written or any chooser is started.
        bridge.shareImage("data:image/png;base64,@@not base64@@", "qr.png", "", "")

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Share failed:"))
    }
}
