/*
 * Passes eighteen route strings for account, collection, coupon, help, invitation, message,
 * setting and user-profile activities to Routers.map. Each call gets its own new ExtraTypes whose
 * transfer map is set to null and which declares no int or boolean extras, plus null as the third
 * argument. Sixteen routes use the ishangzu scheme under userinfo; the last two use a scheme
 * spelled literally as scheme instead.
 */
package com.github.mzule.activityrouter.router;

import com.android.baselibrary.router.ExtraTypes;
import com.android.baselibrary.router.Routers;

import java.util.Map;

import wj.retroaction.app.activity.mine_module.accountsecurity.page.AccountSecurityActivity;
import wj.retroaction.app.activity.mine_module.collect.page.MyHouseCollectActivity;
import wj.retroaction.app.activity.mine_module.coupon.page.CouponActivity;
import wj.retroaction.app.activity.mine_module.message.page.CommunityActivity;
import wj.retroaction.app.activity.mine_module.message.page.PayOnLineActivity;
import wj.retroaction.app.activity.mine_module.coupon.page.ExpiredCouponActivity;
import wj.retroaction.app.activity.mine_module.help_center.page.HelpActivity;
import wj.retroaction.app.activity.mine_module.help_center.page.SubmitSuggestionSuccessActivity;
import wj.retroaction.app.activity.mine_module.invitefriend.page.InviteFriendActivity;
import wj.retroaction.app.activity.mine_module.message.page.ArticleNotificationActivity;
import wj.retroaction.app.activity.mine_module.message.page.MyMessageActivity;
import wj.retroaction.app.activity.mine_module.message.page.RecommendActivity;
import wj.retroaction.app.activity.mine_module.message.page.ServiceNotificationActivity;
import wj.retroaction.app.activity.mine_module.setting.page.MoreSettingActivity;
import wj.retroaction.app.activity.mine_module.userinfo.page.ProfessionalTypeActivity;
import wj.retroaction.app.activity.mine_module.userinfo.page.RenterAuthActivity;
import wj.retroaction.app.activity.mine_module.userinfo.page.UserInfoActivity;
import wj.retroaction.app.activity.mine_module.userinfo.page.UserInterestsActivity;

public final class RouterMapping_mine_module {

    /**
     * The calls run in the order listed. Calling map again repeats every Routers.map call, since
     * nothing records that the routes were already passed.
     */
    public static final void map() {
        // temp is declared as a string-to-string map but only ever holds null here, so it carries
        // no transfer entries into any ExtraTypes.
        Map<String, String> temp;
        ExtraTypes extraTypes;
        // activities
        temp = null;
        // Building a new ExtraTypes before each route means any setIntExtra or setBooleanExtra
        // later added for one route touches only that route's object.
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(temp);
        Routers.map("ishangzu://userinfo/account_security_activity", AccountSecurityActivity.class, null, extraTypes);
        temp = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(temp);
        Routers.map("ishangzu://userinfo/house_collect_activity", MyHouseCollectActivity.class, null, extraTypes);
        temp = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(temp);
        Routers.map("ishangzu://userinfo/coupon_activity", CouponActivity.class, null, extraTypes);
        temp = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(temp);
        // The expired-coupon route binds a different class from the coupon route above, though
        // both classes come from the same coupon package.
        Routers.map("ishangzu://userinfo/expired_coupon_activity", ExpiredCouponActivity.class, null, extraTypes);
        temp = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(temp);
        Routers.map("ishangzu://userinfo/help_activity", HelpActivity.class, null, extraTypes);
        temp = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(temp);
        Routers.map("ishangzu://userinfo/submit_suggestion_success_activity", SubmitSuggestionSuccessActivity.class, null, extraTypes);
        temp = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(temp);
        Routers.map("ishangzu://userinfo/invite_friend_activity", InviteFriendActivity.class, null, extraTypes);
        temp = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(temp);
        Routers.map("ishangzu://userinfo/article_notification_activity", ArticleNotificationActivity.class, null, extraTypes);
        temp = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(temp);
        Routers.map("ishangzu://userinfo/my_message_activity", MyMessageActivity.class, null, extraTypes);
        temp = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(temp);
        Routers.map("ishangzu://userinfo/recommend_activity", RecommendActivity.class, null, extraTypes);
        temp = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(temp);
        Routers.map("ishangzu://userinfo/service_notification_activity", ServiceNotificationActivity.class, null, extraTypes);
        temp = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(temp);
        Routers.map("ishangzu://userinfo/more_setting_activity", MoreSettingActivity.class, null, extraTypes);
        temp = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(temp);
        Routers.map("ishangzu://userinfo/professional_type_activity", ProfessionalTypeActivity.class, null, extraTypes);
        temp = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(temp);
        Routers.map("ishangzu://userinfo/renter_auth_activity", RenterAuthActivity.class, null, extraTypes);
        temp = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(temp);
        // The profile screen's path is userinfo_activity, so with the userinfo segment before it
        // the full string contains that word twice.
        Routers.map("ishangzu://userinfo/userinfo_activity", UserInfoActivity.class, null, extraTypes);
        temp = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(temp);
        // interests_activity maps to UserInterestsActivity; route names here do not always repeat
        // the class name, so link by the string shown, not by the class.
        Routers.map("ishangzu://userinfo/interests_activity", UserInterestsActivity.class, null, extraTypes);
        temp = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(temp);
        Routers.map("scheme://userinfo/pay_online_activity", PayOnLineActivity.class, null, extraTypes);
        temp = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(temp);
        // This class is imported from the message package, as PayOnLineActivity above is, although
        // their paths read community_activity and pay_online_activity.
        Routers.map("scheme://userinfo/community_activity", CommunityActivity.class, null, extraTypes);
    }
}
