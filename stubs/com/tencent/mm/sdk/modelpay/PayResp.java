/*
 * Stand-in for the old WeChat SDK's PayResp (WeChat Pay can't be had here): a payment answer
 * (type 5). Only a test makes one, through StandInWXAPI.nextResp.
 */
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseResp;

public class PayResp extends BaseResp {
    public String prepayId;
    public String returnKey;

    @Override
    public int getType() {
        return 5;
    }
}
