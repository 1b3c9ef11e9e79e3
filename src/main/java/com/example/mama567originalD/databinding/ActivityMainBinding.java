/*
 * Binds the activity_main layout to typed fields so callers can reach its six child views without
 * looking them up again. Callers either go through an inflate overload, which inflates the layout
 * and then calls bind, or pass an already inflated root straight to bind. bind looks up each child
 * by resource ID in a fixed order and builds the instance only when all six are found. Otherwise
 * it throws and names the first missing ID. The root must be a FrameLayout, because bind casts it
 * to one.
 */
package com.example.mama567originalD.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mama567originalD.R;

public final class ActivityMainBinding implements ViewBinding {
    /**
     * The same view that was passed to bind, cast to FrameLayout; getRoot returns it unchanged.
     */
    private final FrameLayout rootView;
    public final LinearLayout noInternetLayout;
    public final TextView noInternetText;
    public final ProgressBar progressBar;
    public final Button retryButton;
    public final SwipeRefreshLayout swipeRefresh;
    public final WebView webView;

    private ActivityMainBinding(FrameLayout rootView, LinearLayout noInternetLayout, TextView noInternetText, ProgressBar progressBar, Button retryButton, SwipeRefreshLayout swipeRefresh, WebView webView) {
        this.rootView = rootView;
        this.noInternetLayout = noInternetLayout;
        this.noInternetText = noInternetText;
        this.progressBar = progressBar;
        this.retryButton = retryButton;
        this.swipeRefresh = swipeRefresh;
        this.webView = webView;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes attachToRoot false to the inflater so the parent only supplies layout parameters,
     * then adds the view itself when asked. With attachToParent true, parent must be non-null or
     * addView throws a NullPointerException.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        // id is reassigned before each lookup, so when a lookup fails it still holds that view's
        // ID and the exception below reports it. For example, if noInternetLayout and
        // noInternetText are found but progressBar is missing, id is R.id.progressBar when control
        // reaches the throw.
        int id = R.id.noInternetLayout;
        LinearLayout noInternetLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (noInternetLayout != null) {
            id = R.id.noInternetText;
            TextView noInternetText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (noInternetText != null) {
                id = R.id.progressBar;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                if (progressBar != null) {
                    id = R.id.retryButton;
                    Button retryButton = (Button) ViewBindings.findChildViewById(rootView, id);
                    if (retryButton != null) {
                        id = R.id.swipeRefresh;
                        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
                        if (swipeRefresh != null) {
                            id = R.id.webView;
                            WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
                            if (webView != null) {
                                return new ActivityMainBinding((FrameLayout) rootView, noInternetLayout, noInternetText, progressBar, retryButton, swipeRefresh, webView);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
