/*
 * A help dialog that lists text paragraphs under a title. The themed constructor sets the layout,
 * finds the title and list, builds the adapter and wires the cancel button. setContent then fills
 * in the title and rows. The cancel button dismisses through DialogUsingHelpCancelListener, and
 * taps outside are ignored.
 */
package com.android.businesslibrary.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import com.android.baselibrary.widget.MRecylcer.mrecyclerview.IshangzuRecycler;
import com.android.businesslibrary.R;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

public class DialogUsingHelp extends Dialog {
    private TextView tv_dialog_title;
    private IshangzuRecycler rv_content;

    private DialogUsingHelpAdapter mAdapter;

    private List<CharSequence> mDatas = new ArrayList<>();

    /**
     * A soft reference, so holding the dialog does not by itself keep the context alive. Each use
     * must check that the referent is still there.
     */
    private SoftReference<Context> mContext;

    public DialogUsingHelp(@NonNull Context context) {
        super(context);
    }

    /**
     * Only this constructor builds the views, so setContent relies on this constructor having been
     * used.
     */
    public DialogUsingHelp(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        mContext = new SoftReference<>(context);
        setContentView(R.layout.dialog_using_help);
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        tv_dialog_title = (TextView) findViewById(R.id.tv_dialog_title);
        rv_content = (IshangzuRecycler) findViewById(R.id.rv_content);

        initAdapter();

        findViewById(R.id.btn_cancel).setOnClickListener(new DialogUsingHelpCancelListener(this));
    }

    /**
     * The title and rows are replaced, not appended. Each CharSequence in the list becomes one
     * row.
     */
    public void setContent(String title, List<CharSequence> datas) {
        tv_dialog_title.setText(title);
        DialogUsingHelp.this.mDatas = datas;
        mAdapter.setData(mDatas);
    }

    private void initAdapter() {
        // If the context has already been cleared, no adapter is created and the list is left
        // without one.
        if (mContext == null || mContext.get() == null) return;
        mAdapter = new DialogUsingHelpAdapter(mContext.get(), R.layout.item_dialog_help);
        rv_content.setLayoutManager(new LinearLayoutManager(mContext.get()));
        rv_content.setAnimAdapter(mAdapter, 3);
    }
}
