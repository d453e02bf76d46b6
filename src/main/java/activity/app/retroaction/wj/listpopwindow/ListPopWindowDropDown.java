package activity.app.retroaction.wj.listpopwindow;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.android.businesslibrary.R;

import java.util.List;

/**
 * The bottom menu's rows shown as a list dropped under a view (showAsDropDown): a tap on a row
 * closes it and tells the item listener which row; the listener also hears when it closes. An
 * empty bottom text leaves out the bottom button.
 */
public class ListPopWindowDropDown extends ListPopWindowFromBottom {

    public interface OnPopItemClickListener extends ListPopWindowFromBottom.OnPopItemClickListener {
        void onPopWindowDisMissListener();
    }

    public ListPopWindowDropDown(Context context, final OnPopItemClickListener itemListener,
                                 OnBottomTextviewClickListener bottomListener, View anchor,
                                 List<PopBean> pops, String bottomText, String title) {
        super(context, itemListener, bottomListener, anchor, pops, bottomText, title);
        // The superclass has already set this empty text on the bottom button and left it visible;
        // it is hidden here only after that.
        if (bottomText == null || bottomText.isEmpty()) {
            getContentView().findViewById(R.id.tv_pop_bottom).setVisibility(View.GONE);
        }
        // Runs on every close: a row tap, the bottom button or a touch outside. itemListener must
        // not be null here, because this call has no null check, unlike the superclass.
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                itemListener.onPopWindowDisMissListener();
            }
        });
    }
}
