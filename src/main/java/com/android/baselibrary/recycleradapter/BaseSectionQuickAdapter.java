/*
 * Splits data rows into two kinds by the entity's isHeader flag. getDefItemViewType marks group
 * headers with SECTION_HEADER_VIEW, onCreateDefViewHolder inflates mSectionHeadResId for them, and
 * onBindViewHolder sends them to convertHead, while every other row goes through the base
 * adapter's creation and binding.
 */
package com.android.baselibrary.recycleradapter;

import android.view.ViewGroup;

import com.android.baselibrary.recycleradapter.entity.SectionEntity;

import java.util.List;

/**
 * 分组列表适配器：组头条目（isHeader）用 sectionHeadResId 布局、由 convertHead() 填写，
 * 其余条目用 layoutResId 布局、由 convert() 填写
 */
public abstract class BaseSectionQuickAdapter<T extends SectionEntity> extends BaseQuickAdapter<T> {

    /**
     * Distinct from the base adapter's fixed row types and from 0, the type of plain rows.
     */
    protected static final int SECTION_HEADER_VIEW = 0x00000444;

    protected int mSectionHeadResId;

    public BaseSectionQuickAdapter(int layoutResId, int sectionHeadResId, List<T> data) {
        super(layoutResId, data);
        this.mSectionHeadResId = sectionHeadResId;
    }

    protected abstract void convertHead(BaseViewHolder helper, T item);

    @Override
    protected int getDefItemViewType(int index) {
        return mData.get(index).isHeader ? SECTION_HEADER_VIEW : 0;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType == SECTION_HEADER_VIEW) {
            return createBaseViewHolder(parent, mSectionHeadResId);
        }
        return super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (holder.getItemViewType() == SECTION_HEADER_VIEW) {
            // Subtracts the header-row offset here as the base class does, since this path skips
            // the base binding.
            convertHead(holder, mData.get(position - getHeaderLayoutCount()));
        } else {
            super.onBindViewHolder(holder, position);
        }
    }
}
