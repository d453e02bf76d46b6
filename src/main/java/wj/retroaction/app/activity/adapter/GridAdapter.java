package wj.retroaction.app.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.utils.BOOM_ImageOption;
import wj.retroaction.app.activity.utils.GridViewItemUtil;

/**
 * 选择图片的gridview适配器
 */
public class GridAdapter extends BaseAdapter {
    private List<String> imgPtah = new ArrayList<String>();
    private LayoutInflater inflater;
    Context context;
    private int ScreenWidth;

    public GridAdapter(Context context, List<String> imgPtah, int ScreenWidth) {
        this.inflater = LayoutInflater.from(context);
        this.imgPtah = imgPtah;
        this.context = context;
        this.ScreenWidth = ScreenWidth;
    }

    /**
     * A null list is ignored, which keeps the current data and skips the refresh.
     */
    public void setData(List<String> imgPtah) {
        if (null != imgPtah) {
            this.imgPtah = imgPtah;
            notifyDataSetChanged();
        }
    }

    public interface DeleteImageListener {
        void deleteImage(int img);
    }

    DeleteImageListener deleteImageListener;

    public void setDeleteImageListener(DeleteImageListener deleteImageListener) {
        this.deleteImageListener = deleteImageListener;
    }

    public int getCount() {

        // Below nine paths one extra cell is added for the add tile: 3 paths give 4 cells, while
        // exactly 9 give 9 cells and no add tile.
        return (imgPtah.size() == 9) ? 9 : imgPtah.size() + 1;
    }

    /**
     * getItem and getItemId carry no data; getView reads imgPtah by position directly.
     */
    public Object getItem(int position) {

        return null;
    }

    public long getItemId(int position) {

        return 0;
    }

    /**
     * GridView Item设置
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is not reused; every call inflates a fresh item layout.
        convertView = inflater.inflate(R.layout.item_published_grida,
                parent, false);
        final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        final ImageView iv = (ImageView) convertView.findViewById(R.id.item_grida_image);
        // The cell is forced square using the width GridViewItemUtil computes for this grid.
        int itemWidth = GridViewItemUtil.getItemWidth((GridView) parent);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(itemWidth, itemWidth);
        iv.setLayoutParams(params);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The first index past the list is the add tile. Every earlier index loads its path as a
        // local file with the upload display options.
        if (position == imgPtah.size()) { // 最后一张
            ImageLoader.getInstance().displayImage("drawable://2130838530", iv);
            if (position == 9) {
                iv.setVisibility(View.GONE);
            }
        } else {
            ImageLoader.getInstance().displayImage("file://" + imgPtah.get(position), iv, BOOM_ImageOption.getNormalOptionsUpload());
        }
        return convertView;
    }

    class DeleteButtonListener implements View.OnClickListener {
        private int position;

        /**
         * Captures the position at construction, so a click reports that cell's index.
         */
        DeleteButtonListener(int pos) {
            position = pos;
        }

        public void onClick(View v) {
            if (deleteImageListener != null) {
                deleteImageListener.deleteImage(position);
            }

        }
    }
}
