/*
 * Binds the error_page layout, which exposes no child views, so the binding only wraps its
 * LinearLayout root.
 */
package com.example.mama567originalD.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.example.mama567originalD.R;

public final class ErrorPageBinding implements ViewBinding {
    private final LinearLayout rootView;

    private ErrorPageBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ErrorPageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ErrorPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.error_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * No child lookups happen here. A null root is the only checked failure, and a non-null root
     * that is not a LinearLayout fails at the cast with a ClassCastException.
     */
    public static ErrorPageBinding bind(View rootView) {
        if (rootView != null) {
            return new ErrorPageBinding((LinearLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
