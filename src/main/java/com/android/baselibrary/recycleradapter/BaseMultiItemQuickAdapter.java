/*
 * Chooses each data row's layout from its entity's item type. addItemType records type-to-layout
 * pairs, getDefItemViewType reports the entity's type, and onCreateDefViewHolder inflates the
 * matching layout, so every type in the data must be added before rows are created.
 */
package com.android.baselibrary.recycleradapter;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import com.android.baselibrary.recycleradapter.entity.MultiItemEntity;

import java.util.List;

/**
 * 多布局列表适配器：每条数据的 getItemType() 经 addItemType 登记的布局显示；
 * convert() 里用 helper.getItemViewType() 区分类型
 */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity> extends BaseQuickAdapter<T> {

    private SparseIntArray layouts;

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    /**
     * Adding the same type twice keeps the later layout.
     */
    protected void addItemType(int type, int layoutResId) {
        if (layouts == null) {
            layouts = new SparseIntArray();
        }
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int index) {
        return mData.get(index).getItemType();
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // An unregistered type fails here instead of inflating layout id 0, which is
        // SparseIntArray's default.
        if (layouts == null || layouts.indexOfKey(viewType) < 0) {
            throw new IllegalStateException("no layout added for item type " + viewType);
        }
        return createBaseViewHolder(parent, layouts.get(viewType));
    }
}
