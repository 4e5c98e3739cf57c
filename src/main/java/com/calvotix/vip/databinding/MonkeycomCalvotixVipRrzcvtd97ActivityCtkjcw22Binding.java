/*
 * Holds typed references to one inflated layout: its LinearLayout root and a single required
 * TextView. The inflate methods create the view tree and pass its root to bind, which resolves the
 * TextView by id and rejects the tree if it is absent.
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

public final class MonkeycomCalvotixVipRrzcvtd97ActivityCtkjcw22Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTextHqerpk;

    private MonkeycomCalvotixVipRrzcvtd97ActivityCtkjcw22Binding(@NonNull LinearLayout rootView, @NonNull TextView tvTextHqerpk) {
        this.rootView = rootView;
        this.tvTextHqerpk = tvTextHqerpk;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MonkeycomCalvotixVipRrzcvtd97ActivityCtkjcw22Binding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the root comes back standalone.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MonkeycomCalvotixVipRrzcvtd97ActivityCtkjcw22Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater sees the parent only to derive layout params; attaching, if any, happens on
        // the next lines.
        View view = inflater.inflate(R.layout.monkeycom_calvotix_vip_rrzcvtd97_activity_ctkjcw22, parent, false);
        // A true flag with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static MonkeycomCalvotixVipRrzcvtd97ActivityCtkjcw22Binding bind(@NonNull View rootView) {
        int id = R.id.tv_text_hqerpk;
        TextView tvTextHqerpk = (TextView) ViewBindings.findChildViewById(rootView, id);
        // The lookup found nothing under this id, so bind throws and names the resource rather
        // than returning a partial binding.
        if (tvTextHqerpk == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Throws ClassCastException if the root view is not a LinearLayout.
        return new MonkeycomCalvotixVipRrzcvtd97ActivityCtkjcw22Binding((LinearLayout) rootView, tvTextHqerpk);
    }
}
