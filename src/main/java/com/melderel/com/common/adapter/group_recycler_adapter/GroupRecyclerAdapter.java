/*
 * Flattens a list of groups into RecyclerView rows. Each group takes one header row followed by
 * one row per child. Row positions are mapped to a (group, child) pair by walking the list, which
 * isGroup, getGroupChildPosition and getItemCount all do the same way. onCreateViewHolder inflates
 * the layouts given by the subclass, stores the holder as a view tag, registers the adapter as the
 * click listener and binds views with ButterKnife. Clicks map the holder's position back to row
 * data and pass it to the optional AdapterListener. clear and replace modify the held list in
 * place.
 */
package com.melderel.com.common.adapter.group_recycler_adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melderel.com.common.R;
import com.melderel.com.common.adapter.model.GroupItemModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 定义一个通用的Adapter，对RecyclerView.Adapter进行统一的封装
 */
public abstract class GroupRecyclerAdapter<Data> extends RecyclerView.Adapter<GroupRecyclerAdapter.ViewHolder>
        implements View.OnClickListener, View.OnLongClickListener {
    /**
     * These are internal view types: a group header is 1 and a child row is 2.
     */
    private static final int TYPE_GROUP = 1;
    private static final int TYPE_CHILD = 2;
    private static final int INVALID_POSITION = -1;
    // 该列表用于存储整个GroupList的数据，由于需要保证引用，不可变
    private final List<GroupItemModel<Data>> mDataList;
    // 当前适配器的监听器，一般由RecyclerView的对其Cell的事件进行监听
    private AdapterListener mListener;

    // 无参构造函数
    public GroupRecyclerAdapter() {
        // A null listener is allowed; onClick and onLongClick then do nothing.
        this(null);
    }

    // 含监听器的构造函数
    public GroupRecyclerAdapter(AdapterListener listener) {
        this(new ArrayList<GroupItemModel<Data>>(), listener);
    }

    // 全部初始化的构造函数
    // 除去给自己的列表提供数据之外，还为当前的成员变量设置一些值
    public GroupRecyclerAdapter(List<GroupItemModel<Data>> dataList, AdapterListener listener) {
        // The list is kept by reference, so clear and replace also empty or refill the caller's
        // list.
        this.mDataList = dataList;
        this.mListener = listener;
    }

    // 得到布局的类型
    @Override
    public int getItemViewType(int position) {
        return isGroup(position) ? TYPE_GROUP : TYPE_CHILD;
    }

    /**
     * Both abstract methods must return layout resource ids, since their results are passed
     * straight to inflate.
     */
    protected abstract int getGroupItemViewType();

    protected abstract int getChildItemViewType();


    // 判断当前位置是否是分组标题
    private boolean isGroup(int position) {
        // 分组标题
        // 分组标题下标
        int groupOrChildPosition = 0;
        // For groups with sizes [2, 0, 3], the rows are: 0 for group 0's header, 1–2 for its
        // children, 3 for group 1's header, 4 for group 2's header and 5–7 for its children.
        // Position 4 passes groups 0 and 1 and then matches group 2's header.
        for (GroupItemModel<Data> groupItem : mDataList) {
            if (position == groupOrChildPosition) {
                return true;
            }
            // 子项
            // 先讲子项数量赋值给itemCount
            // 子项数量
            int itemCount = groupItem.getItems().size();
            // +1是因为下标的关系（变为下一个在不断比较）
            // 因为当前groupOrChildPosition所在位置是一个分组项
            // 所以下一次次比较分组项，当前位置会下移
            // 所以需要groupOrChildPosition需要+1
            groupOrChildPosition += 1;
            // The itemCount check stops an empty group from claiming the next row as its child;
            // that row belongs to the next group's header.
            if (position == groupOrChildPosition && itemCount != 0) {
                return false;
            }
            // 下一次分组下标
            // 需要加上自己的itemCount子项数量
            groupOrChildPosition += itemCount;
            if (position < groupOrChildPosition) {
                // 不需要在继续比较了
                return false;
            }
        }
        // Positions beyond the last row also fall through to true.
        return true;
    }


    // 创建一个ViewHolder
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 得到LayoutInflater性能用于把XML初始化为View
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        ViewHolder holder = null;

        // 通过子类必须要实现的方法得到布局文件
        // 把XML id为viewType的文件初始化为一个root View
        View root;


        if (viewType == TYPE_GROUP) {
            root = inflater.inflate(getGroupItemViewType(), parent, false);
            // 通过子类方法获取到一个ViewHolder
            holder = onGroupCreateViewHolder(root, getGroupItemViewType());

        } else {
            // 通过XML初始化view
            root = inflater.inflate(getChildItemViewType(), parent, false);
            // 通过子类方法获取到一个child ViewHolder
            holder = onChildCreateViewHolder(root, getChildItemViewType());

        }


        // 进行布局与数据的绑定
        root.setTag(R.id.tag_recycle_holder, holder);
        // 设置View的Click事件为当前Adapter所监听，调用当前Adapter的onClick和onLongClick
        root.setOnClickListener(this);
        // The holder was stored under tag_recycle_holder above, so onClick and onLongClick can get
        // from the clicked view back to its holder. ButterKnife then fills the holder's annotated
        // views from root, so subclasses bind no views themselves.
        root.setOnLongClickListener(this);
        // 子类无需进行任何的事件绑定操作
        holder.mUnbinder = ButterKnife.bind(holder, root);

        // 返回
        return holder;

    }

    protected abstract ViewHolder<Data> onChildCreateViewHolder(View root, int viewType);

    protected abstract ViewHolder<String> onGroupCreateViewHolder(View root, int viewType);

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position为RecyclerView列表上的索引

        Position groupOrChild = getGroupChildPosition(position);

        // A child value of -1 means the row is the group header.
        if (groupOrChild.child == -1) {
            // 通过Holder方法获取数据，并调用Holder的bind方法进行方法的触发
            holder.bind(mDataList.get(groupOrChild.group).getGroup());

        } else {
            holder.bind(mDataList.get(groupOrChild.group).getItems().get(groupOrChild.child));
        }
    }


    /**
     * With group sizes [2, 0, 3], position 6 skips group 0 (child 5 is not less than 2) and group
     * 1 (which is empty), then in group 2 gets child 6 - 5 = 1, giving (2, 1). Position 3 matches
     * group 1's header, giving (1, -1).
     */
    private Position getGroupChildPosition(int position) {
        Position result = new Position();
        int groupOrChildPosition = 0;

        for (GroupItemModel<Data> groupItem : mDataList) {
            if (position == groupOrChildPosition) {
                // 是组 child=-1代表group
                result.child = -1;
                // position 既是相对组类型几项下标（groupOrChildPosition=position, child=-1）
                // 又是相对于绝对item的下标（position = position）
                break;
            }

            // 子项
            // 先讲子项数量赋值给itemCount
            // 子项数量
            int itemCount = groupItem.getItems().size();
            groupOrChildPosition += 1;
            if (itemCount > 0) {
                // 子项在当前组内的下标
                result.child = position - groupOrChildPosition;
                // If the child index fits inside this group, the row is found. Otherwise the
                // counter skips this group's children and moves on to the next group.
                if (result.child < itemCount) {
                    break;
                }
                groupOrChildPosition += itemCount;

            }
            // The group index only advances past groups that do not contain the row. For positions
            // past the end it reaches the list size, and the later get call then throws.
            result.group += 1;
        }
        return result;
    }

    @Override
    public int getItemCount() {
        // Every group adds one header row plus its children, so an empty group still takes one
        // row.
        int count = 0;
        for (GroupItemModel<Data> groupItem : mDataList) {
            count += groupItem.getItems().size();
            count += 1;
        }
        // 返回分组与子项的总数量
        return count;
    }


    // 返回当前集合
    public List<GroupItemModel<Data>> getItems() {
        return mDataList;
    }

    /**
     * Only children are searched, matched with equals through contains; headers are not checked.
     */
    public boolean haveItem(Data item) {
        for (GroupItemModel<Data> groupItem : mDataList) {
            if (groupItem.getItems().contains(item)) {
                return true;
            }
        }
        return false;
    }

    // 根据RecyclerView的行下标得到组或子项数据
    private Object getRowData(int position) {
        Position p = getGroupChildPosition(position);
        GroupItemModel<Data> group = mDataList.get(p.group);
        // For a header row, the whole GroupItemModel is returned, whereas onBindViewHolder binds
        // the header with getGroup().
        return p.child == -1 ? group : group.getItems().get(p.child);
    }

    // 清除数据
    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    // 数据一吕替换
    public void replace(Collection<GroupItemModel<Data>> items) {
        // An empty collection leaves the current rows unchanged, and a null collection throws on
        // size().
        if (items.size() == 0) return;

        mDataList.clear();
        mDataList.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        ViewHolder holder = (ViewHolder) v.getTag(R.id.tag_recycle_holder);
        // getAdapterPosition returns -1 while the holder has no valid position, such as during a
        // pending layout; the pos >= 0 check skips those clicks.
        int pos = holder.getAdapterPosition();
        if (mListener != null && pos >= 0) {
            mListener.onItemClick(holder, getRowData(pos));
        }

    }

    @Override
    public boolean onLongClick(View v) {
        ViewHolder holder = (ViewHolder) v.getTag(R.id.tag_recycle_holder);
        int pos = holder.getAdapterPosition();
        if (mListener != null && pos >= 0) {
            mListener.onItemLongClick(holder, getRowData(pos));
            // The long click is consumed only when a listener received it.
            return true;
        }
        return false;
    }

    public void setAdapterListener(AdapterListener<Data> listener) {
        this.mListener = listener;
    }

    public interface AdapterListener<Data> {
        // 当cell被点击的时候
        void onItemClick(ViewHolder holder, Data data);

        // 当cell被长按时的时候
        void onItemLongClick(ViewHolder holder, Data data);
    }

    /**
     * A new Position starts at group 0 with child -1; getGroupChildPosition updates both fields as
     * it walks the list.
     */
    public static class Position {
        // child= -1 为group
        public int group, child = -1;
    }

    public static abstract class ViewHolder<Data> extends RecyclerView.ViewHolder {
        protected Data mData;
        private Unbinder mUnbinder;

        // 要求子类必须重写
        public ViewHolder(View itemView) {
            super(itemView);
        }

        // 用于绑定数据的触发
        void bind(Data data) {
            // The data is stored before onBind runs, so subclasses can read mData later, for
            // example when handling a click.
            this.mData = data;
            onBind(data);
        }

        // 当数据绑定的时候回触发
        protected abstract void onBind(Data data);
    }

    /**
     * These are no-op defaults, so a subclass only overrides the callback it needs.
     */
    public static abstract class AdapterListenerImpl<Data> implements AdapterListener<Data> {

        @Override
        public void onItemClick(ViewHolder holder, Data o) {

        }

        @Override
        public void onItemLongClick(ViewHolder holder, Data o) {

        }
    }

}
