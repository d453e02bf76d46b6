/*
 * Binds each CharSequence of the help dialog to one text row, spaces the rows apart and makes
 * links inside the text tappable.
 */
package com.android.businesslibrary.widget;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.baselibrary.recycleradapter.BaseViewHolder;
import com.android.baselibrary.util.DisplayUtil;
import com.android.baselibrary.widget.MRecylcer.adapters.IshangzuRecyclerAdapter;
import com.android.businesslibrary.R;

import java.lang.ref.SoftReference;

public class DialogUsingHelpAdapter extends IshangzuRecyclerAdapter<CharSequence> {

    /**
     * Soft reference to the context, used only for the dp to pixel conversion.
     */
    private SoftReference<Context> mContext;

    public DialogUsingHelpAdapter(Context context, int listitem) {
        super(context, listitem);
        this.mContext = new SoftReference<>(context);
    }

    @Override
    public void convert(BaseViewHolder holder, int position, CharSequence item) {
        // dp2px needs a context, so binding stops once the context has been cleared. The row then
        // keeps whatever text it showed before.
        if (mContext == null || mContext.get() == null) {
            return;
        }

        TextView tv_dialog_content = (TextView) holder.convertView.findViewById(R.id.tv_dialog_content);
        tv_dialog_content.setText(item);

        final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The first row sits flush at the top, and every later row gets a 2 dp top margin.
        // Position 0 gives margins 0, 0, 0, 0; position 1 gives 0, dp2px(2), 0, 0.
        if (position == 0) {
            lp.setMargins(0, 0, 0, 0);
        } else {
            lp.setMargins(0, DisplayUtil.dp2px(mContext.get(), 2), 0, 0);
        }
        tv_dialog_content.setLayoutParams(lp);
        // LinkMovementMethod lets clickable span parts of the text respond to taps.
        tv_dialog_content.setMovementMethod(LinkMovementMethod.getInstance());

    }
}
