/*
 * Gives typed access to a layout's LinearLayout root and its one required TextView. The inflate
 * methods create the tree detached, attach the root only when asked, and pass it to bind, which
 * finds the TextView by id and throws if the tree lacks it.
 */
package com.calvotix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvotix.vip.R;

/**
 * ethicxb49 布局页面
 */
public final class MonkeycomCalvotixVipRrzcvtd97ActivityEthicxb49Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTextUanvkt;

    private MonkeycomCalvotixVipRrzcvtd97ActivityEthicxb49Binding(@NonNull LinearLayout rootView,
            @NonNull TextView tvTextUanvkt) {
        this.rootView = rootView;
        this.tvTextUanvkt = tvTextUanvkt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MonkeycomCalvotixVipRrzcvtd97ActivityEthicxb49Binding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with a null parent and no attaching, returning a standalone root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MonkeycomCalvotixVipRrzcvtd97ActivityEthicxb49Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent lets the inflater set the root's layout params, while false keeps the root
        // from being attached here.
        View root = inflater.inflate(R.layout.monkeycom_calvotix_vip_rrzcvtd97_activity_ethicxb49, parent, false);
        // If attachToParent is true, parent must not be null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MonkeycomCalvotixVipRrzcvtd97ActivityEthicxb49Binding bind(@NonNull View rootView) {
        int id = R.id.tv_text_uanvkt;
        TextView tvTextUanvkt = (TextView) ViewBindings.findChildViewById(rootView, id);
        // A missing id ends in an exception naming its resource, so the field is never null.
        if (tvTextUanvkt == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // This cast throws ClassCastException unless the root view is a LinearLayout.
        return new MonkeycomCalvotixVipRrzcvtd97ActivityEthicxb49Binding((LinearLayout) rootView, tvTextUanvkt);
    }
}
