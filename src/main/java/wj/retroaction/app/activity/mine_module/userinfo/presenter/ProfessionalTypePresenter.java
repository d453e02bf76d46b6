/*
 * Loads the list of occupation categories and saves the user's chosen occupation, reporting each
 * outcome to the injected view. Both requests go through the base class's requestDateNew with a
 * loading-style label, "PAGE_LOADING" for the list and "DIALOG_LOADING" for the save. Results
 * arrive in onSuccess as Object and are cast to the bean type expected for that request. A save
 * writes two things locally before the view is told it succeeded.
 */
package wj.retroaction.app.activity.mine_module.userinfo.presenter;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;
import com.android.baselibrary.util.SPUtils;

import javax.inject.Inject;

import wj.retroaction.app.activity.mine_module.R;
import wj.retroaction.app.activity.mine_module.userinfo.bean.DegreeInfoBean;
import wj.retroaction.app.activity.mine_module.userinfo.bean.ProfessionalTypeListBean;
import wj.retroaction.app.activity.mine_module.userinfo.retrofit.UserInfoService;
import wj.retroaction.app.activity.mine_module.userinfo.view.IProfessionalTypeView;

public class ProfessionalTypePresenter extends BasePresenter {
	
	private UserInfoService mUserInfoService;
	private IProfessionalTypeView mProfessionalTypeView;
	private UserStorage mUserStorage;
	
	@Inject
	public ProfessionalTypePresenter(IProfessionalTypeView professionalTypeView, UserInfoService userInfoService, UserStorage userStorage) {
		this.mProfessionalTypeView = professionalTypeView;
		this.mUserInfoService = userInfoService;
		this.mUserStorage = userStorage;
	}
	
	/**
	 * 获取职业分类列表
	 */
	public void loadProfessionalTypeList() {
		requestDateNew(mUserInfoService.loadProfessionalTypeList(), "PAGE_LOADING", new BaseCallBack() {
			@Override
			public void onSuccess(Object data) {
				ProfessionalTypeListBean professionalTypeListBean = (ProfessionalTypeListBean) data;
				// A null or empty list is shown as an error with the system error icon, not as an
				// empty list.
				if (professionalTypeListBean.getObj() != null && professionalTypeListBean.getObj().size() != 0) {
					mProfessionalTypeView.showProfessionalTypeList(professionalTypeListBean.getObj());
				} else {
					mProfessionalTypeView.showNetError("对不起，出错了", R.mipmap.ic_system_error);
				}
			}
			@Override
			public void onFaild(Object data) {}
			@Override
			public void onNetWorkError(String errorMsg) {}
		});
	}
	
	/**
	 * 保存职业信息
	 */
	public void saveProfessionalType(final String occupation_icon_url, final String occupation_tag_id, final String occupation_tag_name) {
		// Only the tag id is sent; the icon url and name are final so the callback can store them
		// locally.
		requestDateNew(mUserInfoService.saveProfessionalType(occupation_tag_id), "DIALOG_LOADING", new BaseCallBack() {
			@Override
			public void onSuccess(Object data) {
				// 保存学历信息
				DegreeInfoBean degreeInfoBean = (DegreeInfoBean) data;
				// The save response is a DegreeInfoBean, and its degree info is stored in shared
				// preferences under this key.
				SPUtils.put("SP_MINE_DEGREEINFO", degreeInfoBean.getObj().getDegreeInfo());
				// 保存职业
				mUserStorage.saveOccupation(occupation_icon_url, occupation_tag_id, occupation_tag_name);
				// The view is notified only after both local writes.
				mProfessionalTypeView.saveProfessionalTypeSuccess();
			}
			@Override
			public void onFaild(Object data) {}
			@Override
			public void onNetWorkError(String errorMsg) {}
		});
	}
	
	@Override
	protected BaseView getView() {
		return mProfessionalTypeView;
	}
}
