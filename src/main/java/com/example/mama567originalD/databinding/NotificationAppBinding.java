/*
 * Binds the notification_app layout, exposing its icon and three text views (title, subtitle,
 * time) as typed fields. bind resolves them in the order icon, subtitle, time, title and builds
 * the binding only after all four are found, so every public field is non-null in a built
 * instance. The inflate overloads reach bind after inflating the layout.
 */
package com.example.mama567originalD.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mama567originalD.R;

public final class NotificationAppBinding implements ViewBinding {
    public final ImageView icon;
    private final LinearLayout rootView;
    public final TextView subtitle;
    public final TextView time;
    public final TextView title;

    private NotificationAppBinding(LinearLayout rootView, ImageView icon, TextView subtitle, TextView time, TextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.subtitle = subtitle;
        this.time = time;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static NotificationAppBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets attachToRoot false, so a supplied parent only shapes the layout
     * parameters; attachment happens through addView when requested.
     */
    public static NotificationAppBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.notification_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NotificationAppBinding bind(View rootView) {
        // id is reassigned before each lookup, so on failure the exception names the view that was
        // not found. If the icon is found but subtitle is missing, for instance, id holds
        // R.id.subtitle and that name is reported.
        int id = R.id.icon;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = R.id.subtitle;
            TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitle != null) {
                id = R.id.time;
                TextView time = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (time != null) {
                    id = R.id.title;
                    TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (title != null) {
                        return new NotificationAppBinding((LinearLayout) rootView, icon, subtitle, time, title);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
