/*
 * Binds the activity_no_internet layout, exposing its retry button as a typed field next to the
 * LinearLayout root. The inflate overloads inflate the layout and hand the result to bind, which
 * is the only place an instance is built.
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

public final class ActivityNoInternetBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button retryButton;

    private ActivityNoInternetBinding(LinearLayout rootView, Button retryButton) {
        this.rootView = rootView;
        this.retryButton = retryButton;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityNoInternetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies only layout parameters. The view is added to it afterwards when
     * attachToParent is true, which needs a non-null parent.
     */
    public static ActivityNoInternetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_no_internet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityNoInternetBinding bind(View rootView) {
        Button retryButton = (Button) ViewBindings.findChildViewById(rootView, R.id.retryButton);
        // A missing retry button fails at once with the resource name of its ID, so no instance is
        // ever built with a null field.
        if (retryButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.retryButton)));
        }
        return new ActivityNoInternetBinding((LinearLayout) rootView, retryButton);
    }
}
