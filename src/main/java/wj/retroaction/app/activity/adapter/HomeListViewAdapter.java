/*
 * Binds home-page layout entries to a list of stretched images loaded with Glide, one ImageView
 * per row through a recycled holder. While binding, it stores the URL of the entry with a fixed
 * type code in HomeFragment.HOUSE_RES_URL. That static value is therefore set only once such a row
 * has been drawn. Data arrives through the constructor, setDatas or BindData.
 */
package wj.retroaction.app.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.List;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.bean.LayoutBean;
import wj.retroaction.app.activity.module.home.HomeFragment;

public class HomeListViewAdapter extends BaseAdapter {

    private Context m_context;
    private List<LayoutBean> datas;
    private DisplayImageOptions options;
    private LayoutInflater mInflater;
    /**
     * Holder of the row being bound; it is overwritten on every getView call and only meaningful
     * inside that call.
     */
    private JX_ViewHolder viewHolder = null;

    public HomeListViewAdapter(Context context, List<LayoutBean> datas) {
        this.datas = datas;
        this.options = new DisplayImageOptions.Builder().cacheOnDisk(true)
                .cacheInMemory(true)
                .showImageForEmptyUri(R.mipmap.home_activity_default)
                .showImageOnFail(R.mipmap.home_activity_default)
                .showImageOnLoading(R.mipmap.home_activity_default)
                .showImageOnFail(R.mipmap.home_activity_default)
                .displayer(new FadeInBitmapDisplayer(100)).build();
        mInflater = LayoutInflater.from(context);
        m_context = context;

    }

    public void setDatas(List<LayoutBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    /**
     * Unlike setDatas, this swaps the list without notifyDataSetChanged, so the caller must
     * trigger the refresh itself.
     */
    public void BindData(List<LayoutBean> list) {
        this.datas = list;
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
    public View getView(int position, View view, ViewGroup parent) {
        LayoutBean articleBean = (LayoutBean) getItem(position);
        if (view == null) {
            view = mInflater.inflate(R.layout.homelistview_item, parent, false);
            viewHolder = new JX_ViewHolder();
            viewHolder.jx_img = (ImageView) view.findViewById(R.id.jx_img);
            view.setTag(viewHolder);
        } else
            viewHolder = (JX_ViewHolder) view.getTag();

        // Glide caches on disk with DiskCacheStrategy.ALL and shows the default picture until
        // loading ends. FIT_XY then stretches the image to the view, whatever its aspect ratio.
        Glide.with(m_context).load(articleBean.getImg()).placeholder(R.mipmap.home_activity_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.jx_img);
        viewHolder.jx_img.setScaleType(ImageView.ScaleType.FIT_XY);
        // 记录房源入口的链接
        if (articleBean.getLayoutInfoTypeCode().equals("0061003")) {
            // If several rows carry this code, the one bound last wins, and rows bound again on
            // scrolling can change it.
            HomeFragment.HOUSE_RES_URL = articleBean.getUrl();
        }
        return view;
    }

    private static class JX_ViewHolder {
        public ImageView jx_img;
        public TextView jx_title;
        public ImageView fugaiceng;
    }

}
