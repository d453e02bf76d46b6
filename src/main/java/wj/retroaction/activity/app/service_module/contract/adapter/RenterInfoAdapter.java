/*
 * Renders each RenterInfoBean as a RecyclerView row and also answers the divider decoration's
 * paint, visibility and margin callbacks. convert writes the name and type text, masks the phone
 * and ID number through productXX, loads the avatar with GlideUtils using a placeholder chosen
 * from the gender, and picks the type icon. The divider callbacks depend only on the row position.
 * shouldHideDivider also reads the size of the list kept in data, which the constructor sets to
 * the same list it hands to the base adapter.
 */
package wj.retroaction.activity.app.service_module.contract.adapter;

import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.BaseViewHolder;
import com.android.baselibrary.util.GlideUtils;
import com.android.baselibrary.util.StringUtils;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import wj.retroaction.activity.app.service_module.contract.bean.RenterInfoBean;
import wj.retroaction.activity.app.servicemodule.R;

/**
 * @描述: 租客信息适配器
 */
public class RenterInfoAdapter extends BaseQuickAdapter<RenterInfoBean> implements
        FlexibleDividerDecoration.PaintProvider,
        FlexibleDividerDecoration.VisibilityProvider,
        HorizontalDividerItemDecoration.MarginProvider {
    /**
     * Starts as an empty ArrayList, but the constructor replaces it, so shouldHideDivider sees the
     * size of whatever list the caller passed in.
     */
    List<RenterInfoBean> data = new ArrayList<RenterInfoBean>();
    public RenterInfoAdapter(int layoutResId, List<RenterInfoBean> data) {
        super(layoutResId, data);
        this.data=data;
    }

    @Override
    protected void convert(BaseViewHolder helper, RenterInfoBean item) {
        // Marks the holder as not recyclable, so RecyclerView does not reuse this row's views for
        // another position.
        helper.setIsRecyclable(false);
        // The phone keeps its first 4 and last 3 characters. For "13812345678" the loop runs for
        // i=4..7, writing four stars, which gives "1381****678". The ID number keeps 3 characters
        // at each end.
        helper.setText(R.id.tv_name,item.getName())
                .setText(R.id.tv_phone,"手机号："+productXX(item.getPhone(),4,3))
        .setText(R.id.tv_idcard,"证件号："+productXX(item.getIdcard(),3,3))
        .setText(R.id.tv_leixing,item.getLeixing());
        CircleImageView imageView=(CircleImageView)helper.getView(R.id.iv_avtar);
        ImageView imageView1=(ImageView)helper.getView(R.id.icon_leixing);
        // An empty gender gets the default avatar. A non-empty value other than exactly "MALE" or
        // "FEMALE" triggers no image load at all.
        if (StringUtils.isNotEmpty(item.getGender())){
            if (item.getGender().equals("MALE") ){
                // The male avatar resource is passed for both drawable arguments, and the FEMALE
                // branch does the same with the female one.
                GlideUtils.getInstance().LoadContextBitmap(this.mContext,
                        item.getAvtar(),
                        imageView,
                        R.mipmap.icon_nan_avtar,
                        R.mipmap.icon_nan_avtar,
                        GlideUtils.LOAD_BITMAP);
            }else if (item.getGender().equals("FEMALE") ){
                GlideUtils.getInstance().LoadContextBitmap(this.mContext,
                        item.getAvtar(),
                        imageView,
                        R.mipmap.icon_nv_avtar,
                        R.mipmap.icon_nv_avtar,
                        GlideUtils.LOAD_BITMAP);
            }
        }else {
            GlideUtils.getInstance().LoadContextBitmap(this.mContext,
                    item.getAvtar(),
                    imageView,
                    R.mipmap.icon_default_avtar,
                    R.mipmap.icon_default_avtar,
                    GlideUtils.LOAD_BITMAP);
        }
        // Only the exact text 承租人 selects the chengzuren icon, and every other value gets the
        // ruzhuren icon. leixing must not be null, because equals is called on it.
        if (item.getLeixing().equals("承租人")){
            imageView1.setImageResource(R.mipmap.icon_chengzuren);
        }else {
            imageView1.setImageResource(R.mipmap.icon_ruzhuren);
        }
    }
    @Override
    public int dividerLeftMargin(int position, RecyclerView parent) {
        // Every divider is inset 100 pixels from the left except the one at position 1, which gets
        // 50. The right margin below is always 0.
        int margin = 100;
        if (position == 1) {
            margin = 50;
        }
        return margin;
    }

    @Override
    public int dividerRightMargin(int position, RecyclerView parent) {
        return 0;
    }

    @Override
    public Paint dividerPaint(int position, RecyclerView parent) {
        // Builds a new Paint on each call, in bg_gray with a 2-pixel stroke.
        Paint paint = new Paint();
        paint.setColor(ContextCompat.getColor(mContext, R.color.bg_gray));
        paint.setStrokeWidth(2f);
        return paint;
    }
    @Override
    public boolean shouldHideDivider(int position, RecyclerView parent) {
        // Hides only the divider below the last row. With an empty list the target is -1, which
        // matches no position.
        return position == data.size() -1 ;
    }

    /**
     * Masks temp by keeping start leading and end trailing characters and replacing each character
     * between them with one asterisk. Text that isNotEmpty rejects becomes "".
     */
    private String productXX(String temp, int start, int end) {

        StringBuilder stringBuilder = new StringBuilder();

        if (StringUtils.isNotEmpty(temp)) {
            // Text shorter than start + end comes back unchanged. When the length equals start +
            // end the loop runs zero times, so the result equals the input as well.
            if (temp.length() >= start + end) {
                for (int i = start; i < temp.length() - end; i++) {
                    stringBuilder.append("*");
                }
                String idcardNum = temp.substring(0, start) + stringBuilder.toString() +
                        temp.substring(temp.length() - end, temp.length());
                return idcardNum;
            } else {

                return temp;
            }
        } else {


            return "";

        }
    }
}
