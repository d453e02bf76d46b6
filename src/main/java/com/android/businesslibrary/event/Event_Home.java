/*
 * Opens the right screen when a banner, home grid entry, push item or activity page is tapped,
 * choosing the target from a banner type string. Each entry point wraps its Context or Fragment in
 * a WeakReference. It then sends APP_NATIVE to jump2Native, COMMUNITY_ARTICLE to jump2Article, and
 * PAGE_ISZ or PAGE_LINK to WebNormalActivity with the url and a share flag. Unmatched types open
 * nothing. The entry points differ in the extras and query parameters they add, in whether the web
 * page is started from a Fragment for a result, and in one extra subject type that only
 * jumpActionHome handles. jump2Native maps fixed keywords to router routes, and jump2Article uses
 * the last path segment of the url as the article id.
 */
package com.android.businesslibrary.event;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.UserStorage;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.toast.ToastUtil;
import com.android.businesslibrary.LocationManager;
import com.android.businesslibrary.R;
import com.android.businesslibrary.bean.Response_Banner;
import com.android.businesslibrary.share.ShareToThirdPartUtil;
import com.android.businesslibrary.webview.WebNormalActivity;

import java.lang.ref.WeakReference;

public class Event_Home {
    /**
     * Request code that jumpAdBanner passes to startActivityForResult, so the fragment can tell
     * the return from the web page by the value 1000.
     */
    public static final int ACTION_CLICK_AD = 1000;

    public static final String ACTION_CITY_ALL_FLUSH = "ACTION_CITY_ALL_FLUSH";

    public static final String BUBBLE_UP = "BUBBLE_UP";//一键导航

    static UserStorage mUserStorage;

