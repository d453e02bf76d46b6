/*
 * Dialog that lists city names and highlights the current one; row clicks and the close image go
 * to listeners supplied by the caller. The constructors only set up the base Dialog. init must run
 * before the dialog is shown, since it stores the data and listeners, inflates the layout and
 * builds the adapter that reads them. A tap outside or a plain back press does not close it.
 */
package com.android.businesslibrary.widget.dropdownmenu;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.businesslibrary.R;

import java.util.List;

/**
 * 弹窗显示城市列表
 * 
 */
public class HomeCityDialog extends Dialog {

    protected HomeCityDialog(Context context, boolean cancelable,
            OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public HomeCityDialog(Context context, int theme) {
        super(context, theme);
    }

    public HomeCityDialog(Context context) {
        super(context);
    }

    private Context mContext;
    private View mainView;
    private List<String> datas;
    private String currentCity;

    View.OnClickListener imgListener;
    AdapterView.OnItemClickListener listListener;

    /**
     * 状态监听器
     */
    private OnKeyListener keylistener = new OnKeyListener() {
        public boolean onKey(DialogInterface dialog, int keyCode,
                KeyEvent event) {
            // Consumes back events with repeat count 0, which covers both the press and its
            // release, so the default back handling never sees them; other keys pass through.
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getRepeatCount() == 0)
                return true;
            else
                return false;
        }
    };

    /**
     * 完成初始化
     * 
     * @param mContext
     *            上下文
     */
    public void init(final Context mContext, final List<String> datas,
            String currentCity,
            AdapterView.OnItemClickListener listListener,
            View.OnClickListener imgListener) {
        this.imgListener = imgListener;
        this.listListener = listListener;
        this.currentCity = currentCity;
        this.mContext = mContext;
        this.datas = datas;
        // Inflated with no parent and set as the whole content view.
        mainView = LayoutInflater.from(mContext).inflate(
                R.layout.homecity_dialog_layout, null);
        this.setContentView(mainView);
        // Has to follow the assignments above, because initView attaches listListener and
        // imgListener and the adapter reads datas and currentCity.
        initView();
        this.setOnKeyListener(keylistener);
        setCanceledOnTouchOutside(false);
    }

    private ListView list;
    private ImageView close;

    /**
     * 初始化View
     */
    private void initView() {
        list = (ListView) mainView.findViewById(R.id.citys);
        // The caller's listener receives the row position, which indexes datas.
        list.setOnItemClickListener(listListener);
        close = (ImageView) mainView.findViewById(R.id.citys_close);
        close.setOnClickListener(imgListener);
        dialogAdapter = new DialogAdapter();
        list.setAdapter(dialogAdapter);
    }

    private DialogAdapter dialogAdapter;

    /**
     * Adapter over datas; each item's id is simply its position.
     */
    class DialogAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public Object getItem(int position) {
            return datas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView,
                ViewGroup parent) {
            ViewHolder mHolder = null;
            // Inflates a row only when none is recycled, and caches its views in a ViewHolder set
            // as the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(
                        R.layout.listview_item_select_pay, null);
                mHolder = new ViewHolder();
                mHolder.city = (TextView) convertView
                        .findViewById(R.id.msg);
                mHolder.isSel = (ImageView) convertView
                        .findViewById(R.id.right_arrow);
                convertView.setTag(mHolder);
            } else {
                mHolder = (ViewHolder) convertView.getTag();
            }
            // The arrow image in the shared row layout is always hidden in this list.
            mHolder.isSel.setVisibility(View.GONE);
            mHolder.city.setText(datas.get(position));
            // Both branches set a colour, so a recycled row never keeps an earlier highlight; the
            // match is exact string equality with currentCity.
            if (datas.get(position).equals(currentCity)){
                mHolder.city
                        .setTextColor(mContext.getResources().getColor(R.color.top_bar_normal_bg));
            }else{
                mHolder.city
                        .setTextColor(mContext.getResources().getColor(R.color.praise_item_default));
            }

            return convertView;
        }
    }

    private static class ViewHolder {
        // 城市名称
        public TextView city;
        public ImageView isSel;
    }
}
