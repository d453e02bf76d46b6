package com.android.baselibrary.publicrequest;

import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.widget.bean.NovicePacksBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 公共接口
 */

public interface PublicApi {

    /**
     * 获取验证码
     * @param params
     * @return
     */

    @FormUrlEncoded
    @POST("api/common/0102")
    Observable<BaseBean> getVaildateCode(@FieldMap() Map<String, String> params);

    /**
     * 快捷登录获取短信验证码
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/common/0116")
    Observable<BaseBean> getVaildateCodeForQuick(@FieldMap() Map<String, String> params);

    /**
     * 获取新手额
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app_api_cheap/api/coupon_8")
    Observable<NovicePacksBean> getNovicePackApi(@FieldMap() Map<String, String> params);

}
