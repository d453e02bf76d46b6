/*
 * Binds FindHouseDataBean rows into a list item, building the address, the room summary, the
 * rent-type labels, a two-size price and a location line. It also supplies the divider margins,
 * paint and visibility for a flexible RecyclerView divider. convert first branches on rentType
 * (SHARE or anything else) for the text, then on cmdFlag for the location line and the image URL
 * suffix. Neither setter notifies the adapter, so new cmdFlag or type values only show on rows
 * bound afterwards.
 */
package wj.retroaction.activity.app.findhouse_module.adapter;

import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;

import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.BaseViewHolder;
import com.android.baselibrary.util.DisplayUtil;
import com.android.baselibrary.util.GlideUtils;
import com.android.baselibrary.util.StringUtils;
import com.android.businesslibrary.bean.findhouse.FindHouseDataBean;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import wj.retroaction.activity.app.findhousemodule.R;

public class FindHouseAdapter extends BaseQuickAdapter<FindHouseDataBean> implements FlexibleDividerDecoration.PaintProvider,FlexibleDividerDecoration.VisibilityProvider,HorizontalDividerItemDecoration.MarginProvider {
    /**
     * Only the layout-id constructor points this at the adapter's list; with the other two
     * constructors it stays a separate empty list.
     */
    List<FindHouseDataBean> data = new ArrayList<>();
    /**
     * Chooses the location line and image suffix in convert. The values 200, 100 and 110 have
     * their own cases, while the initial 0 and any other value fall to the default case.
     */
    private int cmdFlag = 0;
    /**
     * Read only when cmdFlag is 110, where 0 to 3 pick walking, riding, bus or driving time; the
     * initial -1 matches none of them.
     */
    private int type = -1;
    public FindHouseAdapter(int layoutResId, List<FindHouseDataBean> data) {
        super(layoutResId, data);
        this.data = data;

    }

    public FindHouseAdapter(View contentView, List<FindHouseDataBean> data) {
        super(contentView, data);
    }

    public FindHouseAdapter(List<FindHouseDataBean> data) {
        super(data);
    }

