// Stand-in for the list row holder: finds, fills, shows/hides and registers child views by id.
package com.chad.library.adapter.base;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }

    public View getView(int id) {
        return itemView.findViewById(id);
    }

    public BaseViewHolder setText(int id, CharSequence value) {
        ((TextView) getView(id)).setText(value);
        return this;
    }

    // Clicks on this child go to the adapter's child-click listener
    public BaseViewHolder addOnClickListener(int id) {
        getView(id).setOnClickListener(v -> {
            BaseQuickAdapter adapter = (BaseQuickAdapter) getBindingAdapter();
            if (adapter.childClickListener != null) adapter.childClickListener.onItemChildClick(adapter, v, getBindingAdapterPosition());
        });
        return this;
    }

    public BaseViewHolder setGone(int id, boolean visible) {
        getView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }
}
