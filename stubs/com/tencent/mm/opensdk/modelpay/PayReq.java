/*
 * Stand-in for the WeChat OpenSDK's PayReq (WeChat Pay can't be had here): the order the app
 * hands to IWXAPI.sendReq; sending it pays nothing.
 */
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
    public String extData;

    @Override
    public int getType() {
        return 5;
    }
}