    public void setCmdFlag(int cmdFlag) {
        this.cmdFlag = cmdFlag;
    }
    public void setType(int type) {
        this.type = type;
    }
    @Override
    protected void convert(BaseViewHolder helper, FindHouseDataBean item) {
        // rentType is compared against the exact literal, so every other value, including NORMAL,
        // takes the else branch.
        if(item.getRentType().equals("SHARE")){//合租
            helper.setText(R.id.tv_house_address,item.getPremName()+" · 房间"+item.getRoomNum()+" · "+item.getSize())
                    .setText(R.id.tv_house_rent,priceFormat(item.getPrice()));
            helper.setText(R.id.tv_house_leixing,"合租");
            // The second label shows only when apartmentType is non-empty. MANAGE and BRAND get
            // their own texts, and any other non-empty value shows the label without setting its
            // text here.
            if(StringUtils.isNotEmpty(item.getApartmentType())){
                helper.setVisible(R.id.tv_house_leixing2,true);
                if(StringUtils.isNotEmpty(item.getApartmentType())&&item.getApartmentType().equals("MANAGE")){
                    helper.setText(R.id.tv_house_leixing2,"服务公寓");
                }else if(StringUtils.isNotEmpty(item.getApartmentType())&&item.getApartmentType().equals("BRAND")){
                    helper.setText(R.id.tv_house_leixing2,"品牌公寓");
                }
            }else{
                helper.setVisible(R.id.tv_house_leixing2,false);
            }
            // Example with rooms 2, hall 1, toilet 1, totalSize 80㎡, direction S and fitmenType F:
            // "2室1厅1卫  | 80㎡ | S | F". filterNull drops any empty part together with its
            // separator.
            if(StringUtils.isNotEmpty(item.getFitmenType())){
                helper.setText(R.id.tv_house_desc,item.getRooms()+"室"+item.getHall()+"厅"+item.getToilet()+"卫"+"  | "+filterNull(item.getTotalSize())+filterNull(item.getDirection())+item.getFitmenType());
            }else{
                // Without a fitmenType, size and direction are joined with fixed separators rather
                // than through filterNull, so an empty part still leaves its separator.
                helper.setText(R.id.tv_house_desc,item.getRooms()+"室"+item.getHall()+"厅"+item.getToilet()+"卫"+"  | "+item.getTotalSize()+" | "+item.getDirection());
            }


        }else{//整租
            // The whole-rent branch sets the shared fields first; tv_house_desc and the second
            // label are then set again below according to rentType.
            helper.setVisible(R.id.tv_house_leixing2,true);
            helper.setText(R.id.tv_house_address,item.getPremName())
                    .setText(R.id.tv_house_desc,item.getRoom()+"室"+item.getHall()+"厅"+(item.getToilet())+"卫"+"  | "+filterNull(item.getTotalSize())+filterNull(item.getDirection())+item.getFitmenType())
                    .setText(R.id.tv_house_rent,priceFormat(item.getPrice()));
            helper.setText(R.id.tv_house_leixing,"整租");

            // NORMAL rows hide the second label. Every other non-SHARE rentType follows the same
            // apartmentType labelling as the shared branch.
            if(item.getRentType().equals("NORMAL")){
                helper.setText(R.id.tv_house_desc,item.getRooms()+"室"+item.getHall()+"厅"+(item.getToilet())+"卫"+"  | "+filterNull(item.getTotalSize())+filterNull(item.getDirection())+item.getFitmenType());
                helper.setVisible(R.id.tv_house_leixing2,false);
            }else{
                if(StringUtils.isNotEmpty(item.getApartmentType())){
                    helper.setVisible(R.id.tv_house_leixing2,true);
                    if(StringUtils.isNotEmpty(item.getApartmentType())&&item.getApartmentType().equals("MANAGE")){
                        helper.setText(R.id.tv_house_leixing2,"服务公寓");
                    }else if(StringUtils.isNotEmpty(item.getApartmentType())&&item.getApartmentType().equals("BRAND")){
                        helper.setText(R.id.tv_house_leixing2,"品牌公寓");
                    }
                }else{
                    helper.setVisible(R.id.tv_house_leixing2,false);
                }
                if(StringUtils.isNotEmpty(item.getFitmenType())){
                    helper.setText(R.id.tv_house_desc,item.getRooms()+"室"+item.getHall()+"厅"+(item.getToilet())+"卫"+"  | "+filterNull(item.getTotalSize())+filterNull(item.getDirection())+item.getFitmenType());
                }else{
                    helper.setText(R.id.tv_house_desc,item.getRooms()+"室"+item.getHall()+"厅"+(item.getToilet())+"卫"+"  | "+filterNull(item.getTotalSize())+filterNull(item.getDirection())+item.getFitmenType());
                }
            }



        }



            ImageView iv_image = (ImageView) helper.convertView.findViewById(R.id.iv_image);
        switch (cmdFlag) {

            case 200:
                // Case 200 writes district and business circle into tv_weizhi rather than
                // tv_location, and appends a different suffix to the image URL than the other
                // cases do.
                helper.setText(R.id.tv_weizhi,item.getDistrictName()+"-"+item.getBizCircleName());
                GlideUtils.getInstance().LoadContextBitmap(mContext,item.getIndexImg()+ "@1000w_800h_100Q",iv_image,
                        R.mipmap.default_liebiao_image,R.mipmap.default_liebiao_image, GlideUtils.LOAD_BITMAP);
                break;

            case 100:
                // Case 100 builds the distance line by putting 距离≈ before the dist value and km
                // after it.
                helper.setText(R.id.tv_location, StringUtils.filterNull("距离≈"+ StringUtils.filterNull(item.getDist()))+"km");
                GlideUtils.getInstance().LoadContextBitmap(mContext,item.getIndexImg()+ "@500w_400h_100Q",iv_image,
                        R.mipmap.default_liebiao_image,R.mipmap.default_liebiao_image, GlideUtils.LOAD_BITMAP);
                break;


            case 110:

                // type picks which travel-time getter fills tv_location, each followed by 分钟. A
                // type outside 0 to 3 leaves tv_location untouched for this row, while the image
                // is still loaded below.
                switch (type) {
                    case 0:
                        helper.setText(R.id.tv_location, StringUtils.filterNull("步行≈"+ StringUtils.filterNull(item.getWalkUseTime()))+"分钟");

                        break;
                    case 1:
                        helper.setText(R.id.tv_location, StringUtils.filterNull("骑车≈"+ StringUtils.filterNull(item.getRidingUseTime()))+"分钟");

                        break;
                    case 2:
                        helper.setText(R.id.tv_location, StringUtils.filterNull("公交≈" + StringUtils.filterNull(item.getBusUseTime()))+"分钟");

                        break;
                    case 3:
                        helper.setText(R.id.tv_location, StringUtils.filterNull("驾车≈" + StringUtils.filterNull(item.getDriveUseTime()))+"分钟");

                        break;

                }

                GlideUtils.getInstance().LoadContextBitmap(mContext,item.getIndexImg()+ "@500w_400h_100Q",iv_image,
                R.mipmap.default_liebiao_image,R.mipmap.default_liebiao_image, GlideUtils.LOAD_BITMAP);
            break;
            // Reached for cmdFlag 0 and any unlisted value; tv_location gets district and business
            // circle, each passed through StringUtils.filterNull, joined by a slash.
            default:
                helper.setText(R.id.tv_location, StringUtils.filterNull(item.getDistrictName())+"/"+ StringUtils.filterNull(item.getBizCircleName()));
                GlideUtils.getInstance().LoadContextBitmap(mContext,item.getIndexImg()+ "@500w_400h_100Q",iv_image,
                        R.mipmap.default_liebiao_image,R.mipmap.default_liebiao_image, GlideUtils.LOAD_BITMAP);
                break;
        }

    }

