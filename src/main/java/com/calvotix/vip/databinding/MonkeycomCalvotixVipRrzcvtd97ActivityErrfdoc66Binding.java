/*
 * Binds a layout with a LinearLayout root and one required TextView to final fields. Callers
 * inflate a new tree, which may be added to a parent, or bind an existing root; either way bind
 * looks up the TextView and throws if it is absent.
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

public final class MonkeycomCalvotixVipRrzcvtd97ActivityErrfdoc66Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTextNtaocu;

    private MonkeycomCalvotixVipRrzcvtd97ActivityErrfdoc66Binding(@NonNull LinearLayout rootView, @NonNull TextView tvTextNtaocu) {
        this.rootView = rootView;
        this.tvTextNtaocu = tvTextNtaocu;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MonkeycomCalvotixVipRrzcvtd97ActivityErrfdoc66Binding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent; nothing is added to the view hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MonkeycomCalvotixVipRrzcvtd97ActivityErrfdoc66Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for the root's layout params only, since false stops the inflater
        // from attaching it.
        View view = inflater.inflate(R.layout.monkeycom_calvotix_vip_rrzcvtd97_activity_errfdoc66, parent, false);
        // A true flag requires a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static MonkeycomCalvotixVipRrzcvtd97ActivityErrfdoc66Binding bind(@NonNull View rootView) {
        int id = R.id.tv_text_ntaocu;
        TextView tvTextNtaocu = (TextView) ViewBindings.findChildViewById(rootView, id);
        // Nothing under this id, so bind throws and names the resource rather than returning a
        // partial binding.
        if (tvTextNtaocu == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root must be a LinearLayout; any other type throws ClassCastException at this cast.
        return new MonkeycomCalvotixVipRrzcvtd97ActivityErrfdoc66Binding((LinearLayout) rootView, tvTextNtaocu);
    }
}
