/*
 * Stand-in for the WeChat OpenSDK's PayResp (WeChat Pay can't be had here): a payment answer
 * (type 5). Only a test makes one, through StandInWXAPI.nextResp.
 */
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class PayResp extends BaseResp {
    public String prepayId;
    public String returnKey;

    @Override
    public int getType() {
        return 5;
    }
}
