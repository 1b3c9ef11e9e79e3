/*
 * Binds the no_internet layout to a typed retry button and its LinearLayout root. It mirrors the
 * activity_no_internet binding but inflates a different layout resource. Instances come only from
 * bind, reached either directly or through the inflate overloads.
 */
package com.example.mama567originalD.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mama567originalD.R;

public final class NoInternetBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * Non-null in every instance, because bind throws before construction if the lookup fails.
     */
    public final Button retryButton;

    private NoInternetBinding(LinearLayout rootView, Button retryButton) {
        this.rootView = rootView;
        this.retryButton = retryButton;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static NoInternetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so the parent supplies only layout parameters, then attaches the
     * view manually. A null parent with attachToParent true throws.
     */
    public static NoInternetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.no_internet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NoInternetBinding bind(View rootView) {
        Button retryButton = (Button) ViewBindings.findChildViewById(rootView, R.id.retryButton);
        if (retryButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.retryButton)));
        }
        return new NoInternetBinding((LinearLayout) rootView, retryButton);
    }
}
