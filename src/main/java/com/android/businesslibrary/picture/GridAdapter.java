package com.android.businesslibrary.picture;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.businesslibrary.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The photo grid of the submit forms: the chosen photos (local file paths), each with a delete
 * mark, then an "add" cell while fewer than MAX_COUNT are chosen. The form handles a tap on a cell
 * (position == number of photos is the add cell) and the delete mark through DeleteImageListener.
 */
public class GridAdapter extends BaseAdapter {

    /** The most photos a form takes. */
    public static final int MAX_COUNT = 9;

    /**
     * Gets the adapter position of the photo whose delete mark was tapped, which is also its index
     * in the photo list.
     */
    public interface DeleteImageListener {
        void deleteImage(int position);
    }

    private final LayoutInflater inflater;
    private List<String> imgPaths = new ArrayList<String>();
    private final int screenWidth;
    private DeleteImageListener deleteImageListener;

    public GridAdapter(Context context, List<String> imgPaths, int screenWidth) {
        this.inflater = LayoutInflater.from(context);
        if (imgPaths != null) {
            // The list is kept, not copied, so the form's own changes show after
            // notifyDataSetChanged; null keeps an empty list.
            this.imgPaths = imgPaths;
        }
        this.screenWidth = screenWidth;
    }

    /** Shows this list (the form's own list; null is ignored). */
    public void setData(List<String> imgPaths) {
        if (imgPaths != null) {
            this.imgPaths = imgPaths;
            notifyDataSetChanged();
        }
    }

    public void setDeleteImageListener(DeleteImageListener deleteImageListener) {
        this.deleteImageListener = deleteImageListener;
    }

    /**
     * With 3 photos there are 4 cells, the last one "add"; with 9 or more there are exactly 9 and
     * no add cell.
     */
    @Override
    public int getCount() {
        // One cell more than the photos for "add", none once the form is full.
        return imgPaths.size() >= MAX_COUNT ? MAX_COUNT : imgPaths.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // The add cell has no item.
        return position < imgPaths.size() ? imgPaths.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.picture_grid_item, parent, false);
        }
        ImageView image = (ImageView) convertView.findViewById(R.id.picture_grid_image);
        View delete = convertView.findViewById(R.id.picture_grid_delete);
        // 0 means no size could be worked out, and the layout's own size stays.
        int side = cellSide(parent);
        if (side > 0) {
            image.setLayoutParams(new RelativeLayout.LayoutParams(side, side));
        }
        // A recycled cell may still be loading the photo of its old position; cancelling stops
        // that load landing on the add icon or the new photo.
        ImageLoader.getInstance().cancelDisplayTask(image);
        if (position == imgPaths.size()) {
            image.setImageResource(R.mipmap.picture_icon_add);
            delete.setVisibility(View.GONE);
            // A recycled photo cell would otherwise keep its old delete listener.
            delete.setOnClickListener(null);
        } else {
            ImageLoader.getInstance().displayImage("file://" + imgPaths.get(position), image);
            delete.setVisibility(View.VISIBLE);
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (deleteImageListener != null) {
                        deleteImageListener.deleteImage(position);
                    }
                }
            });
        }
        return convertView;
    }

    /** A square cell as wide as a column of the grid (the screen width when it is not laid out yet). */
    private int cellSide(ViewGroup parent) {
        if (!(parent instanceof GridView)) {
            return 0;
        }
        GridView grid = (GridView) parent;
        // Before the grid is laid out getNumColumns may not be positive; 4 columns are assumed
        // then.
        int columns = grid.getNumColumns() > 0 ? grid.getNumColumns() : 4;
        int width = grid.getWidth() > 0 ? grid.getWidth() : screenWidth;
        // E.g. width 1080, padding 20 on each side, spacing 10, 4 columns: inner = 1080 - 40 - 30
        // = 1010, side = 1010 / 4 = 252.
        int inner = width - grid.getPaddingLeft() - grid.getPaddingRight() - grid.getHorizontalSpacing() * (columns - 1);
        return inner > 0 ? inner / columns : 0;
    }
}
