/*
 * Maps a layout with a LinearLayout root and one required TextView onto final fields. Every
 * inflate path ends in bind, which finds the TextView by id and throws when it is missing, so
 * callers never see a null view through this class.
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

public final class MonkeycomCalvotixVipRrzcvtd97ActivityCuaerb1Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTextSbjdki;

    private MonkeycomCalvotixVipRrzcvtd97ActivityCuaerb1Binding(@NonNull LinearLayout rootView, @NonNull TextView tvTextSbjdki) {
        this.rootView = rootView;
        this.tvTextSbjdki = tvTextSbjdki;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MonkeycomCalvotixVipRrzcvtd97ActivityCuaerb1Binding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MonkeycomCalvotixVipRrzcvtd97ActivityCuaerb1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the parent here supplies layout params for the root, while false keeps the
        // inflater from attaching it.
        View view = inflater.inflate(R.layout.monkeycom_calvotix_vip_rrzcvtd97_activity_cuaerb1, parent, false);
        // Attaching is done by hand; this requires a non-null parent whenever the flag is true.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static MonkeycomCalvotixVipRrzcvtd97ActivityCuaerb1Binding bind(@NonNull View rootView) {
        int id = R.id.tv_text_sbjdki;
        TextView tvTextSbjdki = (TextView) ViewBindings.findChildViewById(rootView, id);
        // No view with this id under the root: throw with the resource name instead of building a
        // binding.
        if (tvTextSbjdki == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root passed in must be a LinearLayout, or the cast throws ClassCastException.
        return new MonkeycomCalvotixVipRrzcvtd97ActivityCuaerb1Binding((LinearLayout) rootView, tvTextSbjdki);
    }
}
