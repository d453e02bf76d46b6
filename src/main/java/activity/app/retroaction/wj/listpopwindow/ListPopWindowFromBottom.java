package activity.app.retroaction.wj.listpopwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.businesslibrary.R;

import java.util.List;

/**
 * A menu that rises from the bottom of the screen: an optional title, one row per PopBean and a
 * bottom button (e.g. "取消"). A tap on a row closes the menu and tells the item listener which
 * row; a tap on the bottom button closes it and tells the bottom listener, if there is one.
 */
public class ListPopWindowFromBottom extends PopupWindow {

    public interface OnPopItemClickListener {
        void onPopItemClick(View view, int position);
    }

    public interface OnBottomTextviewClickListener {
        void onBottomClick();
    }

    private final View anchor;

    public ListPopWindowFromBottom(Context context, final OnPopItemClickListener itemListener,
                                   final OnBottomTextviewClickListener bottomListener, View anchor,
                                   List<PopBean> pops, String bottomText, String title) {
        // A focusable window, as wide as the screen and as tall as its rows.
        super(LayoutInflater.from(context).inflate(R.layout.pop_list_from_bottom, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.anchor = anchor;
        View content = getContentView();
        // A transparent background. Together with setOutsideTouchable, it lets a touch outside the
        // menu close it.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);

        TextView titleView = (TextView) content.findViewById(R.id.tv_pop_title);
        if (title == null || title.isEmpty()) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }

        LinearLayout rows = (LinearLayout) content.findViewById(R.id.ll_pop_items);
        LayoutInflater inflater = LayoutInflater.from(context);
        // A null list gives a menu with no rows. Rows follow the order of pops, and position is
        // the index in pops.
        for (int i = 0; pops != null && i < pops.size(); i++) {
            final int position = i;
            // Inflated against rows without attaching, so the row gets LinearLayout parameters. It
            // is added at the end of the loop.
            TextView row = (TextView) inflater.inflate(R.layout.item_pop_from_bottom, rows, false);
            row.setText(pops.get(i).getTitle());
            row.setSelected(pops.get(i).isSelected());
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The menu is closed before the listener runs, so the listener sees it already
                    // closed.
                    dismiss();
                    if (itemListener != null) {
                        itemListener.onPopItemClick(v, position);
                    }
                }
            });
            rows.addView(row);
        }

        TextView bottom = (TextView) content.findViewById(R.id.tv_pop_bottom);
        // Here the button stays visible and tappable even with a null or empty text. Only
        // ListPopWindowDropDown hides it.
        bottom.setText(bottomText);
        bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (bottomListener != null) {
                    bottomListener.onBottomClick();
                }
            }
        });
    }

    /** The view the menu was opened for. */
    public View getAnchor() {
        return anchor;
    }
}
