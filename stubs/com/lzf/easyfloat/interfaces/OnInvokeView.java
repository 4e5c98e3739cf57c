// Stand-in for EasyFloat's OnInvokeView (com.lzf.easyfloat): receives the inflated float layout.
package com.lzf.easyfloat.interfaces;

import android.view.View;

public interface OnInvokeView {
    void invoke(View view);
}
