/*
 * Builds the public API calls (verification codes and the novice pack) on top of a
 * Retrofit-generated PublicApi. Each method starts from RequestHelper.getHttpRequestMap, adds its
 * own fields, and returns an Observable that subscribes on the IO scheduler. Choosing the
 * observing thread is left to the caller.
 */
package com.android.baselibrary.publicrequest;

import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.networkhelper.retrofit.RequestHelper;
import com.android.baselibrary.widget.bean.NovicePacksBean;

import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * 公共请求：验证码，新手额
 */
public class PublicService {
    private PublicApi mPublicApi;

    private RequestHelper mRequestHelper;


    public PublicService(RequestHelper requestHelper,Retrofit retrofit){
        mRequestHelper=requestHelper;
        // Retrofit creates the PublicApi implementation once, here, and every method reuses it.
        mPublicApi =retrofit.create(PublicApi.class);

    }

    /**
     * 短信验证码
     *
     * @param phone 手机号
     * @param type  验证码类型
     * @return
     */
    public Observable<BaseBean> getVaildateCode(String phone,String type){
        // phone and type are added to whatever map getHttpRequestMap returns, overwriting any
        // existing keys with those names.
        Map<String, String> params= mRequestHelper.getHttpRequestMap();
        params.put("phone",phone);
        params.put("type",type);

        // subscribeOn makes the HTTP call run on the IO scheduler when the Observable is
        // subscribed.
        return mPublicApi.getVaildateCode(params).subscribeOn(Schedulers.io());
    }


    /**
     * 快捷登录 短信验证码
     * api/common/0116
     *
     * @param phone 手机号
     * @param type  验证码类型
     * @return
     */
    public Observable<BaseBean> getVaildateCodeForQuick(String phone,String type){
        Map<String, String> params= mRequestHelper.getHttpRequestMap();
        params.put("phone",phone);
        params.put("type",type);
        return mPublicApi.getVaildateCodeForQuick(params).subscribeOn(Schedulers.io());
    }

    /**
     * 获取新手额
     * app_api_cheap/api/coupon_8
     * @return
     */
    public Observable<NovicePacksBean> getNovicePackService() {
        Map<String, String> params= mRequestHelper.getHttpRequestMap();
        // Sends only the common parameters from RequestHelper.
        return mPublicApi.getNovicePackApi(params).subscribeOn(Schedulers.io());
    }
}
