/*
 * Binds AiTuiListObj items to rows that show an image loaded with Glide, a title and a formatted
 * date. setDatas swaps the whole list and asks the list to redraw. getView reuses rows through the
 * JX_ViewHolder stored in each row's tag.
 */
package wj.retroaction.app.activity.module.discover;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.List;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.module.discover.bean.AiTuiListObj;
import wj.retroaction.app.activity.utils.AppCommon;

public class JingXuanAdapter extends BaseAdapter {
    private List<AiTuiListObj> datas;
    private LayoutInflater mInflater;
    private DisplayImageOptions options;
    private Context context;
    /**
     * Reassigned on every getView call and used only within that call.
     */
    private JX_ViewHolder viewHolder = null;

    public JingXuanAdapter(Context context, List<AiTuiListObj> datas) {
        this.datas = datas;
        // The options cache on disk but not in memory, show default_img while loading and on
        // failure, decode as RGB_565 and fade in over 100 ms.
        options = new DisplayImageOptions.Builder().cacheOnDisk(true).cacheInMemory(false)
                .showImageOnLoading(R.drawable.default_img)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .showImageOnFail(R.drawable.default_img)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT).displayer(
                        new FadeInBitmapDisplayer(100)).build();
        mInflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * 设置数据并刷新列表
     */
    public void setDatas(List<AiTuiListObj> datas) {
        // The new list replaces the old reference, and notifyDataSetChanged makes visible rows
        // bind again from it.
        this.datas = datas;
        notifyDataSetChanged();
    }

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
    public View getView(int position, View convertView, ViewGroup parent) {
        final AiTuiListObj articleBean = (AiTuiListObj) getItem(position);// 获取当前项的数据
        if (convertView == null) {// 如果视图对象为null，那么进行实例化
            convertView = mInflater.inflate(R.layout.jingxuan_item, parent, false);
            // 实例化ViewHolder
            viewHolder = new JX_ViewHolder();
            viewHolder.jx_img = (ImageView) convertView.findViewById(R.id.jx_img);
            viewHolder.jx_title = (TextView) convertView.findViewById(R.id.jx_title);
            viewHolder.jx_date = (TextView) convertView.findViewById(R.id.jx_date);
            convertView.setTag(viewHolder);//将ViewHolder保存在视图中

        } else {// 如果不为null，那么重用它
            viewHolder = (JX_ViewHolder) convertView.getTag();
        }
        // Glide.with ties the load to the context's lifecycle, and loading into a reused ImageView
        // replaces any earlier request for it.
        Glide.with(context).load(articleBean.getMainImg()).into(viewHolder.jx_img);
        viewHolder.jx_title.setText(articleBean.getTitle());

        // createdAt is a Date whose millisecond value is passed to AppCommon for formatting.
        viewHolder.jx_date.setText(AppCommon.getDateStrYMD2(articleBean.getCreatedAt().getTime()));
        return convertView;//返回当前项对应的视图


    }

    private static class JX_ViewHolder {
        public ImageView jx_img;
        public TextView jx_title;
        public TextView jx_date;
    }


}
