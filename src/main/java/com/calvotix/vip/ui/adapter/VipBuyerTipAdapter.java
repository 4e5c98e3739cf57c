/*
 * Feeds the marquee view its rows from mDatas, the list given to the super constructor.
 * onCreateView inflates an empty row, and onBindView fills a row for a position with the joined
 * text and a circle-cropped avatar.
 */
package com.calvotix.vip.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calvotix.vip.R;
import com.calvotix.vip.app.bean.VipResponse;
import com.calvotix.vip.app.widget.viewflipper.XMarqueeView;
import com.calvotix.vip.app.widget.viewflipper.XMarqueeViewAdapter;

import java.util.List;

/** One line per recent buyer on the VIP page: avatar, then "name time product". */
public class VipBuyerTipAdapter extends XMarqueeViewAdapter<VipResponse.BuyerTipBean> {

    private final Context mContext;

    public VipBuyerTipAdapter(List<VipResponse.BuyerTipBean> datas, Context context) {
        super(datas);
        mContext = context;
    }

    @Override
    public View onCreateView(XMarqueeView parent) {
        return LayoutInflater.from(mContext).inflate(R.layout.item_vip_buyer_tip, parent, false);
    }

    @Override
    public void onBindView(View view, int position) {
        VipResponse.BuyerTipBean bean = mDatas.get(position);
        ((TextView) view.findViewById(R.id.tv_tip)).setText(
                bean.getName() + " " + bean.getTime() + " " + bean.getProduct());
        // Glide is tied to mContext, the adapter's context, rather than to the row view.
        Glide.with(mContext).load(bean.getAvatar()).circleCrop().into((ImageView) view.findViewById(R.id.iv_avatar));
    }
}
