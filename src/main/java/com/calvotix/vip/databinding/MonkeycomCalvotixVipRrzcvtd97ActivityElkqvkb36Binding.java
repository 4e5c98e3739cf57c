/*
 * Provides typed fields for a layout made of a LinearLayout root and one required TextView. Both
 * inflate methods finish in bind, which resolves the TextView by id under the root and throws when
 * it is missing, so every binding it returns is complete.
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

public final class MonkeycomCalvotixVipRrzcvtd97ActivityElkqvkb36Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTextYpzpjy;

    private MonkeycomCalvotixVipRrzcvtd97ActivityElkqvkb36Binding(@NonNull LinearLayout rootView, @NonNull TextView tvTextYpzpjy) {
        this.rootView = rootView;
        this.tvTextYpzpjy = tvTextYpzpjy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MonkeycomCalvotixVipRrzcvtd97ActivityElkqvkb36Binding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and attachToParent false, so the root returned is unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MonkeycomCalvotixVipRrzcvtd97ActivityElkqvkb36Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params for the root here; the inflater is told not to
        // attach it.
        View view = inflater.inflate(R.layout.monkeycom_calvotix_vip_rrzcvtd97_activity_elkqvkb36, parent, false);
        // With attachToParent true, a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static MonkeycomCalvotixVipRrzcvtd97ActivityElkqvkb36Binding bind(@NonNull View rootView) {
        int id = R.id.tv_text_ypzpjy;
        TextView tvTextYpzpjy = (TextView) ViewBindings.findChildViewById(rootView, id);
        // Missing child: bind throws with the resource name instead of building a binding with a
        // null field.
        if (tvTextYpzpjy == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Only a LinearLayout root passes this cast; anything else throws ClassCastException.
        return new MonkeycomCalvotixVipRrzcvtd97ActivityElkqvkb36Binding((LinearLayout) rootView, tvTextYpzpjy);
    }
}
