/*
 * Registers the service module's pages with the shared Routers table by pairing each fixed URL
 * string with the Activity class it should open. The single static map() method holds one
 * brace-delimited block per route. Each block builds a new ExtraTypes and gives it a null transfer
 * map. It may also name integer parameters, then passes the settings with the URL and class to
 * Routers.map. Nothing is stored in this class itself, so these entries reach Routers only when
 * map() is called.
 */
package com.github.mzule.activityrouter.router;

import com.android.baselibrary.router.ExtraTypes;
import com.android.baselibrary.router.Routers;

import java.util.Map;

import wj.retroaction.app.activity.service_module.clean.page.CleanOrderDetailActivity;
import wj.retroaction.app.activity.service_module.clean.page.CleanQueryActivity;
import wj.retroaction.app.activity.service_module.compact.page.CompactApplyDetailActivity;
import wj.retroaction.app.activity.service_module.compact.page.CompactCancelReasonActivity;
import wj.retroaction.app.activity.service_module.compact.page.CompactDetailActivity;
import wj.retroaction.app.activity.service_module.compact.page.CompactDetailHistoryActivity;
import wj.retroaction.app.activity.service_module.compact.page.CompactHistoryViewRecordActivity;
import wj.retroaction.app.activity.service_module.compact.page.CompactInstallmentActivity;
import wj.retroaction.app.activity.service_module.compact.page.CompactManageActivity;
import wj.retroaction.app.activity.service_module.compact.page.CompactPDFActivity;
import wj.retroaction.app.activity.service_module.compact.page.CompactPayInfoActivity;
import wj.retroaction.app.activity.service_module.compact.page.CompactRenewActivity;
import wj.retroaction.app.activity.service_module.compact.page.CompactSendPDFActivity;
import wj.retroaction.app.activity.service_module.compact.page.CompactSubletActivity;
import wj.retroaction.app.activity.service_module.compact.page.CompactSubletPDFActivity;
import wj.retroaction.app.activity.service_module.compact.page.CompactSubmitActivity;
import wj.retroaction.app.activity.service_module.compact.page.CompactSuccessActivity;
import wj.retroaction.app.activity.service_module.compact.page.CompactSurrenderActivity;
import wj.retroaction.app.activity.service_module.compact.page.CompactSurrenderReasonActivity;
import wj.retroaction.app.activity.service_module.compact.page.ContractNoticeActivity;
import wj.retroaction.app.activity.service_module.complaint.page.ComplaintDetailAddressActivity;
import wj.retroaction.app.activity.service_module.complaint.page.ComplaintHomeActivity;
import wj.retroaction.app.activity.service_module.complaint.page.ComplaintOrderDetailActivity;
import wj.retroaction.app.activity.service_module.complaint.page.ComplaintOrderListActivity;
import wj.retroaction.app.activity.service_module.complaint.page.ComplaintSearchAddressActivity;
import wj.retroaction.app.activity.service_module.complaint.page.ComplaintSelectAddressActivity;
import wj.retroaction.app.activity.service_module.complaint.page.ComplaintSubmitActivity;
import wj.retroaction.app.activity.service_module.complaint.page.ComplaintSuccessActivity;
import wj.retroaction.app.activity.service_module.housekeeper.page.MyHousekeeperActivity;
import wj.retroaction.app.activity.service_module.lock.page.LockManageActivity;
import wj.retroaction.app.activity.service_module.lock.page.ResetLockPasswordActivity;
import wj.retroaction.app.activity.service_module.pay.page.PayConfirmActivity;
import wj.retroaction.app.activity.service_module.pay.page.PayManageActivity;
import wj.retroaction.app.activity.service_module.pay.page.PayOrderActivity;
import wj.retroaction.app.activity.service_module.pay.page.PayOrderDetailsActivity;
import wj.retroaction.app.activity.service_module.pay.page.PayResultActivity;

/**
 * Final holder with no fields and no instance state; its one member is static, so callers invoke
 * map() on the class directly.
 */
