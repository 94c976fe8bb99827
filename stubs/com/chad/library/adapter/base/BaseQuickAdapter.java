// Stand-in for the list adapter base class: one layout per row, bound through convert(helper, item).
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseQuickAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public interface OnItemClickListener { void onItemClick(BaseQuickAdapter adapter, View view, int position); }

    public interface OnItemChildClickListener { void onItemChildClick(BaseQuickAdapter adapter, View view, int position); }

    public Context mContext;
    public List filteredList;
    public int lastPosition = -1;
    public OnItemClickListener clickListener;
    public OnItemChildClickListener childClickListener;
    private final int layoutRes;

    public BaseQuickAdapter(int layoutRes, List data) {
        this.layoutRes = layoutRes;
        filteredList = data;
    }

    public abstract void convert(BaseViewHolder helper, Object item);

    public Object getItem(int position) {
        return filteredList.get(position);
    }

    @Override
    public int getItemCount() {
        // Counts data rows only; the library also counts header, footer, empty and load-more rows.
        return filteredList.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        BaseViewHolder holder = new BaseViewHolder(LayoutInflater.from(mContext).inflate(layoutRes, parent, false));
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) clickListener.onItemClick(this, v, holder.getBindingAdapterPosition());
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        convert(holder, getItem(position));
    }
}
