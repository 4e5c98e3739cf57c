/*
 * Holds the items for an XMarqueeView and asks subclasses to create and bind one view per
 * position. A null list is stored as an empty one, so getItemCount never fails on null. setData
 * rebuilds the attached view's children.
 */
package com.calvotix.vip.app.widget.viewflipper;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Supplies XMarqueeView's items: one view per item, bound when shown. */
public abstract class XMarqueeViewAdapter<T> {

    protected List<T> mDatas;
    private XMarqueeView mView;

    public XMarqueeViewAdapter(List<T> datas) {
        mDatas = datas != null ? datas : new ArrayList<>();
    }

    public void setData(List<T> datas) {
        mDatas = datas != null ? datas : new ArrayList<>();
        if (mView != null) {
            mView.refresh();
        }
    }

    public int getItemCount() {
        return mDatas.size();
    }

    public abstract View onCreateView(XMarqueeView parent);

    public abstract void onBindView(View view, int position);

    /**
     * Called from XMarqueeView.setAdapter. Until then, setData only stores the list.
     */
    void attach(XMarqueeView view) {
        mView = view;
    }
}
