/*
 * Shows the caller's list mData as given, plus one trailing add cell while it holds fewer than
 * mSelectMax images (9 by default). Image rows sit at the same index as in mData, and the add cell
 * sits at mData.size(). Row taps only reach the listener as openPicture, delete or onItemClick.
 * Removing an image and sending the matching change notifications is done by delete(int).
 */
package com.calvotix.vip.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calvotix.vip.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * The feedback screen's picked images in a grid, followed by an "add" cell while fewer than
 * selectMax are picked. Each image has a delete mark.
 */
public class FeedBackAdapter extends RecyclerView.Adapter<FeedBackAdapter.Holder> {

    public interface OnItemClickListener {
        void openPicture();

        void delete(int position);

        void onItemClick(View v, int position);
    }

    private final Context mContext;
    private final List<LocalMedia> mData;
    private int mSelectMax = 9;
    private OnItemClickListener mListener;

    public FeedBackAdapter(Context context, List<LocalMedia> data) {
        mContext = context;
        mData = data;
    }

    public ArrayList<LocalMedia> getData() {
        // Returns the same list when it is already an ArrayList, so changes made through it show
        // up in the adapter; otherwise it returns a copy.
        return mData instanceof ArrayList ? (ArrayList<LocalMedia>) mData : new ArrayList<>(mData);
    }

    public void setSelectMax(int selectMax) {
        mSelectMax = selectMax;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void delete(int position) {
        if (position >= 0 && position < mData.size()) {
            // Checked before the removal: at the maximum there was no add cell, so one appears
            // afterwards. With max 9 and 9 images, removing index 3 leaves 8, sends a removal at 3
            // and an insertion of the add cell at 8.
            boolean full = mData.size() >= mSelectMax;
            mData.remove(position);
            notifyItemRemoved(position);
            // below the maximum the add cell comes back at the end
            if (full) notifyItemInserted(mData.size());
            // Rebinds the rows from position to the end, whose contents each moved up by one.
            notifyItemRangeChanged(position, getItemCount());
        }
    }

    @Override
    public int getItemCount() {
        // For example, max 9 with 4 images gives 5 rows, the last being the add cell; 9 images
        // give 9 rows and no add cell.
        return mData.size() < mSelectMax ? mData.size() + 1 : mData.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_select_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // A row at index mData.size() exists only below the maximum, so it is the add cell.
        if (position == mData.size()) {
            holder.image.setImageResource(android.R.drawable.ic_input_add);
            holder.image.setScaleType(ImageView.ScaleType.CENTER);
            // Holders are recycled, so each branch sets the scale type, the delete mark's
            // visibility and the listeners again.
            holder.del.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> {
                if (mListener != null) mListener.openPicture();
            });
            return;
        }
        holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(mContext).load(mData.get(position).getAvailablePath()).into(holder.image);
        holder.del.setVisibility(View.VISIBLE);
        holder.del.setOnClickListener(v -> {
            // Read at click time rather than captured at bind, since rows shift after a delete;
            // NO_POSITION during a pending layout drops the click.
            int pos = holder.getAdapterPosition();
            if (mListener != null && pos != RecyclerView.NO_POSITION) mListener.delete(pos);
        });
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (mListener != null && pos != RecyclerView.NO_POSITION) mListener.onItemClick(v, pos);
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView del;

        Holder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_image);
            del = itemView.findViewById(R.id.iv_del);
        }
    }
}
