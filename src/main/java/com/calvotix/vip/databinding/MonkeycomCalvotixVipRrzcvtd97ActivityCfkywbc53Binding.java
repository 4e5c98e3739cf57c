/*
 * Gives typed access to a layout whose root is a LinearLayout holding one required TextView. Both
 * inflate methods finish in bind, which finds the TextView under the root and throws if it is
 * missing, so any returned binding has both final fields set.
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
 * View binding for the <b>monkeycom_calvotix_vip_rrzcvtd97_activity_cfkywbc53.xml</b> layout.
 */
public final class MonkeycomCalvotixVipRrzcvtd97ActivityCfkywbc53Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTextQfjfpz;

    private MonkeycomCalvotixVipRrzcvtd97ActivityCfkywbc53Binding(@NonNull LinearLayout rootView,
                                                               @NonNull TextView tvTextQfjfpz) {
        this.rootView = rootView;
        this.tvTextQfjfpz = tvTextQfjfpz;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MonkeycomCalvotixVipRrzcvtd97ActivityCfkywbc53Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and nothing attached; the caller adds the root wherever it is
        // needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MonkeycomCalvotixVipRrzcvtd97ActivityCfkywbc53Binding inflate(@NonNull LayoutInflater inflater,
                                                                            @Nullable ViewGroup parent,
                                                                            boolean attachToParent) {
        // The parent is passed so the inflater can build the root's layout params from it, while
        // false keeps the root unattached at this step.
        View root = inflater.inflate(R.layout.monkeycom_calvotix_vip_rrzcvtd97_activity_cfkywbc53, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MonkeycomCalvotixVipRrzcvtd97ActivityCfkywbc53Binding bind(@NonNull View rootView) {
        int id = R.id.tv_text_qfjfpz;
        TextView tvTextQfjfpz = (TextView) ViewBindings.findChildViewById(rootView, id);
        // Failing here, with the resource name of the missing id, stops a binding from ever
        // holding a null TextView.
        if (tvTextQfjfpz == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast requires the layout root to be a LinearLayout; any other root type throws
        // ClassCastException here.
        return new MonkeycomCalvotixVipRrzcvtd97ActivityCfkywbc53Binding((LinearLayout) rootView, tvTextQfjfpz);
    }
}
