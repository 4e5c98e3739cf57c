/*
 * Holds the item list BarrageView scrolls and turns one item at a time into a bound view.
 * BarrageView reads items by position through getCount and getItem, then calls createView, which
 * inflates the subclass's layout, asks the subclass for a holder by the item's type, stores the
 * item on the holder and binds it. addList appends and clear empties the list; neither touches
 * views already on screen.
 */
package com.calvotix.vip.app.danMu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calvotix.vip.app.danMu.model.DataSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Feeds BarrageView: holds the items in order and builds the view of each one from the layout
 * getItemLayout names and the holder onCreateViewHolder makes.
 */
public abstract class BarrageAdapter<T extends DataSource> {

    private final AdapterListener<T> mListener;
    private final Context mContext;
    /**
     * Only ever appended to or cleared; positions passed to getItem index it directly, so an index
     * at or past getCount throws.
     */
    private final List<T> mData = new ArrayList<>();

    public BarrageAdapter(AdapterListener<T> listener, Context context) {
        mListener = listener;
        mContext = context;
    }

    public abstract BarrageViewHolder<T> onCreateViewHolder(View root, int type);

    public abstract int getItemLayout(T barrageData);

    public void addList(List<T> list) {
        mData.addAll(list);
    }

    public int getCount() {
        return mData.size();
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    public void clear() {
        mData.clear();
    }

    /** Inflates and binds the view of data; a click reports it when clickable. */
    public View createView(ViewGroup parent, T data, boolean clickable) {
        View root = LayoutInflater.from(mContext).inflate(getItemLayout(data), parent, false);
        // A new holder is made for every created view; nothing recycles holders or views.
        BarrageViewHolder<T> holder = onCreateViewHolder(root, data.getType());
        // Set before onBind so getData already returns the item inside the bind and inside the
        // click listener.
        holder.mData = data;
        holder.onBind(data);
        if (clickable && mListener != null) {
            root.setOnClickListener(v -> mListener.onItemClick(holder, data));
        }
        return root;
    }

    public abstract static class BarrageViewHolder<T> {
        public final View itemView;
        T mData;

        public BarrageViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public T getData() {
            return mData;
        }

        public abstract void onBind(T data);
    }
}
