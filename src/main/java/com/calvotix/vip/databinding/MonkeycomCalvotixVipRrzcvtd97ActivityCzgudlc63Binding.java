/*
 * Connects a layout with a LinearLayout root and one required TextView to typed fields. Callers
 * either inflate, which builds the views, optionally adds the root to a parent and then binds, or
 * call bind directly on an existing root; both routes fail when the TextView is absent.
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
 * View binding for the <b>monkeycom_calvotix_vip_rrzcvtd97_activity_czgudlc63.xml</b> layout.
 */
public final class MonkeycomCalvotixVipRrzcvtd97ActivityCzgudlc63Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTextSeykch;

    private MonkeycomCalvotixVipRrzcvtd97ActivityCzgudlc63Binding(@NonNull LinearLayout rootView,
                                                               @NonNull TextView tvTextSeykch) {
        this.rootView = rootView;
        this.tvTextSeykch = tvTextSeykch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MonkeycomCalvotixVipRrzcvtd97ActivityCzgudlc63Binding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: the root is not added to any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MonkeycomCalvotixVipRrzcvtd97ActivityCzgudlc63Binding inflate(@NonNull LayoutInflater inflater,
                                                                            @Nullable ViewGroup parent,
                                                                            boolean attachToParent) {
        // The parent is given only so the root gets layout params from it; false leaves attaching
        // to the step below.
        View root = inflater.inflate(R.layout.monkeycom_calvotix_vip_rrzcvtd97_activity_czgudlc63, parent, false);
        // attachToParent set to true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MonkeycomCalvotixVipRrzcvtd97ActivityCzgudlc63Binding bind(@NonNull View rootView) {
        int id = R.id.tv_text_seykch;
        TextView tvTextSeykch = (TextView) ViewBindings.findChildViewById(rootView, id);
        // A missing TextView is reported at bind time, with its resource name in the message.
        if (tvTextSeykch == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // A root of any type other than LinearLayout throws ClassCastException on this cast.
        return new MonkeycomCalvotixVipRrzcvtd97ActivityCzgudlc63Binding((LinearLayout) rootView, tvTextSeykch);
    }
}