    /**
     * 广告位跳转
     *
     * @param mContext
     * @param item
     */
    public static void jumpActionBanner(Context mContext, Response_Banner.ObjBean item) {
        WeakReference<Context> contextWeakReference = new WeakReference<>(mContext);
        // The banner id is written to the static ShareToThirdPartUtil.mFrom_id before the type is
        // checked, so it is set for every banner, even one that opens nothing, and stays until
        // something overwrites it.
        ShareToThirdPartUtil.mFrom_id = item.getId();
        String banner_type = item.getBanner_type();//广告类型
        String url = item.getUrl();//跳转url
        if ("APP_NATIVE".equals(banner_type)) {
            //"我要找房"首页上的跳转位置
            jump2Native(contextWeakReference.get(), url);
        } else if ("COMMUNITY_ARTICLE".equals(banner_type)) {
            jump2Article(contextWeakReference.get(), url, "fromBanner", "wenzhang_fromBanner");
        } else if ("PAGE_ISZ".equals(banner_type) || "PAGE_LINK".equals(banner_type)) {
            // A null url opens nothing and shows no message.
            if (url != null) {
                // Only article and activity paths get the isapp=android flag, and the separator
                // depends on whether a query already exists: a url ending in /app/article/12
                // becomes /app/article/12?isapp=android, while /app/activity/5?x=1 becomes
                // /app/activity/5?x=1&isapp=android.
                if (url.contains("/app/article/") || url.contains("/app/activity/")) {
                    if (url.contains("?")) {
                        url = url + "&" + "isapp=android";
                    } else {
                        url = url + "?isapp=android";
                    }
                }
                // The web page receives the url, the origin marker fromBanner and show_share_tag
                // set to true.
                Intent intent = new Intent(contextWeakReference.get(), WebNormalActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("from", "fromBanner");
                intent.putExtra("show_share_tag", true);
                contextWeakReference.get().startActivity(intent);
            }
        }
    }

    /**
     * 首页Gridview跳转与热门板块跳转
     *
     * @param mContext
     * @param banner_type
     * @param url
     * @param title
     */
    public static void jumpActionHome(Context mContext, String banner_type, String url, String title) {
        // Unlike jumpActionBanner, this path sets no share id and no from extra, does not add
        // isapp to the url, and passes an empty key and value so the article opens with only its
        // id.
        WeakReference<Context> contextWeakReference = new WeakReference<>(mContext);
        if ("APP_NATIVE".equals(banner_type)) {
            jump2Native(contextWeakReference.get(), url);
        } else if ("COMMUNITY_ARTICLE".equals(banner_type)) {
            jump2Article(contextWeakReference.get(), url, "", "");
        } else if ("PAGE_ISZ".equals(banner_type) || "PAGE_LINK".equals(banner_type)) {
            if (url != null) {
                Intent intent = new Intent(contextWeakReference.get(), WebNormalActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("show_share_tag", true);
                contextWeakReference.get().startActivity(intent);
            }
        } else if ("ISZ_HOUSE_SUBJECT".equals(banner_type)) {
            // For ISZ_HOUSE_SUBJECT the url argument holds an id rather than a link; it and the
            // title are appended as given, without encoding, as the id and title query parameters
            // of the router route.
            RouterUtil.openActivityByRouter(contextWeakReference.get(), "ishangzu://findhouse/house_project_activity?id=" + url + "&title=" + title);
        }
    }


    /**
     * A home advert (article or house article) opens as its banner type says.
     */
    public static void jumpActionHome(Context mContext, Response_Banner.ObjBean item) {
        // Unpacks type, url and title from the banner item and delegates to the four-argument
        // overload, so this path does not set ShareToThirdPartUtil.mFrom_id either.
        jumpActionHome(mContext, item.getBanner_type(), item.getUrl(), item.getTitle());
    }

    /**
     * 推送点击广告位跳转
     *
     * @param mContext
     * @param item
     */
    public static void jumpActionPush(Context mContext, Response_Banner.ObjBean item) {
        // Follows the same routing as jumpActionBanner, but fromPush is the article query key and
        // the web page's from extra; the url gets no isapp flag and no share id is stored.
        WeakReference<Context> contextWeakReference = new WeakReference<>(mContext);
        String banner_type = item.getBanner_type();
        String url = item.getUrl();
        if ("APP_NATIVE".equals(banner_type)) {
            jump2Native(contextWeakReference.get(), url);
        } else if ("COMMUNITY_ARTICLE".equals(banner_type)) {
            //原生及文章
            jump2Article(contextWeakReference.get(), url, "fromPush", "weizhang_fromBanner");
        } else if ("PAGE_ISZ".equals(banner_type) || "PAGE_LINK".equals(banner_type)) {
            if (url != null) {
                Intent intent = new Intent(contextWeakReference.get(), WebNormalActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("from", "fromPush");
                intent.putExtra("show_share_tag", true);
                contextWeakReference.get().startActivity(intent);
            }
        }
    }

    /**
     * 活动页跳转
     *
     * @param fragment
     * @param m_actioncode
     * @param m_url
     */
    public static void jumpAdBanner(Fragment fragment, String m_actioncode, String m_url) {
        // Works from a Fragment: each Context comes from getContext(), and the web page is started
        // with the fragment's startActivityForResult and ACTION_CLICK_AD, so the result is
        // delivered to that fragment.
        WeakReference<Fragment> contextWeakReference = new WeakReference<>(fragment);
        String banner_type = m_actioncode;
        String url = m_url;
        //跳转类型为APP原生
        if ("APP_NATIVE".equals(banner_type)) {
            jump2Native(contextWeakReference.get().getContext(), url);
        } else if ("COMMUNITY_ARTICLE".equals(banner_type)) {
            //原生及文章
            jump2Article(contextWeakReference.get().getContext(), url, "", "");
        } else if ("PAGE_ISZ".equals(banner_type) || "PAGE_LINK".equals(banner_type)) {
            //H5
            if (url != null) {
                Intent intent = new Intent(contextWeakReference.get().getContext(), WebNormalActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("show_share_tag", true);
                contextWeakReference.get().startActivityForResult(intent, Event_Home.ACTION_CLICK_AD);
            }
        }
    }

    /**
     * 广告位跳原生
     *
     * @param mContext
     * @param url
     */
    public static void jump2Native(Context mContext, String url) {
        // The whole url string is matched against fixed keywords, and anything else, including an
        // empty string, opens nothing; a null url is skipped before the switch because switching
        // on a null String throws NullPointerException.
        final WeakReference<Context> contextWeakReference = new WeakReference<>(mContext);
        Context context=contextWeakReference.get();
        if (url != null) {
            switch (url) {
                case "nearbyHouse":
                    //附近房源
                    RouterUtil.openActivityByRouter(mContext, "ishangzu://findhouse/company_list_activity?command=nearby");
                    break;
                case "brandHouse":
                    //品牌房源
                    RouterUtil.openActivityByRouter(context, "ishangzu://findhouse/findhouse_activity?command=0061005");
                    break;
                case "entireHouse":
                    //整租
                    RouterUtil.openActivityByRouter(context, "ishangzu://findhouse/findhouse_activity?command=zhengzu");
                    break;
                case "shareHouse":
                    //合租
                    RouterUtil.openActivityByRouter(context, "ishangzu://findhouse/findhouse_activity?command=hezu");
                    break;
                case "entrust":
                    //委托房源
                    String cityName = LocationManager.getCityNameForAbbr();
                    String urlForCity = "http://m.rental.example/" + cityName + "/app/ownset/";
                    RouterUtil.openActivityByRouter(context, "ishangzu://findhouse/webview_yezhu_activity?url=" + urlForCity);
                    break;
                case "coupon":
                    //优惠券
                    RouterUtil.openActivityByRouter(context, "ishangzu://userinfo/coupon_activity", true);
                    break;
                case "inviteFriends":
                    //邀请好友
                    RouterUtil.openActivityByRouter(context, "ishangzu://userinfo/invite_friend_activity", true);
                    break;
            }
        }
    }

    /**
     * 广告位跳文章
     *
     * @param url
     */
    public static void jump2Article(Context mContext, String url, String paramsKey, String paramsValue) {
        // The article id is the text after the last slash: a url ending in /article/345 gives 345,
        // and a url with no slash is used whole as the id.
        WeakReference<Context> contextWeakReference = new WeakReference<>(mContext);
        if (url != null) {
            String params[] = url.split("/");
            // The array is empty only when the url consists of slashes alone, because split drops
            // trailing empty strings; a trailing slash is otherwise ignored, so a/b/ gives the id
            // b.
            if (params.length > 0) {
                String id = params[params.length - 1];
                if (id != null) {
                    try {
                        // With both key and value present, the key=value pair comes before the id
                        // in the query; if either is empty, only the id is sent.
                        if (StringUtils.isNotEmpty(paramsKey) && StringUtils.isNotEmpty(paramsValue)) {

                            RouterUtil.openActivityByRouter(contextWeakReference.get(), "ishangzu://discover/read_more_activity?" + paramsKey + "=" + paramsValue + "&id=" + id);
                        } else {
                            RouterUtil.openActivityByRouter(contextWeakReference.get(), "ishangzu://discover/read_more_activity?id=" + id);
                        }
                    } catch (Exception e) {
                        // Any exception thrown while routing is caught and shown with the same
                        // error toast used for a url made only of slashes.
                        ToastUtil.showToast("文章加载异常", R.mipmap.icon_tipview_failed);
                    }
                }
            } else {
                ToastUtil.showToast("文章加载异常", R.mipmap.icon_tipview_failed);
            }
        } else {
            // A null url gets a different toast from the malformed-url case.
            ToastUtil.showToast("文章已被删除", R.mipmap.icon_tipview_failed);
        }
    }

}
