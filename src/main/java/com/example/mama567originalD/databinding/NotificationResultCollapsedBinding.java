/*
 * Binds the notification_result_collapsed layout, exposing its header, icon, first line and time
 * views. bind casts the root to LinearLayout before any lookup, then resolves the four children in
 * order and throws on the first missing one. As in NotificationResultBinding, the root is stored
 * twice, as rootView and as collapsedOuter, so both fields name one view.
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

public final class NotificationResultCollapsedBinding implements ViewBinding {
    /**
     * The same object as the root returned by getRoot, because bind passes the root for both
     * constructor arguments.
     */
    public final LinearLayout collapsedOuter;
    public final TextView headerCollapsed;
    public final ImageView iconCollapsed;
    public final TextView line1Collapsed;
    private final LinearLayout rootView;
    public final TextView timeCollapsed;

    private NotificationResultCollapsedBinding(LinearLayout rootView, LinearLayout collapsedOuter, TextView headerCollapsed, ImageView iconCollapsed, TextView line1Collapsed, TextView timeCollapsed) {
        this.rootView = rootView;
        this.collapsedOuter = collapsedOuter;
        this.headerCollapsed = headerCollapsed;
        this.iconCollapsed = iconCollapsed;
        this.line1Collapsed = line1Collapsed;
        this.timeCollapsed = timeCollapsed;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static NotificationResultCollapsedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is false, so the parent affects only the layout parameters. With attachToParent
     * true and a null parent, addView throws.
     */
    public static NotificationResultCollapsedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.notification_result_collapsed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NotificationResultCollapsedBinding bind(View rootView) {
        // The root layout itself is the collapsed_outer view
        LinearLayout collapsedOuter = (LinearLayout) rootView;
        // Because the cast comes first, a non-null root that is not a LinearLayout fails with a
        // ClassCastException before any child is checked. After that, id follows each lookup, so a
        // missing line1_collapsed, for example, is reported by that resource name.
        int id = R.id.header_collapsed;
        TextView headerCollapsed = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (headerCollapsed != null) {
            id = R.id.icon_collapsed;
            ImageView iconCollapsed = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconCollapsed != null) {
                id = R.id.line1_collapsed;
                TextView line1Collapsed = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (line1Collapsed != null) {
                    id = R.id.time_collapsed;
                    TextView timeCollapsed = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (timeCollapsed != null) {
                        // collapsedOuter fills both the rootView and the collapsedOuter
                        // parameters.
                        return new NotificationResultCollapsedBinding(collapsedOuter, collapsedOuter, headerCollapsed, iconCollapsed, line1Collapsed, timeCollapsed);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
