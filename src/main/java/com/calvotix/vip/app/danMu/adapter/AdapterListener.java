package com.calvotix.vip.app.danMu.adapter;

/**
 * 列表类型的监听(item view)
 */
public interface AdapterListener<T> {

    /**
     * item点击
     *
     * @param holder holder
     * @param msg    msg
     */
     void onItemClick(BarrageAdapter.BarrageViewHolder<T> holder, T msg);
}
