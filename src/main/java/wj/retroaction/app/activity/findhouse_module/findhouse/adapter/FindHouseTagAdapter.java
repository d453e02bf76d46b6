/*
 * Extends the base tag adapter to relabel hot-search entries. It lets the base class build the
 * view, then overwrites the tv_tag text for HotSearchBean.ObjBean items only.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.businesslibrary.bean.findhouse.HotSearchBean;
import com.android.businesslibrary.widget.dropdownmenu.TagAdapter;

import wj.retroaction.app.activity.findhouse_module.R;

/**
 * 热门公司标签：热词条目显示其 hot_word，其他条目显示其文本
 */
public class FindHouseTagAdapter<T> extends TagAdapter<T> {

    public FindHouseTagAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Built by the base class first, so view reuse and the default text stay there and only
        // the text is changed here.
        View view = super.getView(position, convertView, parent);
        Object item = getItem(position);
        // Other item types keep the base text, so one adapter can hold mixed kinds of T.
        if (item instanceof HotSearchBean.ObjBean) {
            TextView textView = (TextView) view.findViewById(R.id.tv_tag);
            textView.setText(((HotSearchBean.ObjBean) item).getHot_word());
        }
        return view;
    }
}