    @Override
    public int dividerLeftMargin(int position, RecyclerView parent) {
        // Every divider gets a fixed left inset of 40 and, below, no right inset.
        return 40;
    }

    @Override
    public int dividerRightMargin(int position, RecyclerView parent) {

        return 0;
    }

    @Override
    public Paint dividerPaint(int position, RecyclerView parent) {
        Paint paint = new Paint();

        // mContext comes from the base adapter; while it is null the Paint keeps its default
        // colour.
        if(mContext != null){
            paint.setColor(ContextCompat.getColor(mContext, R.color.fenggexian_2));
        }
        paint.setStrokeWidth(2);

        return paint;
    }

    @Override
    public boolean shouldHideDivider(int position, RecyclerView parent) {
        // With 5 rows only position 4 hides its divider. After the other constructors data has
        // size 0, the comparison is against -1, and no divider is hidden.
        return position==data.size()-1;
    }


    /**
     *  处理字段为空时  转为 ""  不为空时，加空格和 |
     */
    private String filterNull(String string){

        // Example: "80㎡" becomes "80㎡ | " and empty text becomes "", so chained calls leave no
        // separator for missing fields.
        return StringUtils.isEmpty(string)?"":(string+" | ");
    }


    /**
     * The rent text is price plus " 元/月". The whole string gets 16sp, and the part from
     * price.length()+1 to the end is also covered by a later 10sp span. For price 3000 the text
     * "3000 元/月" has length 9: indices 0 to 4, the digits and the space, carry only 16sp, and 5 to
     * 8, the unit, carry the 10sp span too.
     */
    private SpannableString priceFormat(String price){
        String tempPrice=price+" 元/月";

        SpannableString styledText = new SpannableString(tempPrice);

        // AbsoluteSizeSpan with an int takes pixels, so sp2px converts each size for the current
        // display.
        styledText.setSpan(new AbsoluteSizeSpan(DisplayUtil.sp2px(mContext,16)), 0, tempPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        styledText.setSpan(new AbsoluteSizeSpan(DisplayUtil.sp2px(mContext,10)), price.length()+1, tempPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return styledText;
    }

}
