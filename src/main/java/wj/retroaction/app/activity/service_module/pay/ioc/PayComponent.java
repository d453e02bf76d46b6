/*
 * Declares the injection entry points for the pay screens and fragments, one inject method per
 * target type; DaggerPayComponent implements it.
 */
package wj.retroaction.app.activity.service_module.pay.ioc;

import com.android.baselibrary.dagger.PerActivity;
import com.android.baselibrary.dagger.component.ApplicationComponent;

import dagger.Component;

import wj.retroaction.app.activity.service_module.pay.fragment.PayOrderCurrentFragment;
import wj.retroaction.app.activity.service_module.pay.fragment.PayOrderLateFragment;
import wj.retroaction.app.activity.service_module.pay.page.PayConfirmActivity;
import wj.retroaction.app.activity.service_module.pay.page.PayManageActivity;
import wj.retroaction.app.activity.service_module.pay.page.PayOrderActivity;
import wj.retroaction.app.activity.service_module.pay.page.PayOrderDetailsActivity;
import wj.retroaction.app.activity.service_module.pay.page.PayResultActivity;

/**
 * Scoped with PerActivity and built from PayModule plus an ApplicationComponent, which must be
 * given to the builder and supplies the network, storage and context objects that PayModule and
 * the presenters need; in DaggerPayComponent the PayManageActivity call sets nothing.
 */
@PerActivity
@Component(dependencies = {ApplicationComponent.class}, modules = PayModule.class)
public interface PayComponent {

  /**
   * 缴费管理界面IOC
   */
  void inject(PayManageActivity paymanageActivity);

  /**
   * 支付结果确认界面IOC
   */
  void inject(PayResultActivity payresultActivity);

  /**
   * 缴费管理当前账单界面IOC
   */
  void inject(PayOrderCurrentFragment payOrderCurrentFragment);

  /**
   * 缴费管理当前欠费账单界面IOC
   */
  void inject(PayOrderLateFragment payOrderLateFragment);

  /**
   * 缴费确认界面IOC
   */
  void inject(PayConfirmActivity payconfirmActivity);

  /**
   * 缴费记录界面IOC
   */
  void inject(PayOrderActivity payorderActivity);

  /**
   * 缴费记录确认详情界面IOC
   */
  void inject(PayOrderDetailsActivity payorderdetailsActivity);

}
