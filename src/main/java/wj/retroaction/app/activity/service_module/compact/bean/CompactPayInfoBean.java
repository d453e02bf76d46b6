/*
 * Groups a contract's payment items under one business type, with a getter and setter for each of
 * the two fields.
 */
package wj.retroaction.app.activity.service_module.compact.bean;

import java.util.List;

/**
 * The payment items of one business type (rent, deposit, services...) of a contract.
 */
public class CompactPayInfoBean {

    private String businessTypeDesc;
    /**
     * Null until set, so a reader must allow for a missing list.
     */
    private List<CompactPayinfoItemBean> accountInfo;

    public String getBusinessTypeDesc() {
        return businessTypeDesc;
    }

    public void setBusinessTypeDesc(String businessTypeDesc) {
        this.businessTypeDesc = businessTypeDesc;
    }

    public List<CompactPayinfoItemBean> getAccountInfo() {
        return accountInfo;
    }

    public void setAccountInfo(List<CompactPayinfoItemBean> accountInfo) {
        this.accountInfo = accountInfo;
    }
}
