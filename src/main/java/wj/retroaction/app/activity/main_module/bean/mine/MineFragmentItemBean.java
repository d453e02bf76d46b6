package wj.retroaction.app.activity.main_module.bean.mine;

import android.view.View;

/**
 * One entry of a grid on the mine tab: its icon and text, and up to two views shown beside them
 * (view_text, then view, which replaces it: a red point or a "new" tag), or none.
 */
public class MineFragmentItemBean {
    private int imageId;
    private String text;
    private View view_text;
    private View view;

    /**
     * The three-argument form leaves view null, so only view_text is shown beside this entry.
     */
    public MineFragmentItemBean(int imageId, String text, View view_text) {
        this(imageId, text, view_text, null);
    }

    public MineFragmentItemBean(int imageId, String text, View view_text, View view) {
        this.imageId = imageId;
        this.text = text;
        this.view_text = view_text;
        this.view = view;
    }

    public int getImageId() {
        return imageId;
    }

    public String getText() {
        return text;
    }

    public View getView_text() {
        return view_text;
    }

    public View getView() {
        return view;
    }
}
