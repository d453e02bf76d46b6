/*
 * Builds a vertical list of text rows, each with its icon, inside a popup. The actions list and
 * the rows stay index-parallel: addAction appends to both, and cleanAction empties both. A row tap
 * first closes the popup, then reports the action and its index.
 */
package wj.retroaction.app.activity.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** A drop-down menu under a title bar: its actions as rows; a tap closes it and tells the listener. */
public class TitlePopup extends PopupWindow {

    public interface OnItemOnClickListener {
        void onItemClick(ActionItem item, int position);
    }

    private final Context context;
    private final LinearLayout list;
    private final List<ActionItem> actions = new ArrayList<>();
    private OnItemOnClickListener listener;

    /**
     * The width and height are used as given, so they are either pixels or a LayoutParams
     * constant.
     */
    public TitlePopup(Context context, int width, int height) {
        super(context);
        this.context = context;
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.DKGRAY);
        setContentView(list);
        setWidth(width);
        setHeight(height);
        // The focus, outside-touch and transparent background settings together let a tap outside
        // or the back key close the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void addAction(ActionItem action) {
        // The index is the list's size before adding, so indices restart at 0 after cleanAction.
        final int position = actions.size();
        actions.add(action);
        TextView row = new TextView(context);
        row.setText(action.mTitle);
        row.setTextColor(Color.WHITE);
        row.setPadding(32, 24, 32, 24);
        row.setCompoundDrawablesWithIntrinsicBounds(action.mDrawable, null, null, null);
        row.setCompoundDrawablePadding(16);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the callback, so the listener can open another window cleanly.
                dismiss();
                if (listener != null) {
                    listener.onItemClick(actions.get(position), position);
                }
            }
        });
        list.addView(row);
    }

    public void cleanAction() {
        actions.clear();
        list.removeAllViews();
    }

    public void setItemOnClickListener(OnItemOnClickListener listener) {
        this.listener = listener;
    }

    /** Opens under this view, at its right edge. */
    public void show(View anchor) {
        // With END gravity, the popup's right edge lines up with the anchor's right edge, with no
        // offset.
        showAsDropDown(anchor, 0, 0, Gravity.END);
    }
}
