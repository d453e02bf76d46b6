/*
 * Adds no fields or methods, so it carries only what BaseBean provides.
 */
package wj.retroaction.app.activity.service_module.pay.bean;

import com.android.baselibrary.base.BaseBean;

public class PayConfirmBean extends BaseBean
{
}
