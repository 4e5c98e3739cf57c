/*
 * Binds a layout with a LinearLayout root and one required TextView to typed fields. Inflation
 * always runs detached first, attaches only on request, then hands the root to bind, which looks
 * up the TextView and builds the immutable binding.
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

public final class MonkeycomCalvotixVipRrzcvtd97ActivityClstdkc62Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTextRzpdna;

    private MonkeycomCalvotixVipRrzcvtd97ActivityClstdkc62Binding(@NonNull LinearLayout rootView, @NonNull TextView tvTextRzpdna) {
        this.rootView = rootView;
        this.tvTextRzpdna = tvTextRzpdna;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MonkeycomCalvotixVipRrzcvtd97ActivityClstdkc62Binding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for detached inflation: null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MonkeycomCalvotixVipRrzcvtd97ActivityClstdkc62Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets its layout params apply to the root, but false defers attaching
        // to the check below.
        View view = inflater.inflate(R.layout.monkeycom_calvotix_vip_rrzcvtd97_activity_clstdkc62, parent, false);
        // parent may be null only when attachToParent is false; otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static MonkeycomCalvotixVipRrzcvtd97ActivityClstdkc62Binding bind(@NonNull View rootView) {
        int id = R.id.tv_text_rzpdna;
        TextView tvTextRzpdna = (TextView) ViewBindings.findChildViewById(rootView, id);
        // A missing child id throws with its resource name instead of returning a binding with a
        // null field.
        if (tvTextRzpdna == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The given root must be a LinearLayout, or this cast throws ClassCastException.
        return new MonkeycomCalvotixVipRrzcvtd97ActivityClstdkc62Binding((LinearLayout) rootView, tvTextRzpdna);
    }
}
