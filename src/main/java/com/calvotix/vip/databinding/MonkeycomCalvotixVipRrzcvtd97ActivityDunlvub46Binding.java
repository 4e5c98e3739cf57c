/*
 * Exposes a layout's LinearLayout root and its one required TextView as final fields. The inflate
 * methods produce the view tree, attach it only when asked, and pass the root to bind, which
 * resolves the TextView by id and throws if it cannot be found.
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
 * dunlvub46 布局页面
 */
public final class MonkeycomCalvotixVipRrzcvtd97ActivityDunlvub46Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTextBlrehf;

    private MonkeycomCalvotixVipRrzcvtd97ActivityDunlvub46Binding(@NonNull LinearLayout rootView,
            @NonNull TextView tvTextBlrehf) {
        this.rootView = rootView;
        this.tvTextBlrehf = tvTextBlrehf;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MonkeycomCalvotixVipRrzcvtd97ActivityDunlvub46Binding inflate(@NonNull LayoutInflater inflater) {
        // Calls the full form with a null parent and no attaching, returning a standalone root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MonkeycomCalvotixVipRrzcvtd97ActivityDunlvub46Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, if given, shapes the root's layout params; false means the inflater itself
        // never attaches the view.
        View root = inflater.inflate(R.layout.monkeycom_calvotix_vip_rrzcvtd97_activity_dunlvub46, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MonkeycomCalvotixVipRrzcvtd97ActivityDunlvub46Binding bind(@NonNull View rootView) {
        int id = R.id.tv_text_blrehf;
        TextView tvTextBlrehf = (TextView) ViewBindings.findChildViewById(rootView, id);
        // The id is absent under this root, so bind throws with the resource name instead of
        // leaving the field null.
        if (tvTextBlrehf == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Requires the root view to be a LinearLayout; otherwise ClassCastException is thrown
        // here.
        return new MonkeycomCalvotixVipRrzcvtd97ActivityDunlvub46Binding((LinearLayout) rootView, tvTextBlrehf);
    }
}
