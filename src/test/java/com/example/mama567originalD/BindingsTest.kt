/*
 * Checks the generated view-binding classes against their layouts. Each binding must inflate and
 * expose views with the expected ids. bind on a tree lacking a required view must fail with a
 * message naming that view's full resource id.
 */
package com.example.mama567originalD

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.example.mama567originalD.databinding.ActivityMainBinding
import com.example.mama567originalD.databinding.ActivityNoInternetBinding
import com.example.mama567originalD.databinding.ErrorPageBinding
import com.example.mama567originalD.databinding.NoInternetBinding
import com.example.mama567originalD.databinding.NotificationAppBinding
import com.example.mama567originalD.databinding.NotificationResultBinding
import com.example.mama567originalD.databinding.NotificationResultCollapsedBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingsTest {

    /**
     * JUnit creates a new instance for every test method, so each test builds its inflater from
     * the application of its own Robolectric environment.
     */
    private val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())

    @Test
    fun eachBindingInflatesItsLayoutAndFindsItsViews() {
        val main = ActivityMainBinding.inflate(inflater)
        assertEquals(R.id.webView, main.webView.id)
        // assertSame checks identity: the WebView's immediate parent must be the swipeRefresh view
        // itself, with no wrapper between them.
        assertSame(main.swipeRefresh, main.webView.parent)
        assertEquals(R.id.retryButton, ActivityNoInternetBinding.inflate(inflater).retryButton.id)
        assertEquals(R.id.retryButton, NoInternetBinding.inflate(inflater).retryButton.id)
        // ErrorPageBinding is only inflated; getting past this line means its layout holds every
        // view the binding requires.
        ErrorPageBinding.inflate(inflater)
        assertEquals(R.id.title, NotificationAppBinding.inflate(inflater).title.id)
        val result = NotificationResultBinding.inflate(inflater)
        assertEquals(R.id.result_outer, result.resultOuter.id)
        assertEquals(R.id.body_line4, result.bodyLine4.id)
        val collapsed = NotificationResultCollapsedBinding.inflate(inflater)
        assertEquals(R.id.collapsed_outer, collapsed.collapsedOuter.id)
        assertEquals(R.id.time_collapsed, collapsed.timeCollapsed.id)
    }

    @Test
    fun aMissingViewIsNamedByItsId() {
        val root = NotificationResultBinding.inflate(inflater).root
        val bodyLine3 = root.findViewById<View>(R.id.body_line3)
        (bodyLine3.parent as ViewGroup).removeView(bodyLine3)

        // bind signals the missing view as a NullPointerException whose message gives the full
        // resource name in the form package:id/name.
        val error = assertThrows(NullPointerException::class.java) { NotificationResultBinding.bind(root) }
        assertEquals(
            "Missing required view with ID: com.example.mama567originalD:id/body_line3",
            error.message
        )
    }
}
