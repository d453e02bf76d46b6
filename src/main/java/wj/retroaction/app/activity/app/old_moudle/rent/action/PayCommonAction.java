package wj.retroaction.app.activity.app.old_moudle.rent.action;

import wj.retroaction.app.activity.module.rent2.action.Pay2CommonAction;

/** This copy's pay channels: the rent screens' Alipay and WeChat Pay steps (Pay2CommonAction). */
public class PayCommonAction extends Pay2CommonAction {
}
