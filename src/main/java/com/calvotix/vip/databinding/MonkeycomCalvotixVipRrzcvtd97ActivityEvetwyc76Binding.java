/*
 * Maps one layout, a LinearLayout root with one required TextView, onto typed final fields. Every
 * inflate call ends in bind, which looks the TextView up by id under the root and throws if it is
 * missing, so a binding is returned only when both views exist.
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

public final class MonkeycomCalvotixVipRrzcvtd97ActivityEvetwyc76Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTextYssxgj;

    private MonkeycomCalvotixVipRrzcvtd97ActivityEvetwyc76Binding(@NonNull LinearLayout rootView, @NonNull TextView tvTextYssxgj) {
        this.rootView = rootView;
        this.tvTextYssxgj = tvTextYssxgj;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MonkeycomCalvotixVipRrzcvtd97ActivityEvetwyc76Binding inflate(@NonNull LayoutInflater inflater) {
        // The full form with a null parent and attachToParent false, so the root stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MonkeycomCalvotixVipRrzcvtd97ActivityEvetwyc76Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params for the root; false keeps the inflater from adding it.
        View view = inflater.inflate(R.layout.monkeycom_calvotix_vip_rrzcvtd97_activity_evetwyc76, parent, false);
        // Attaching is manual and needs a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static MonkeycomCalvotixVipRrzcvtd97ActivityEvetwyc76Binding bind(@NonNull View rootView) {
        int id = R.id.tv_text_yssxgj;
        TextView tvTextYssxgj = (TextView) ViewBindings.findChildViewById(rootView, id);
        // bind throws with the resource name of the absent id instead of building a binding with a
        // null field.
        if (tvTextYssxgj == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // A root that is not a LinearLayout makes this cast throw ClassCastException.
        return new MonkeycomCalvotixVipRrzcvtd97ActivityEvetwyc76Binding((LinearLayout) rootView, tvTextYssxgj);
    }
}
