// Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseQuickAdapter (com.chad.library, not served):
// a RecyclerView adapter over a list, binding each item through convert(), with item click,
// long click, load-more and expand/collapse of IExpandable items. Only the members the code calls.
// The listener interfaces oO0OO and ooOOooOo (method oo0o000O) are the names some callers use for
// OnItemClickListener; oo00ooOo is the long-click listener, oOO0O0OO the load-more listener.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.IExpandable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
    }

    public interface oO0OO extends OnItemClickListener {
        void oo0o000O(BaseQuickAdapter<?, ?> adapter, View view, int position);

        @Override
        default void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            oo0o000O(adapter, view, position);
        }
    }

    public interface ooOOooOo extends OnItemClickListener {
        void oo0o000O(BaseQuickAdapter<?, ?> adapter, View view, int position);

        @Override
        default void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            oo0o000O(adapter, view, position);
        }
    }

    /** Long click on an item; true when it consumed the click. */
    public interface oo00ooOo {
        boolean oo0o000O(BaseQuickAdapter<?, ?> adapter, View view, int position);
    }

    /** Asked for the next page when the list is scrolled to its last item. */
    public interface oOO0O0OO {
        void oo0OOo();
    }

    protected Context mContext;
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;

    private OnItemClickListener mOnItemClickListener;
    private oo00ooOo mOnItemLongClickListener;
    private oOO0O0OO mRequestLoadMoreListener;
    private boolean mLoadMoreEnable;
    private boolean mLoading;

    public BaseQuickAdapter(int layoutResId, @Nullable List<T> data) {
        this.mData = data == null ? new ArrayList<>() : data;
        if (layoutResId != 0) {
            this.mLayoutResId = layoutResId;
        }
    }

    public BaseQuickAdapter(@Nullable List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    @Nullable
    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void setNewData(@Nullable List<T> data) {
        this.mData = data == null ? new ArrayList<>() : data;
        mLoading = false;
        notifyDataSetChanged();
    }

    public void addData(T data) {
        mData.add(data);
        notifyItemInserted(mData.size() - 1 + getHeaderLayoutCount());
    }

    public void addData(Collection<? extends T> newData) {
        int start = mData.size();
        mData.addAll(newData);
        notifyItemRangeInserted(start + getHeaderLayoutCount(), newData.size());
    }

    /** This stand-in holds no header views. */
    public int getHeaderLayoutCount() {
        return 0;
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Nullable
    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemLongClickListener(@Nullable oo00ooOo listener) {
        mOnItemLongClickListener = listener;
    }

    public void setOnLoadMoreListener(oOO0O0OO listener, RecyclerView recyclerView) {
        mRequestLoadMoreListener = listener;
        mLoadMoreEnable = true;
        mLoading = false;
        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(this);
        }
    }

    public void setEnableLoadMore(boolean enable) {
        mLoadMoreEnable = enable;
    }

    /** The page asked for has come: the next one may be asked for. */
    public void loadMoreComplete() {
        // Only the flag is reset here; the real adapter also redraws its load-more footer.
        mLoading = false;
    }

    @Override
    public int getItemCount() {
        return mData.size() + getHeaderLayoutCount();
    }

    @Override
    public int getItemViewType(int position) {
        return getDefItemViewType(position - getHeaderLayoutCount());
    }

    protected int getDefItemViewType(int position) {
        return 0;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        K holder = onCreateDefViewHolder(parent, viewType);
        bindViewClickListener(holder);
        return holder;
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, mLayoutResId);
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(ViewGroup parent, int layoutResId) {
        // This is always a plain BaseViewHolder cast to K, so an adapter declaring a
        // BaseViewHolder subclass as K fails with ClassCastException where the holder is used. The
        // real adapter builds K by reflection.
        return (K) new BaseViewHolder(mLayoutInflater.inflate(layoutResId, parent, false));
    }

    private void bindViewClickListener(K holder) {
        View view = holder.itemView;
        // Handlers go on every holder and read the listener at click time, so a listener set after
        // the rows exist still works. The real adapter attaches them only if a listener is already
        // set.
        view.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(this, v, position - getHeaderLayoutCount());
            }
        });
        view.setOnLongClickListener(v -> {
            int position = holder.getAdapterPosition();
            return mOnItemLongClickListener != null && position != RecyclerView.NO_POSITION
                    && mOnItemLongClickListener.oo0o000O(this, v, position - getHeaderLayoutCount());
        });
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int index = position - getHeaderLayoutCount();
        convert(holder, mData.get(index));
        // Load more is asked for when the last data row is bound. The real adapter asks when its
        // load-more footer row is bound, and this stub never adds that row.
        if (index == mData.size() - 1 && mLoadMoreEnable && !mLoading && mRequestLoadMoreListener != null) {
            mLoading = true;
            holder.itemView.post(mRequestLoadMoreListener::oo0OOo);
        }
    }

    // ---- expand / collapse of IExpandable items ----

    @Nullable
    private IExpandable<?> getExpandableItem(int index) {
        T item = getItem(index);
        return item instanceof IExpandable ? (IExpandable<?>) item : null;
    }

    @SuppressWarnings("unchecked")
    private int insertSubItems(int index, IExpandable<?> expandable, boolean all) {
        List<?> subItems = expandable.getSubItems();
        if (subItems == null || subItems.isEmpty()) {
            return 0;
        }
        int count = 0;
        for (Object sub : subItems) {
            mData.add(index + 1 + count, (T) sub);
            count++;
            if (sub instanceof IExpandable) {
                IExpandable<?> subExpandable = (IExpandable<?>) sub;
                if (all) {
                    subExpandable.setExpanded(true);
                }
                if (subExpandable.isExpanded()) {
                    count += insertSubItems(index + count, subExpandable, all);
                }
            }
        }
        return count;
    }

    private int expand(int position, boolean all, boolean shouldNotify) {
        int index = position - getHeaderLayoutCount();
        IExpandable<?> expandable = getExpandableItem(index);
        if (expandable == null) {
            return 0;
        }
        int count = 0;
        if (!expandable.isExpanded()) {
            count = insertSubItems(index, expandable, all);
            expandable.setExpanded(true);
        }
        if (shouldNotify) {
            notifyItemChanged(position);
            notifyItemRangeInserted(position + 1, count);
        }
        return count;
    }

    /** Opens the expandable item at this position; returns the number of rows shown below it. */
    public int expand(int position, boolean animate) {
        // animate is ignored: item-level changes are always notified, where the real adapter calls
        // notifyDataSetChanged when animate is false.
        return expand(position, false, true);
    }

    public int expand(int position) {
        return expand(position, true);
    }

    public void expandAll() {
        for (int i = mData.size() - 1 + getHeaderLayoutCount(); i >= getHeaderLayoutCount(); i--) {
            expand(i, true, false);
        }
        notifyDataSetChanged();
    }

    private int removeSubItems(int index, IExpandable<?> expandable) {
        List<?> subItems = expandable.getSubItems();
        if (subItems == null) {
            return 0;
        }
        int count = 0;
        for (Object sub : subItems) {
            if (index + 1 >= mData.size() || mData.get(index + 1) != sub) {
                continue;
            }
            if (sub instanceof IExpandable && ((IExpandable<?>) sub).isExpanded()) {
                count += removeSubItems(index + 1, (IExpandable<?>) sub);
            }
            mData.remove(index + 1);
            count++;
        }
        return count;
    }

    /** Closes the expandable item at this position; returns the number of rows taken away. */
    public int collapse(int position, boolean animate) {
        int index = position - getHeaderLayoutCount();
        IExpandable<?> expandable = getExpandableItem(index);
        if (expandable == null) {
            return 0;
        }
        int count = 0;
        if (expandable.isExpanded()) {
            count = removeSubItems(index, expandable);
            expandable.setExpanded(false);
        }
        // animate is ignored here too; the real adapter notifies the whole data set when it is
        // false.
        notifyItemChanged(position);
        notifyItemRangeRemoved(position + 1, count);
        return count;
    }

    public int collapse(int position) {
        return collapse(position, true);
    }
}
