/*
 * A city picker showing a list of city names, with the current city in a highlight color, plus a
 * close icon. The constructors only choose a theme. init must run before show, because it stores
 * the list, current city and both listeners, inflates the layout and builds the list adapter. The
 * adapter reads those fields on every bind. The back key is consumed and taps outside are ignored,
 * so closing is left to the caller's listeners.
 */
package com.android.businesslibrary.widget;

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
 * 城市选择对话框
 */

public class HomeCityDialog extends Dialog {


    private ListView list;
    private View mainView;
    private DialogAdapter dialogAdapter;
    /**
     * Held by reference and read by the adapter each time a row is bound. Elements must be
     * non-null, because equals is called on each one.
     */
    private List<String> datas;
    /**
     * Compared with equals against each element. A null value matches no row, so nothing is
     * highlighted.
     */
    private String currentCity;

    AdapterView.OnItemClickListener listListener;
    View.OnClickListener imgListener;

    private Context mContext;

    private ImageView close;


    public HomeCityDialog(Context context) {
        super(context);
    }

    public HomeCityDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected HomeCityDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    /**
     * Either listener may be null. A null item listener gives rows no tap action, and a null close
     * listener leaves the icon doing nothing when tapped.
     */
    public void init(Context mContext, List<String> datas, String currentCity, AdapterView.OnItemClickListener listListener, View.OnClickListener imgListener) {
        this.imgListener = imgListener;
        this.listListener = listListener;
        this.currentCity = currentCity;
        this.mContext = mContext;
        this.datas = datas;
        mainView = LayoutInflater.from(mContext).inflate(R.layout.homecity_dialog_layout,
                null);
        setContentView(mainView);
        initView();
        // keylistener is set by a field initializer, so it already exists by the time init runs.
        setOnKeyListener(keylistener);
        setCanceledOnTouchOutside(false);
    }

    private void initView() {
        list = (ListView) mainView.findViewById(R.id.citys);
        list.setOnItemClickListener(listListener);
        close = (ImageView) mainView.findViewById(R.id.citys_close);
        close.setOnClickListener(imgListener);
        dialogAdapter = new DialogAdapter();
        list.setAdapter(dialogAdapter);
    }

    /**
     * Reads the enclosing dialog's datas, currentCity and mContext directly, so each bind reflects
     * their values at that moment.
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
            // The row position doubles as the row's id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A new row is inflated once and its views are kept in a ViewHolder tag. A recycled
            // row reuses that holder and skips findViewById.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(
                        R.layout.listview_item_select_pay, null);
                viewHolder = new ViewHolder();
                viewHolder.city = (TextView) convertView
                        .findViewById(R.id.msg);
                viewHolder.isSel = (ImageView) convertView.findViewById(R.id.right_arrow);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // The arrow icon is hidden on every bind, including for recycled rows.
            viewHolder.isSel.setVisibility(View.GONE);
            viewHolder.city.setText(datas.get(position));
            // The row whose text equals currentCity uses top_bar_normal_bg, and every other row
            // uses praise_item_default. A color is set in both branches, so a recycled row never
            // keeps an old highlight.
            if (datas.get(position).equals(currentCity)) {
                viewHolder.city.setTextColor(mContext.getResources().getColor(R.color.top_bar_normal_bg));
            } else {
                viewHolder.city.setTextColor(mContext.getResources().getColor(R.color.praise_item_default));
            }
            return convertView;
        }
    }

    /**
     * Static, so it holds no reference to the dialog.
     */
    private static class ViewHolder {
        public ImageView isSel;
        public TextView city;
    }

    // 拦截返回键，对话框不会被返回键关闭
    private DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {

        // Returns true, consuming the event, for back-key events with a repeat count of 0, which
        // covers both the press and the release. The dialog's default back handling therefore
        // never sees them. Other keys, and repeats while the key is held, return false.
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            return keyCode == KeyEvent.KEYCODE_BACK
                    && event.getRepeatCount() == 0;
        }
    };


}
