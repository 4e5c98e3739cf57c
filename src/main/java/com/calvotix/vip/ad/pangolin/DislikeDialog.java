/*
 * A dialog that lists an ad's dislike reasons by name; tapping one passes the matching FilterWord
 * to the listener and closes the dialog. The reasons are copied in the constructor, and onCreate
 * shows their names in the same order, so a list position indexes the copied list.
 */
package com.calvotix.vip.ad.pangolin;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.calvotix.vip.databinding.DlgDislikeCustomBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义不喜欢弹窗：列出广告的不喜欢原因，选中一项后回调并关闭
 */
public class DislikeDialog extends Dialog {

    /**
     * Stays empty when the info or its words are null, which gives an empty list.
     */
    private final List<FilterWord> mFilterWords = new ArrayList<>();
    private OnDislikeItemClick mOnDislikeItemClick;

    public DislikeDialog(Activity activity, DislikeInfo dislikeInfo) {
        super(activity);
        if (dislikeInfo != null && dislikeInfo.getFilterWords() != null) {
            mFilterWords.addAll(dislikeInfo.getFilterWords());
        }
    }

    public void setOnDislikeItemClick(OnDislikeItemClick onDislikeItemClick) {
        mOnDislikeItemClick = onDislikeItemClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DlgDislikeCustomBinding binding = DlgDislikeCustomBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        List<String> names = new ArrayList<>();
        for (FilterWord word : mFilterWords) {
            names.add(word.getName());
        }
        binding.lvDislikeCustom.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        binding.lvDislikeCustom.setOnItemClickListener((parent, view, position, id) -> {
            if (mOnDislikeItemClick != null) {
                // The position indexes mFilterWords directly, because names was built from it in
                // the same order.
                mOnDislikeItemClick.onItemClick(mFilterWords.get(position));
            }
            // Closes even when no listener is set.
            dismiss();
        });
    }

    public interface OnDislikeItemClick {
        void onItemClick(FilterWord filterWord);
    }
}
