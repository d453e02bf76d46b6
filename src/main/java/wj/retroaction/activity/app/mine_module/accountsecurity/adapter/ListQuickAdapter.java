/*
 * Binds ListItemInfo rows into a settings-style list and also acts as the paint, visibility and
 * margin provider for a horizontal divider decoration. The convert override first applies fields
 * common to every row: label, left image, arrow, circle image, subhead and caption. It then
 * restyles the subhead or right area for a handful of rows picked by their exact left-text label.
 * The divider callbacks read per-item flags through getItem(position), so the same item list
 * drives both row content and divider look.
 */
package wj.retroaction.activity.app.mine_module.accountsecurity.adapter;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.baselibrary.base.BaseApplication;
import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.BaseViewHolder;
import com.android.baselibrary.util.DisplayUtil;
import com.android.baselibrary.util.GlideUtils;
import com.android.baselibrary.util.StringUtils;
import com.android.businesslibrary.bean.ListItemInfo;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

import wj.retroaction.activity.app.minemodule.R;

public class ListQuickAdapter extends BaseQuickAdapter<ListItemInfo> implements FlexibleDividerDecoration.PaintProvider, FlexibleDividerDecoration.VisibilityProvider, HorizontalDividerItemDecoration.MarginProvider {
    /**
     * Overwritten with each item bound in convert, so it always holds the most recently bound row
     * rather than any particular one.
     */
    private ListItemInfo mItem;
     /**
      * Only the three-argument constructor sets this; with the other constructors it stays null
      * and that null is what gets attached to im_circleImage.
      */
     private View.OnClickListener onClickListener;
    /**
     * Uses item_myinfo as the row layout, so that layout must contain every view id that convert
     * looks up.
     */
    public ListQuickAdapter(List<ListItemInfo> data) {
        super(R.layout.item_myinfo, data);
    }
    public ListQuickAdapter(int layoutResId, List<ListItemInfo> data) {
        super(layoutResId, data);
    }
    public ListQuickAdapter(int layoutResId, List<ListItemInfo> data,View.OnClickListener onClickListener) {
        super(layoutResId, data);
        this.onClickListener=onClickListener;
    }



