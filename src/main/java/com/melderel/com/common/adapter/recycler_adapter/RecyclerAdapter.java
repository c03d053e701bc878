/*
 * Generic RecyclerView adapter that keeps its rows in one list and turns each item into a view
 * holder whose layout comes from the item's view type. onCreateViewHolder inflates that layout and
 * asks the subclass for a holder. It then wires the row's root view to this adapter for clicks,
 * long clicks and ButterKnife binding, and onBindViewHolder hands the item at each position to its
 * holder. The add, clear, replace and update methods change the list and send the matching notify
 * call. Holders push new data back through the AdapterCallback link set when they are created.
 */
package com.melderel.com.common.adapter.recycler_adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melderel.com.common.R;
import com.melderel.com.common.adapter.DiffUtilObjectCallBack;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public abstract class RecyclerAdapter<Data> extends RecyclerView.Adapter<RecyclerAdapter.ViewHolder<Data>> implements View.OnClickListener, View.OnLongClickListener, AdapterCallback<Data> {
    /**
     * Backing list; getItems returns this same list, so changes a caller makes through it reach
     * the adapter without any notify call.
     */
    private final List<Data> mDataList;
    private AdapterListener<Data> mListener;

    public RecyclerAdapter() {
        this(null);
    }

    public RecyclerAdapter(AdapterListener<Data> listener) {
        this(new ArrayList<Data>(), listener);
    }

    public RecyclerAdapter(List<Data> dataList, AdapterListener<Data> listener) {
        this.mDataList = dataList;
        this.mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder<Data> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The view type is used directly as a layout resource id, so getItemViewType(int, Data) in
        // a subclass must return a layout id.
        View root = inflater.inflate(viewType, parent, false);
        ViewHolder<Data> holder = onCreateViewHolder(root, viewType);

        // The holder is stored on the root view under tag_recycle_holder so onClick and
        // onLongClick can get it back from the clicked view.
        root.setTag(R.id.tag_recycle_holder, holder);
        root.setOnClickListener(this);
        root.setOnLongClickListener(this);
        holder.mUnbinder = ButterKnife.bind(holder, root);
        holder.callback = this;
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        return getItemViewType(position, mDataList.get(position));
    }

    protected abstract int getItemViewType(int position, Data data);

    @Override
    public void onBindViewHolder(@NonNull RecyclerAdapter.ViewHolder<Data> holder, int position) {
        holder.bind(mDataList.get(position));
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public List<Data> getItems() {
        return mDataList;
    }

    public boolean haveItem(Data data) {
        return mDataList.contains(data);
    }

    public void add(Data data) {
        this.mDataList.add(data);
        // The new item is last in the list, so its position is the size minus one.
        notifyItemInserted(this.mDataList.size() - 1);
    }

    public void add(Data... dataList) {
        if (dataList == null || dataList.length <= 0) {
            return;
        }

        // Example: with 3 items already present and 2 added, the inserted range starts at position
        // 3 and has length 2.
        int startPos = this.mDataList.size();
        Collections.addAll(this.mDataList, dataList);
        notifyItemRangeInserted(startPos, dataList.length);
    }

    public void add(Collection<Data> dataList) {
        if (dataList == null || dataList.size() == 0) {
            return;
        }

        int startPos = this.mDataList.size();
        this.mDataList.addAll(dataList);
        notifyItemRangeInserted(startPos, dataList.size());
    }

    public void clear() {
        this.mDataList.clear();
        notifyDataSetChanged();
    }

    public void replace(Collection<Data> dataList) {
        // An empty collection returns early and leaves the current rows as they are.
        if (dataList.size() == 0) {
            return;
        }
        List<Data> data = new ArrayList<>(dataList);
        // The diff compares the current list with a copy of the new data, so it must be calculated
        // before mDataList is overwritten.
        DiffUtilObjectCallBack mDiffUtilObjectCallBack = new DiffUtilObjectCallBack(mDataList, data);
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(mDiffUtilObjectCallBack);
        mDataList.clear();
        mDataList.addAll(data);
        getItems().clear();
        getItems().addAll(data);
        // Dispatching after the list holds the new data lets RecyclerView apply only the moves,
        // inserts, removals and changes the diff found.
        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public void update(Data data, ViewHolder<Data> holder) {
        // getAdapterPosition is negative (NO_POSITION) while a row is being removed or a layout is
        // pending, so such updates are dropped.
        int pos = holder.getAdapterPosition();
        if (pos >= 0) {
            this.mDataList.remove(pos);
            this.mDataList.add(pos, data);
            notifyItemChanged(pos);
        }
    }

    protected abstract RecyclerAdapter.ViewHolder<Data> onCreateViewHolder(View root, int viewType);

    @Override
    public void onClick(View view) {
        RecyclerAdapter.ViewHolder<Data> holder = (RecyclerAdapter.ViewHolder<Data>) view.getTag(R.id.tag_recycle_holder);
        int pos = holder.getAdapterPosition();
        // Clicks are ignored when no listener is set or when the row currently has no position.
        if (this.mListener != null && pos >= 0) {
            this.mListener.onItemClick(holder, this.mDataList.get(pos));
        }
    }

    @Override
    public boolean onLongClick(View view) {
        RecyclerAdapter.ViewHolder<Data> holder = (RecyclerAdapter.ViewHolder<Data>) view.getTag(R.id.tag_recycle_holder);
        // The long press is consumed only when a listener is set and the row still has a
        // position; otherwise false lets the system handle it.
        int pos = holder.getAdapterPosition();
        if (this.mListener != null && pos >= 0) {
            this.mListener.onItemLongClick(holder, this.mDataList.get(pos));
            return true;
        }
        return false;
    }

    public void setAdapterListener(AdapterListener<Data> listener) {
        this.mListener = listener;
    }

    public static abstract class ViewHolder<Data> extends RecyclerView.ViewHolder {
        /**
         * Item last bound to this holder; bind sets it before onBind runs.
         */
        protected Data mData;
        private Unbinder mUnbinder;
        /**
         * Set to the owning adapter in onCreateViewHolder; updateData does nothing while it is
         * null.
         */
        private AdapterCallback<Data> callback;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        void bind(Data data) {
            this.mData = data;
            onBind(data);
        }

        /**
         * Replaces this row's item in the adapter's list and refreshes the row through the
         * adapter's update method.
         */
        public void updateData(Data data) {
            if (this.callback != null) {
                this.callback.update(data, this);
            }
        }

        protected abstract void onBind(Data data);
    }

    public interface AdapterListener<Data> {
        void onItemClick(RecyclerAdapter.ViewHolder holder, Data data);

        void onItemLongClick(ViewHolder holder, Data data);
    }

    /**
     * Empty default implementations, so a subclass can override only the callback it needs.
     */
    public static abstract class AdapterListenerImpl<Data> implements AdapterListener<Data> {

        @Override
        public void onItemClick(ViewHolder holder, Data data) {
        }

        @Override
        public void onItemLongClick(ViewHolder holder, Data data) {
        }
    }
}
