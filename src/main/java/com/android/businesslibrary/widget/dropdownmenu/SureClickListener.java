/*
 * Click handler for the confirm button of FindHouseMoreLayout2. Each click is wrapped in an
 * AspectJ join point and a SureClickClosure and passed to the around advice of
 * AllClickSingleAspect; onClickAroundBody runs only when that advice proceeds the closure. The
 * body reads each group's key from the layout's mSelectTagMap, writes the matching tag index (or
 * -1) into the layout's mLast*Postion fields and hands the map to the layout's OnSelectListener.
 * It then sends the chosen labels as a statistics action.
 */
package com.android.businesslibrary.widget.dropdownmenu;

import android.view.View;

import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Description:确认筛选条件
 */
class SureClickListener implements View.OnClickListener {
    /**
     * The body reads this layout's map and listener and writes its position fields through
     * package-private access.
     */
    final FindHouseMoreLayout2 layout;
    /**
     * Set once by the static initializer; makeJP in onClick uses it for every click.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("FindHouseMoreLayout2.java", SureClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.android.businesslibrary.widget.dropdownmenu.FindHouseMoreLayout2$2", "android.view.View", "v", "", "void"), 104);
    }

    SureClickListener(FindHouseMoreLayout2 layout2) {
        this.layout = layout2;
    }

    /**
     * Worked example: the map {rentalType=SHARE, roomNumHigher=5} gives LeiXing 1, HuXing 4,
     * ZhuangXiu -1 and Apartment -1, and sends the action text "合租,,五室及以上".
     */
    static final void onClickAroundBody(SureClickListener sureClickListener, View view, JoinPoint joinPoint) {
        if (sureClickListener.layout.mOnSelectListener != null) {
            // These default to empty, so a group with no choice leaves an empty slot between the
            // commas of the action text.
            String leixingStr = "";
            String fitment = "";
            String orientation = "";
       /*
        * 组装 租住类型
        */
            String room_entire = sureClickListener.layout.mSelectTagMap.get("rentalType");
            if (room_entire != null) {
                if (room_entire.equals("SHARE")) {
                    leixingStr = "合租";
                    sureClickListener.layout.mLastLeiXingPostion = 1;
                } else if (room_entire.equals("ENTIRE")) {
                    sureClickListener.layout.mLastLeiXingPostion = 0;
                    leixingStr = "整租";
                }
            } else {
                // No rentalType entry means no rental choice, so the stored index is -1.
                sureClickListener.layout.mLastLeiXingPostion = -1;
            }
         /*
          * 组装 户型
          */
            String roomNum = sureClickListener.layout.mSelectTagMap.get("roomNum");
            if (roomNum != null) {
                if (roomNum.equals("1")) {
                    sureClickListener.layout.mLastHuXingPostion = 0;
                    orientation = "一室";
                } else if (roomNum.equals("2")) {
                    sureClickListener.layout.mLastHuXingPostion = 1;
                    orientation = "二室";
                } else if (roomNum.equals("3")) {
                    sureClickListener.layout.mLastHuXingPostion = 2;
                    orientation = "三室";
                } else if (roomNum.equals("4")) {
                    sureClickListener.layout.mLastHuXingPostion = 3;
                    orientation = "四室";
                }
            }
            // Checked after roomNum, so either key can set the room position; the layout's
            // listener keeps at most one of the two.
            String roomNumHigher = sureClickListener.layout.mSelectTagMap.get("roomNumHigher");
            if (roomNumHigher != null&&roomNumHigher.equals("5")){
                sureClickListener.layout. mLastHuXingPostion = 4;
                orientation = "五室及以上";
            }
            // The room position becomes -1 only when both room keys are absent.
            if (roomNum==null&&roomNumHigher==null){
                sureClickListener.layout. mLastHuXingPostion = -1;
            }
        /*
         * 拼接 装修方式
         */
            String tags = sureClickListener.layout.mSelectTagMap.get("tags");
            if (tags != null) {
                if (tags.equals("TOILET")) {
                    sureClickListener.layout.mLastZhuangXiuPostion = 0;
                    fitment = "独卫";
                } else if (tags.equals("BALCONY")) {
                    sureClickListener.layout.mLastZhuangXiuPostion = 1;
                    fitment = "带阳台";
                } else if ("SMART_KEY".equals(tags)){
                    sureClickListener.layout.mLastZhuangXiuPostion = 2;
                    fitment = "智能锁";
                } else if ("HAVE_ELEVATOR".equals(tags)){
                    sureClickListener.layout.mLastZhuangXiuPostion = 3;
                   fitment = "有电梯";
               }
            }
            String direction = sureClickListener.layout.mSelectTagMap.get("direction");
            // The feature listener keeps only one of tags or direction, so this branch and the
            // tags branch above do not both apply from the layout's own taps.
            if (direction!=null&&direction.equals("SOURTH")){
               sureClickListener.layout.mLastZhuangXiuPostion = 4;
                fitment = "朝南";
            }
            if (direction==null&&tags==null){
                sureClickListener.layout.mLastZhuangXiuPostion=-1;
            }
        /*
         * 公寓类型
         */
            String aparmentType = sureClickListener.layout.mSelectTagMap.get("apartmentType");
            // Apartment type sets only its position; it does not appear in the action text.
            if (aparmentType != null) {
                if (aparmentType.equals("BRAND")) {
                    sureClickListener.layout. mLastApartmentPostion = 0;
                } else if (aparmentType.equals("MANAGE")) {
                    sureClickListener.layout.mLastApartmentPostion = 1;
                }
            } else {
                sureClickListener.layout.mLastApartmentPostion = -1;
            }
            // Passes the live map, so later taps change what the receiver holds unless it copies
            // it.
            sureClickListener.layout.mOnSelectListener.getValue(sureClickListener.layout.mSelectTagMap);
            // The action text order is rental type, feature, room count, separated by commas.
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "HouseList_MoreSelect_click", (leixingStr + ",") + (fitment + ",") + orientation);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // A fresh join point per click carries this listener and the clicked view.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            Object[] state = new Object[]{this, v, joinPoint};
            // The closure's state must be ordered listener, view, join point to match the casts in
            // SureClickClosure.run.
            aspect.aroundSingleClick(new SureClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Passes any Throwable from the advice on unchanged, checked ones included.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable unchanged, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
