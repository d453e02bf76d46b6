/*
 * Applies a choice from the city dialog's list. Positions 0 to 3 select Hangzhou, Shanghai,
 * Nanjing or Suzhou: each sets the title text, shows a toast, stores the name in LocationManager
 * and posts the city-wide refresh event. It then closes the dialog, turns the title arrow back
 * down and logs the choice with the city suffix added. The positions must stay in step with the
 * order of the fragment's cityList, which the dialog is built from.
 */
package wj.retroaction.activity.app.mainmodule.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.widget.toast.ToastUtil;
import com.android.businesslibrary.LocationManager;

import org.simple.eventbus.EventBus;

import wj.retroaction.activity.app.mainmodule.R;

class HomeFragment_3_2$2$1
  implements AdapterView.OnItemClickListener
{
  /**
   * The city-title listener that built the dialog; its fragment field reaches the title, the
   * dialog and the arrow icon.
   */
  final HomeFragment_3_2$2 owner;
  
  HomeFragment_3_2$2$1(HomeFragment_3_2$2 owner)
  {
    this.owner = owner;
  }
  
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // Cases follow cityList order: 0 Hangzhou, 1 Shanghai, 2 Nanjing, 3 Suzhou.
    switch (position)
    {
    case 0:
      owner.fragment.city.setText("杭州");
      ToastUtil.showToast("已切换为杭州");
      LocationManager.setCityName("杭州");
      // The fragment's refreshDate subscriber receives this tag and reloads every home section for
      // the newly stored city, as long as the fragment is registered.
      EventBus.getDefault().post("ACTION_CITY_ALL_FLUSH", "ACTION_CITY_ALL_FLUSH");
      owner.fragment.mdialog.dismiss();
      owner.fragment.titlebar_iv_left.setBackgroundResource(R.mipmap.icon_pop_down);
      // The logged label differs from the stored name: position 0 stores 杭州 but logs 杭州市.
      SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "index_ChooseCity_click", "杭州市");
      break;
    case 1:
      owner.fragment.city.setText("上海");
      ToastUtil.showToast("已切换为上海");
      LocationManager.setCityName("上海");
      EventBus.getDefault().post("ACTION_CITY_ALL_FLUSH", "ACTION_CITY_ALL_FLUSH");
      owner.fragment.mdialog.dismiss();
      owner.fragment.titlebar_iv_left.setBackgroundResource(R.mipmap.icon_pop_down);
      SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "index_ChooseCity_click", "上海市");
      break;
    case 2:
      owner.fragment.city.setText("南京");
      ToastUtil.showToast("已切换为南京");
      LocationManager.setCityName("南京");
      EventBus.getDefault().post("ACTION_CITY_ALL_FLUSH", "ACTION_CITY_ALL_FLUSH");
      owner.fragment.mdialog.dismiss();
      owner.fragment.titlebar_iv_left.setBackgroundResource(R.mipmap.icon_pop_down);
      SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "index_ChooseCity_click", "南京市");
      break;
    case 3:
      owner.fragment.city.setText("苏州");
      ToastUtil.showToast("已切换为苏州");
      LocationManager.setCityName("苏州");
      EventBus.getDefault().post("ACTION_CITY_ALL_FLUSH", "ACTION_CITY_ALL_FLUSH");
      owner.fragment.mdialog.dismiss();
      owner.fragment.titlebar_iv_left.setBackgroundResource(R.mipmap.icon_pop_down);
      SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "index_ChooseCity_click", "苏州市");
      break;
    // Any other position changes nothing and leaves the dialog open.
    default:
      break;
    }
  }
}