    @Override
    protected void convert(BaseViewHolder helper, ListItemInfo item) {
        mItem = item;
        // Holders are kept out of recycling because the label-specific branches below change
        // colour, background, padding, drawables and click listeners without resetting them, so a
        // reused holder could carry, say, the gender styling into an unrelated row.
        helper.setIsRecyclable(false);
        // A left image of 0 means no resource and falls back to default_head_image. An empty
        // subhead or caption is set to "" and made INVISIBLE, keeping its space, while the images
        // use GONE and collapse.
        helper.setText(R.id.iv_left, item.getLeftText())
          .setImageResource(R.id.im_left, item.getLeftImage()==0? R.mipmap.default_head_image :item.getLeftImage() )
                .setVisible(R.id.rightarrow, item.isShowRightArrow()==true?View.VISIBLE:View.INVISIBLE)
                .setVisible(R.id.im_left, item.isleftimagexxx()==true?View.VISIBLE:View.GONE)
                .setVisible(R.id.im_circleImage, item.isShowRightimage()==true?View.VISIBLE:View.GONE)
                .setVisible(R.id.tv_subhead, StringUtils.isEmpty(item.getSubhead())?View.INVISIBLE:View.VISIBLE)
                .setVisible(R.id.tv_caption, StringUtils.isEmpty(item.getCaption())?View.INVISIBLE:View.VISIBLE)
                .setText(R.id.tv_caption, StringUtils.isEmpty(item.getCaption())?"":item.getCaption())
                .setText(R.id.tv_subhead, StringUtils.isEmpty(item.getSubhead())?"":item.getSubhead())
                .setOnClickListener(R.id.im_circleImage,onClickListener);
        // The right image is always requested as a circular bitmap, with default_head_image used
        // for both placeholder and error, even when im_circleImage was hidden above.
        GlideUtils.getInstance().LoadContextCircleBitmap(mContext, item.getRightImg(), helper.getView(R.id.im_circleImage),
                R.mipmap.default_head_image, R.mipmap.default_head_image,GlideUtils.LOAD_BITMAP);
        // Gender row (性别): "男" gets the male icon on the left of the subhead and the male
        // background, "女" gets the female ones, both in white text. Any other value shows "未设置" in
        // no_rent colour and leaves the drawable null.
        if (item.getLeftText().equals("性别")){
            TextView textViewLeft= (TextView) helper.getView(R.id.tv_subhead);//性别
            textViewLeft.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.white));
            Drawable drawable=null;
            if (item.getSubhead().equals("男")){
              drawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_nan);// 这里获取的drawable
              textViewLeft.setBackgroundResource(R.drawable.shape_conner_bg_gender);//这里设置了背景
            }else if (item.getSubhead().equals("女")){
               drawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_nv);// 这里获取的drawable
                textViewLeft.setBackgroundResource(R.drawable.shape_conner_bg_gender_nv);//这里设置了背景
            }else{
                textViewLeft.setText("未设置");
                textViewLeft.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.no_rent));
                textViewLeft.setVisibility(View.VISIBLE);
            }
            // The padding and centring below run for all three gender cases; passing a null
            // drawable clears any earlier left icon. The 5 is a raw pixel gap, while the padding
            // is converted from dp.
            textViewLeft.setCompoundDrawablePadding(5);//设置icon与text之间的间距
            textViewLeft.setPadding(DisplayUtil.dp2px(mContext,15),DisplayUtil.dp2px(mContext, 5),DisplayUtil.dp2px(mContext,15),DisplayUtil.dp2px(mContext,5));
            textViewLeft.setGravity(Gravity.CENTER);//居中
            textViewLeft.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);//添加到TextView上
        } if (item.getLeftText().equals("生日")) {
            TextView textViewRight = (TextView) helper.getView(R.id.tv_subhead);
            if(item.getSubhead()==null){
                textViewRight.setText("未设置");
                textViewRight.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.no_rent));
                textViewRight.setVisibility(View.VISIBLE);
            }else{
                textViewRight.setText(item.getSubhead());
                textViewRight.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.black_color));
                textViewRight.setVisibility(View.VISIBLE);
            }
        }if (item.getLeftText().equals("服务管家")&&StringUtils.isNotEmpty(item.getSubhead())) {
            TextView tv_subhead = (TextView) helper.getView(R.id.tv_subhead);
            Drawable drawable= ContextCompat.getDrawable(mContext, R.mipmap.phone);// 这里获取的drawable
            tv_subhead.setCompoundDrawablePadding(5);//设置icon与text之间的间距
            tv_subhead.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);//添加到TextView上
            String phoneNum = item.getCaption();
            tv_subhead.setOnClickListener(new ListQuickAdapterPhoneListener(this, phoneNum));
        }if (item.getLeftText().equals("租客认证")) {
            TextView tv_subhead = (TextView) helper.getView(R.id.tv_subhead);
             if(item.getSubhead().equals("已认证")){
                tv_subhead.setTextColor(ContextCompat.getColor(mContext,R.color.gray_renzheng));
            } else if(item.getSubhead().equals("未认证")){
                tv_subhead.setTextColor(ContextCompat.getColor(mContext,R.color.zise_normal));
            }else{
                 tv_subhead.setText("");
             }
        }
        // Messages row (我的消息): the right-hand container is shown only when page equals 1, so page
        // works as an on/off flag here.
        if (item.getLeftText().equals("我的消息")) {
            FrameLayout fl_right_content = (FrameLayout) helper.getView(R.id.fl_right_content);

            if (item.getPage()==1) {
                fl_right_content.setVisibility(View.VISIBLE);
            } else {
                fl_right_content.setVisibility(View.GONE);
            }
        }
    }


    //分割线开始
    @Override
    public int dividerLeftMargin(int position, RecyclerView parent) {
        // Example: the divider under position 1 is indented 50, every other divider 100, and the
        // right margin is always 0.
        return position == 1 ? 50 : 100;
    }

    @Override
    public int dividerRightMargin(int position, RecyclerView parent) {
        return 0;
    }
    /**
     * Both branches use bg_gray; an item flagged for a wide bottom divider gets a stroke of 30
     * instead of 2. A new Paint is built on every call.
     */
    @Override
    public Paint dividerPaint(int position, RecyclerView parent) {
        Paint paint = new Paint();
        if(getItem(position).isShowBottomWideDivider()) {
            paint.setColor( BaseApplication.getInstance().getResources().getColor(R.color.bg_gray));
            paint.setStrokeWidth(30);
        }else{
            paint.setColor( BaseApplication.getInstance().getResources().getColor(R.color.bg_gray));
            paint.setStrokeWidth(2);
        }
        return paint;
    }

    /**
     * Visibility follows each item's own hide flag, so hiding a divider needs no change in the
     * decoration.
     */
    @Override
    public boolean shouldHideDivider(int position, RecyclerView parent) {
        return getItem(position).isHideBottomDivider();
    }
    //分割线结束


}
