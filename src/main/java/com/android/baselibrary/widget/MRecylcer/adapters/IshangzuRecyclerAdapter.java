/*
 * A base adapter for lists with a single row layout. Subclasses fill each row in convert, while
 * the adapter owns the data list, the click wiring and paged loading. The addData methods append
 * or replace rows and notify the whole list. They then report the page's size, and whether it was
 * the first page, to an AddDataCompleteListener. Setting a click listener rebinds every row, so
 * the listener also reaches rows already on screen.
 */
package com.android.baselibrary.widget.MRecylcer.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.baselibrary.recycleradapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器：一个条目布局，一份数据；按页追加数据并通知列表收起刷新头或底部加载状态
 */
public abstract class IshangzuRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    protected Context mContext;
    protected int mLayoutId;
    protected List<T> mDatas;
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;
    private AddDataCompleteListener mAddDataCompleteListener;

    public IshangzuRecyclerAdapter(Context context, int layoutId) {
        this(context, layoutId, new ArrayList<T>());
    }

    /**
     * The given list is kept as the adapter's data (not copied).
     */
    public IshangzuRecyclerAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mLayoutId = layoutId;
        // A null list becomes an empty one, so the other methods never see null.
        mDatas = datas != null ? datas : new ArrayList<T>();
    }

    public abstract void convert(BaseViewHolder holder, int position, T item);

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        // Setting null when no listener is set removes a listener left on a recycled row by an
        // earlier bind, for example after the listener was cleared.
        holder.itemView.setOnClickListener(mOnItemClickListener == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(v, position);
            }
        });
        holder.itemView.setOnLongClickListener(mOnItemLongClickListener == null ? null : new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mOnItemLongClickListener.onItemLongClick(v, position);
                // Returning true consumes the long press so that a click does not follow it.
                return true;
            }
        });
        // A position past the end gives convert a null item, so convert must handle null.
        convert(holder, position, position < mDatas.size() ? mDatas.get(position) : null);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public List<T> getDatas() {
        return mDatas;
    }

    public T getData(int position) {
        return mDatas.get(position);
    }

    public void setData(List<T> datas) {
        // Passing the adapter's own list just refreshes. Otherwise the contents are copied into
        // the kept list, and the caller's list itself is not kept.
        if (datas != mDatas) {
            mDatas.clear();
            if (datas != null) {
                mDatas.addAll(datas);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Appends a page; the first filling of an empty list counts as the first page.
     */
    public void addData(List<T> datas) {
        // Read before appending: only an add to an empty list counts as the first page.
        boolean isFirstPage = mDatas.isEmpty();
        // A null or empty page still notifies the list and reports a size of 0 to the listener.
        int size = datas == null ? 0 : datas.size();
        if (size > 0) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
        addComplete(size, isFirstPage);
    }

    /**
     * Page 1 replaces the rows, any later page is appended.
     */
    public void addData(List<T> datas, int page) {
        // A page of 0 or below is treated like page 1.
        if (page <= 1) {
            mDatas.clear();
        }
        int size = datas == null ? 0 : datas.size();
        if (size > 0) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
        // Example: addData(list of 10, 3) appends 10 rows and reports (10, false); addData(null,
        // 1) empties the list and reports (0, true).
        addComplete(size, page <= 1);
    }

    /**
     * Replaces the rows and puts the list back into its first-page state.
     */
    public void addDataAndResetState(List<T> datas) {
        addData(datas, 1);
    }

    public void clearData() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        // Positions out of range are ignored.
        if (position >= 0 && position < mDatas.size()) {
            mDatas.remove(position);
            notifyDataSetChanged();
        }
    }

    /**
     * Does nothing when no listener is set.
     */
    private void addComplete(int size, boolean isFirstPage) {
        if (mAddDataCompleteListener != null) {
            mAddDataCompleteListener.addComplete(size, isFirstPage);
        }
    }

    public void setAddDataCompleteListener(AddDataCompleteListener listener) {
        mAddDataCompleteListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
        notifyDataSetChanged();
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    public interface AddDataCompleteListener {
        void addComplete(int size, boolean isFirstPage);
    }
}
