/*
 * Wraps a list of PaymentBean items in a BaseResponse; getObjs and setObjs read and replace the
 * obj field, which starts empty.
 */
package wj.retroaction.app.activity.module.rent.bean;

import java.util.ArrayList;
import java.util.List;

import wj.retroaction.app.activity.bean.BaseResponse;

public class PaymentBeanResponse extends BaseResponse {
	
	private List<PaymentBean> obj = new ArrayList<PaymentBean>();

	public List<PaymentBean> getObjs() {
		return obj;
	}

	public void setObjs(List<PaymentBean> objs) {
		this.obj= objs;
	}

}
