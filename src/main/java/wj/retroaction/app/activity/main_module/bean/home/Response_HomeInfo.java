package wj.retroaction.app.activity.main_module.bean.home;

import com.android.baselibrary.base.BaseBean;

/**
 * The answer of the about-page request (MineService.getAboutInfo); nothing in this module reads
 * more than its envelope.
 */
public class Response_HomeInfo extends BaseBean {
}
