package wj.retroaction.app.activity.utils;

import android.widget.GridView;

/** The width of one cell of a grid: its width less padding and spacing, shared by its columns. */
public class GridViewItemUtil {

    public static int getItemWidth(GridView grid) {
        // At least one column, so the division below never divides by zero or a negative count.
        int columns = Math.max(1, grid.getNumColumns());
        // Before layout the grid's width is 0, so the screen width is used in its place.
        int width = grid.getWidth() > 0 ? grid.getWidth() : grid.getResources().getDisplayMetrics().widthPixels;
        int free = width - grid.getPaddingLeft() - grid.getPaddingRight() - grid.getHorizontalSpacing() * (columns - 1);
        // With width 1080, no padding, spacing 10 and 3 columns: (1080 - 20) / 3 = 353.
        return free / columns;
    }
}
