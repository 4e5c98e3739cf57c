/*
 * Long-press callback for RecyclerView items that receives the holder, its position and the
 * pressed view.
 */
package com.calvotix.vip.app.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemLongClickListener {
    void onItemLongClick(RecyclerView.ViewHolder viewHolder, int currentPosition, View view);
}
