/*
 * Applies the city picked in the home city dialog. Positions 0 to 3 follow the order of the
 * fragment's cityList. Position 2, for example, sets the title, the stored LocationManager city
 * and the logged value all to the third city, with the log value carrying an extra suffix. Any
 * other position matches no case: nothing changes and the dialog stays open. Each case updates the
 * title, shows a success tip, stores the city, posts ACTION_CITY_ALL_FLUSH, closes the dialog,
 * restores the down arrow and logs the choice.
 */
package wj.retroaction.app.activity.main_module.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.businesslibrary.LocationManager;

import org.simple.eventbus.EventBus;

import wj.retroaction.app.activity.main_module.R;

class CitySelectListener implements AdapterView.OnItemClickListener {
	final ChangeCityClickListener owner;

	CitySelectListener(ChangeCityClickListener owner) {
		this.owner = owner;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		switch (position) {
			case 0:
				this.owner.fragment.city.setText("杭州");
				owner.fragment.showTopTip("已切换为杭州", R.mipmap.icon_tipview_success);
				LocationManager.setCityName("杭州");
				// The same string serves as both event and tag. HomeFragment_3_2.refreshDate
				// subscribes to that tag and reloads every home section for the new city.
				EventBus.getDefault().post("ACTION_CITY_ALL_FLUSH", "ACTION_CITY_ALL_FLUSH");
				// Closing here relies on mdialog still holding the dialog that
				// ChangeCityClickListener opened and that owns this listener.
				this.owner.fragment.mdialog.dismiss();
				this.owner.fragment.titlebar_iv_left.setBackgroundResource(R.mipmap.icon_pop_down);
				SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "index_ChooseCity_click", "杭州市");
				break;
			case 1:
				this.owner.fragment.city.setText("上海");
				owner.fragment.showTopTip("已切换为上海", R.mipmap.icon_tipview_success);
				LocationManager.setCityName("上海");
				EventBus.getDefault().post("ACTION_CITY_ALL_FLUSH", "ACTION_CITY_ALL_FLUSH");
				this.owner.fragment.mdialog.dismiss();
				this.owner.fragment.titlebar_iv_left.setBackgroundResource(R.mipmap.icon_pop_down);
				SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "index_ChooseCity_click", "上海市");
				break;
			case 2:
				this.owner.fragment.city.setText("南京");
				owner.fragment.showTopTip("已切换为南京", R.mipmap.icon_tipview_success);
				LocationManager.setCityName("南京");
				EventBus.getDefault().post("ACTION_CITY_ALL_FLUSH", "ACTION_CITY_ALL_FLUSH");
				this.owner.fragment.mdialog.dismiss();
				this.owner.fragment.titlebar_iv_left.setBackgroundResource(R.mipmap.icon_pop_down);
				SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "index_ChooseCity_click", "南京市");
				break;
			case 3:
				this.owner.fragment.city.setText("苏州");
				owner.fragment.showTopTip("已切换为苏州", R.mipmap.icon_tipview_success);
				LocationManager.setCityName("苏州");
				EventBus.getDefault().post("ACTION_CITY_ALL_FLUSH", "ACTION_CITY_ALL_FLUSH");
				this.owner.fragment.mdialog.dismiss();
				this.owner.fragment.titlebar_iv_left.setBackgroundResource(R.mipmap.icon_pop_down);
				SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "index_ChooseCity_click", "苏州市");
		}

	}
}
