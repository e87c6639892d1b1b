package com.melritix.common.widgets;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Multi-type adapter whose view types are layout ids: the base inflates the row from the view
 * type and hands it to {@link #onCreateViewHolder(ViewGroup, View, int)}.
 *
 * @param <Data> 单独项数据类型
 */
public abstract class RecyclerAdapter<Data> extends RecyclerView.Adapter<RecyclerAdapter.ViewHolder<Data>> {

    private final List<Data> mDataList = new ArrayList<>();

    /**
     * 返回该项的布局id，作为ViewType
     */
    protected abstract int getItemViewType(int position, Data data);

    /**
     * @param root the row inflated from viewType (not attached to parent)
     */
    protected abstract ViewHolder<Data> onCreateViewHolder(ViewGroup parent, View root, int viewType);

    @Override
    public int getItemViewType(int position) {
        return getItemViewType(position, mDataList.get(position));
    }

    @NonNull
    @Override
    public ViewHolder<Data> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return onCreateViewHolder(parent, root, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder<Data> holder, int position) {
        holder.onBind(mDataList.get(position));
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * 替换所有数据; the items are copied, so later changes to the given list do not reach the
     * adapter.
     */
    public void replace(List<Data> dataList) {
        List<Data> items = dataList == null ? new ArrayList<Data>() : new ArrayList<>(dataList);
        mDataList.clear();
        mDataList.addAll(items);
        notifyDataSetChanged();
    }

    public abstract static class ViewHolder<Data> extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * 绑定数据
         */
        protected abstract void onBind(Data data);
    }
}
