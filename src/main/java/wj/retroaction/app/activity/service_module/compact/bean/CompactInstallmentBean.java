/*
 * Holds two amount strings and a list of plan items, each read and written through plain accessors
 * with no checks.
 */
package wj.retroaction.app.activity.service_module.compact.bean;

import com.android.baselibrary.base.BaseBean;

import java.util.List;

public class CompactInstallmentBean extends BaseBean {

    /**
     * The amounts are Strings, not numbers, so any sum or comparison needs the caller to parse
     * them first; each is null when unset.
     */
    private String hasPayPrincipalInterest;
    private String notPayPrincipalInterest;
    /**
     * The setter stores the caller's list itself, so later changes to that list show through
     * getRepaymentPlan.
     */
    private List<CompactInstallmentItemBean> repaymentPlan;

    public String getHasPayPrincipalInterest() {
        return hasPayPrincipalInterest;
    }

    public void setHasPayPrincipalInterest(String hasPayPrincipalInterest) {
        this.hasPayPrincipalInterest = hasPayPrincipalInterest;
    }

    public String getNotPayPrincipalInterest() {
        return notPayPrincipalInterest;
    }

    public void setNotPayPrincipalInterest(String notPayPrincipalInterest) {
        this.notPayPrincipalInterest = notPayPrincipalInterest;
    }

    public List<CompactInstallmentItemBean> getRepaymentPlan() {
        return repaymentPlan;
    }

    public void setRepaymentPlan(List<CompactInstallmentItemBean> repaymentPlan) {
        this.repaymentPlan = repaymentPlan;
    }
}
