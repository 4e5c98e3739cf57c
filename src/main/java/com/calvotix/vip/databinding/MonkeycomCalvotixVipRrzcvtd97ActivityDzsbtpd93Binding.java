/*
 * Wraps one layout whose root is a LinearLayout containing one required TextView. Inflation builds
 * the tree detached, adds it to a parent only on request, then calls bind, which finds the
 * TextView by id and refuses to build a binding without it.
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

public final class MonkeycomCalvotixVipRrzcvtd97ActivityDzsbtpd93Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTextAbyygs;

    private MonkeycomCalvotixVipRrzcvtd97ActivityDzsbtpd93Binding(@NonNull LinearLayout rootView, @NonNull TextView tvTextAbyygs) {
        this.rootView = rootView;
        this.tvTextAbyygs = tvTextAbyygs;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MonkeycomCalvotixVipRrzcvtd97ActivityDzsbtpd93Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with neither parent nor attaching, so the caller owns where the root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MonkeycomCalvotixVipRrzcvtd97ActivityDzsbtpd93Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent gives the root matching layout params; the false argument keeps it
        // detached here.
        View view = inflater.inflate(R.layout.monkeycom_calvotix_vip_rrzcvtd97_activity_dzsbtpd93, parent, false);
        // Attaching happens manually and needs a non-null parent whenever the flag is true.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static MonkeycomCalvotixVipRrzcvtd97ActivityDzsbtpd93Binding bind(@NonNull View rootView) {
        int id = R.id.tv_text_abyygs;
        TextView tvTextAbyygs = (TextView) ViewBindings.findChildViewById(rootView, id);
        // Throws with the missing id's resource name, so a returned binding never holds a null
        // TextView.
        if (tvTextAbyygs == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast throws ClassCastException if the root is not a LinearLayout.
        return new MonkeycomCalvotixVipRrzcvtd97ActivityDzsbtpd93Binding((LinearLayout) rootView, tvTextAbyygs);
    }
}