public final class RouterMapping_service_module {
  /**
   * Makes 39 Routers.map calls in source order, one per block, all under the same scheme-and-host
   * prefix followed by a page-specific path. Calling it a second time repeats every registration;
   * how a repeated URL is handled is decided inside Routers.
   */
  public static final void map() {
    {
      // Each route sits in its own block so the locals transfer and extras can be redeclared with
      // the same names. In every block transfer stays null and is handed to setTransfer unchanged.
      Map<String, String> transfer = null;
      // A fresh ExtraTypes per route means int-extra names set for one URL cannot carry over to
      // the next URL. Reusing one object across blocks would leak earlier settings into later
      // routes.
      ExtraTypes extras = new ExtraTypes();
      extras.setTransfer(transfer);
      // The repair pages are not imported, so their three classes are written with full package
      // names. The third argument is null here, as it is in every Routers.map call in this method.
      Routers.map("ishangzu://service/repair_cancel_order_activity", wj.retroaction.app.activity.service_module.baoxiu.page.RepairCancelOrderActivity.class,null,extras);
    }
    {
      Map<String, String> transfer = null;
      ExtraTypes extras = new ExtraTypes();
      extras.setTransfer(transfer);
      // Splitting on a comma turns the literal into the one-element array
      // {"key_repair_order_type"}. A literal such as "a,b" would give {"a","b"}, so several names
      // can be listed in one string.
      extras.setIntExtra("key_repair_order_type".split(","));
      // Callers reach this page only through the exact string repair_order_detail_activity; the
      // class name is used as it stands, so the URL and class are linked only by this line.
      Routers.map("ishangzu://service/repair_order_detail_activity", wj.retroaction.app.activity.service_module.baoxiu.page.RepairDetailActivty.class,null,extras);
    }
    {
      Map<String, String> transfer = null;
      ExtraTypes extras = new ExtraTypes();
      extras.setTransfer(transfer);
      Routers.map("ishangzu://service/repair_submit_activity", wj.retroaction.app.activity.service_module.baoxiu.page.RepairSubmitActivity.class,null,extras);
    }
    {
      Map<String, String> transfer = null;
      ExtraTypes extras = new ExtraTypes();
      extras.setTransfer(transfer);
      // Same single-name pattern as the repair detail route: the array passed is
      // {"key_clean_order_type"}, and it belongs only to this URL's ExtraTypes.
      extras.setIntExtra("key_clean_order_type".split(","));
      Routers.map("ishangzu://service/clean_order_detail_activity", CleanOrderDetailActivity.class,null,extras);
    }
    {
      Map<String, String> transfer = null;
      ExtraTypes extras = new ExtraTypes();
      extras.setTransfer(transfer);
      // The path says clean_activity while the target is CleanQueryActivity. The link between the
      // two exists only in this call, so renaming either side means editing this line.
      Routers.map("ishangzu://service/clean_activity", CleanQueryActivity.class,null,extras);
    }
    {
      Map<String, String> transfer = null;
      ExtraTypes extras = new ExtraTypes();
      extras.setTransfer(transfer);
      // Contract routes differ in prefix: some paths start with service_compact_ and others with
      // compact_. Each caller must match the exact string registered here.
      Routers.map("ishangzu://service/compact_apply_detail_activity", CompactApplyDetailActivity.class,null,extras);
    }
    {
      Map<String, String> transfer = null;
      ExtraTypes extras = new ExtraTypes();
      extras.setTransfer(transfer);
      // The path includes the word success, but it opens CompactCancelReasonActivity. A lookup of
      // compact_cancel_reason_success_activity therefore lands on that class.
      Routers.map("ishangzu://service/compact_cancel_reason_success_activity", CompactCancelReasonActivity.class,null,extras);
    }
    {
      Map<String, String> transfer = null;
      ExtraTypes extras = new ExtraTypes();
      extras.setTransfer(transfer);
      // This and the other service_compact_ paths are registered without int-extra names; their
      // ExtraTypes carry only the null transfer.
      Routers.map("ishangzu://service/service_compact_detail_activity", CompactDetailActivity.class,null,extras);
    }
    {
      Map<String, String> transfer = null;
      ExtraTypes extras = new ExtraTypes();
      extras.setTransfer(transfer);
      Routers.map("ishangzu://service/service_compact_detail_history_activity", CompactDetailHistoryActivity.class,null,extras);
    }
    {
      Map<String, String> transfer = null;
      ExtraTypes extras = new ExtraTypes();
      extras.setTransfer(transfer);
      Routers.map("ishangzu://service/compact_history_view_record_activity", CompactHistoryViewRecordActivity.class,null,extras);
    }
    {
      Map<String, String> transfer = null;
      ExtraTypes extras = new ExtraTypes();
      extras.setTransfer(transfer);
      Routers.map("ishangzu://service/service_compact_installment_activity", CompactInstallmentActivity.class,null,extras);
    }
    {
      Map<String, String> transfer = null;
      ExtraTypes extras = new ExtraTypes();
      extras.setTransfer(transfer);
      Routers.map("ishangzu://service/service_compact_manage_activity", CompactManageActivity.class,null,extras);
    }
    {
      Map<String, String> transfer = null;
      ExtraTypes extras = new ExtraTypes();
      extras.setTransfer(transfer);
      Routers.map("ishangzu://service/service_compact_payinfo_activity", CompactPayInfoActivity.class,null,extras);
    }
    {
      Map<String, String> transfer = null;
      ExtraTypes extras = new ExtraTypes();
      extras.setTransfer(transfer);
      Routers.map("ishangzu://service/service_compact_pdf_activity", CompactPDFActivity.class,null,extras);
    }
    {
      Map<String, String> transfer = null;
      ExtraTypes extras = new ExtraTypes();
      extras.setTransfer(transfer);
      Routers.map("ishangzu://service/service_compact_renew_activity", CompactRenewActivity.class,null,extras);
    }
    {
      Map<String, String> transfer = null;
      ExtraTypes extras = new ExtraTypes();
      extras.setTransfer(transfer);
      Routers.map("ishangzu://service/service_compact_send_pdf_activity", CompactSendPDFActivity.class,null,extras);
    }
    {
      Map<String, String> transfer = null;
      ExtraTypes extras = new ExtraTypes();
      extras.setTransfer(transfer);
      Routers.map("ishangzu://service/service_compact_sublet_activity", CompactSubletActivity.class,null,extras);
    }
    {
      Map<String, String> transfer = null;
      ExtraTypes extras = new ExtraTypes();
      extras.setTransfer(transfer);
      // The sublet PDF page uses the compact_ prefix, unlike the service_compact_sublet_activity
      // route above it.
      Routers.map("ishangzu://service/compact_sublet_pdf_activity", CompactSubletPDFActivity.class,null,extras);
    }
    {
      Map<String, String> transfer = null;
      ExtraTypes extras = new ExtraTypes();
      extras.setTransfer(transfer);
      // The path service_compact_sublease_agreement_activity maps to CompactSubmitActivity. Code
      // that opens the submit page must use this path.
      Routers.map("ishangzu://service/service_compact_sublease_agreement_activity", CompactSubmitActivity.class,null,extras);
    }
    {
      Map<String, String> transfer = null;
      ExtraTypes extras = new ExtraTypes();
      extras.setTransfer(transfer);
      Routers.map("ishangzu://service/service_compact_success_activity", CompactSuccessActivity.class,null,extras);
    }
    {
      Map<String, String> transfer = null;
      ExtraTypes extras = new ExtraTypes();
      extras.setTransfer(transfer);
      Routers.map("ishangzu://service/service_compact_surrender_activity", CompactSurrenderActivity.class,null,extras);
    }
    {
      Map<String, String> transfer = null;
      ExtraTypes extras = new ExtraTypes();
      extras.setTransfer(transfer);
      Routers.map("ishangzu://service/service_compact_surrender_reason_activity", CompactSurrenderReasonActivity.class,null,extras);
    }
    {
      Map<String, String> transfer = null;
      ExtraTypes extras = new ExtraTypes();
      extras.setTransfer(transfer);
      // The path puts notice before contract while the class name puts Contract first. Only the
      // string given here is registered for ContractNoticeActivity.
      Routers.map("ishangzu://service/notice_contract_activity", ContractNoticeActivity.class,null,extras);
    }
    {
      Map<String, String> transfer = null;
      ExtraTypes extras = new ExtraTypes();
      extras.setTransfer(transfer);
      // None of the six address, home, order and list complaint routes set int-extra names. Only
      // the submit and success pages below do.
      Routers.map("ishangzu://service/complaint_detail_address_activity", ComplaintDetailAddressActivity.class,null,extras);
    }
    {
      Map<String, String> transfer = null;
      ExtraTypes extras = new ExtraTypes();
      extras.setTransfer(transfer);
      Routers.map("ishangzu://service/complaint_home_activity", ComplaintHomeActivity.class,null,extras);
    }
    {
      Map<String, String> transfer = null;
      ExtraTypes extras = new ExtraTypes();
      extras.setTransfer(transfer);
      Routers.map("ishangzu://service/complaint_order_detail_activity", ComplaintOrderDetailActivity.class,null,extras);
    }
    {
      Map<String, String> transfer = null;
      ExtraTypes extras = new ExtraTypes();
      extras.setTransfer(transfer);
      Routers.map("ishangzu://service/complaint_order_list_activity", ComplaintOrderListActivity.class,null,extras);
    }
    {
      Map<String, String> transfer = null;
      ExtraTypes extras = new ExtraTypes();
      extras.setTransfer(transfer);
      Routers.map("ishangzu://service/complaint_search_address_activity", ComplaintSearchAddressActivity.class,null,extras);
    }
    {
      Map<String, String> transfer = null;
      ExtraTypes extras = new ExtraTypes();
      extras.setTransfer(transfer);
      Routers.map("ishangzu://service/complaint_select_address_activity", ComplaintSelectAddressActivity.class,null,extras);
    }
    {
      Map<String, String> transfer = null;
      ExtraTypes extras = new ExtraTypes();
      extras.setTransfer(transfer);
      // The generic name type yields the array {"type"}. It is set on both the submit route and
      // the success route below, each in its own ExtraTypes.
      extras.setIntExtra("type".split(","));
      Routers.map("ishangzu://service/complaint_submit_activity", ComplaintSubmitActivity.class,null,extras);
    }
    {
      Map<String, String> transfer = null;
      ExtraTypes extras = new ExtraTypes();
      extras.setTransfer(transfer);
      // Repeats the {"type"} setting for the success page. Each route has its own ExtraTypes, so
      // this must be set again and does not carry over from the previous block.
      extras.setIntExtra("type".split(","));
      Routers.map("ishangzu://service/complaint_success_activity", ComplaintSuccessActivity.class,null,extras);
    }
    {
      Map<String, String> transfer = null;
      ExtraTypes extras = new ExtraTypes();
      extras.setTransfer(transfer);
      // Plain route with no int-extra names, mapping my_housekeeper_activity to
      // MyHousekeeperActivity.
      Routers.map("ishangzu://service/my_housekeeper_activity", MyHousekeeperActivity.class,null,extras);
    }
    {
      Map<String, String> transfer = null;
      ExtraTypes extras = new ExtraTypes();
      extras.setTransfer(transfer);
      // The path lock_main_activity opens LockManageActivity. The word main appears only in the
      // URL.
      Routers.map("ishangzu://service/lock_main_activity", LockManageActivity.class,null,extras);
    }
    {
      Map<String, String> transfer = null;
      ExtraTypes extras = new ExtraTypes();
      extras.setTransfer(transfer);
      // The path names a password reset under the service_ prefix and leads to
      // ResetLockPasswordActivity. Only this string reaches that page.
      Routers.map("ishangzu://service/service_reset_password_activity", ResetLockPasswordActivity.class,null,extras);
    }
    {
      Map<String, String> transfer = null;
      ExtraTypes extras = new ExtraTypes();
      extras.setTransfer(transfer);
      // The five payment routes that follow mix prefixes: confirm, manage and result have no
      // service_ prefix, while order and order details do.
      Routers.map("ishangzu://service/pay_confirm_activity", PayConfirmActivity.class,null,extras);
    }
    {
      Map<String, String> transfer = null;
      ExtraTypes extras = new ExtraTypes();
      extras.setTransfer(transfer);
      Routers.map("ishangzu://service/pay_manage_activity", PayManageActivity.class,null,extras);
    }
    {
      Map<String, String> transfer = null;
      ExtraTypes extras = new ExtraTypes();
      extras.setTransfer(transfer);
      // Maps service_pay_order_activity to PayOrderActivity. The next block registers the details
      // page under a path that extends this one with _details.
      Routers.map("ishangzu://service/service_pay_order_activity", PayOrderActivity.class,null,extras);
    }
    {
      Map<String, String> transfer = null;
      ExtraTypes extras = new ExtraTypes();
      extras.setTransfer(transfer);
      Routers.map("ishangzu://service/service_pay_order_details_activity", PayOrderDetailsActivity.class,null,extras);
    }
    {
      Map<String, String> transfer = null;
      ExtraTypes extras = new ExtraTypes();
      extras.setTransfer(transfer);
      // Last registration made by map(). A new route follows the same block shape: fresh
      // ExtraTypes, null transfer, optional setIntExtra with a comma-separated name list, then
      // Routers.map.
      Routers.map("ishangzu://service/pay_result_activity", PayResultActivity.class,null,extras);
    }
  }
}
