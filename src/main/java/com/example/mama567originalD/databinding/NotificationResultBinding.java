/*
 * Binds the notification_result layout, exposing a header, an icon, a time label, four body lines
 * and their container as typed fields. bind looks up the children in a fixed order and throws on
 * the first one it cannot find, naming its ID. The root LinearLayout does double duty: the same
 * object is stored as both rootView and resultOuter. As a result, getRoot() and resultOuter always
 * refer to one view, and changes made through either field affect the other.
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

public final class NotificationResultBinding implements ViewBinding {
    public final LinearLayout bodyContainer;
    public final TextView bodyLine1;
    public final TextView bodyLine2;
    public final TextView bodyLine3;
    public final TextView bodyLine4;
    public final TextView header;
    public final ImageView icon;
    /**
     * Set from the same argument as resultOuter on the only construction path, bind.
     */
    private final LinearLayout rootView;
    public final LinearLayout resultOuter;
    public final TextView time;

    private NotificationResultBinding(LinearLayout rootView, LinearLayout bodyContainer, TextView bodyLine1, TextView bodyLine2, TextView bodyLine3, TextView bodyLine4, TextView header, ImageView icon, LinearLayout resultOuter, TextView time) {
        this.rootView = rootView;
        this.bodyContainer = bodyContainer;
        this.bodyLine1 = bodyLine1;
        this.bodyLine2 = bodyLine2;
        this.bodyLine3 = bodyLine3;
        this.bodyLine4 = bodyLine4;
        this.header = header;
        this.icon = icon;
        this.resultOuter = resultOuter;
        this.time = time;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static NotificationResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so a parent can supply layout parameters, then adds the view
     * itself. attachToParent true requires a non-null parent.
     */
    public static NotificationResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.notification_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NotificationResultBinding bind(View rootView) {
        // id tracks the lookup in progress, and only a failing lookup leaves its ID there when the
        // throw is reached. For example, if bodyLine3 is missing, the throw reports
        // R.id.body_line3 even though body_container, body_line1 and body_line2 were already
        // found.
        int id = R.id.body_container;
        LinearLayout bodyContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (bodyContainer != null) {
            id = R.id.body_line1;
            TextView bodyLine1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (bodyLine1 != null) {
                id = R.id.body_line2;
                TextView bodyLine2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (bodyLine2 != null) {
                    id = R.id.body_line3;
                    TextView bodyLine3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (bodyLine3 != null) {
                        id = R.id.body_line4;
                        TextView bodyLine4 = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (bodyLine4 != null) {
                            id = R.id.header;
                            TextView header = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (header != null) {
                                id = R.id.icon;
                                ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (icon != null) {
                                    // The root layout itself is the result_outer view
                                    LinearLayout resultOuter = (LinearLayout) rootView;
                                    // The cast above runs only after seven lookups succeed. A root
                                    // that is not a LinearLayout therefore surfaces at that point
                                    // as a ClassCastException rather than as a missing-view error.
                                    // time is the last child checked.
                                    id = R.id.time;
                                    TextView time = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (time != null) {
                                        // resultOuter is passed twice, as rootView and as
                                        // resultOuter, which is what makes the two fields refer to
                                        // the same view.
                                        return new NotificationResultBinding(resultOuter, bodyContainer, bodyLine1, bodyLine2, bodyLine3, bodyLine4, header, icon, resultOuter, time);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
