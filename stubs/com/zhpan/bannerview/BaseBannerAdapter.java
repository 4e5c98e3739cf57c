// Stand-in for BannerViewPager's BaseBannerAdapter (com.zhpan.bannerview): a RecyclerView adapter
// whose pages inflate getLayoutId and are filled by bindData; a tap on a page is reported to the banner.
package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBannerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {
    private final List<T> data = new ArrayList<>();
    private PageClick pageClick;

    interface PageClick {
        void onPageClick(View view, int position);
    }

    protected abstract void bindData(BaseViewHolder<T> holder, T data, int position, int pageSize);

    public abstract int getLayoutId(int viewType);

    void setData(List<T> list) {
        data.clear();
        if (list != null) data.addAll(list);
        notifyDataSetChanged();
    }

    List<T> getData() {
        return data;
    }

    void setPageClick(PageClick pageClick) {
        this.pageClick = pageClick;
    }

    @Override
    public BaseViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        // a ViewPager2 page must fill the pager
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new BaseViewHolder<>(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<T> holder, int position) {
        bindData(holder, data.get(position), position, data.size());
        holder.itemView.setOnClickListener(v -> {
            int at = holder.getBindingAdapterPosition();
            if (pageClick != null && at != RecyclerView.NO_POSITION) pageClick.onPageClick(v, at);
        });
    }

    /**
     * The count here is just the list size, with no looping positions, unlike BannerViewPager,
     * whose adapter reports a much larger count while looping is on and maps each position back
     * into the list.
     */
    @Override
    public int getItemCount() {
        return data.size();
    }
}
