/*
 * Privacy settings screen that shows a short list through SystemItemAdapter. initView builds the
 * title bar and binds an adapter to an empty list. loadData then adds the single row and refreshes
 * the list.
 */
package wj.retroaction.app.activity.module.message.SystemManage;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.base.BaseActivity;
import wj.retroaction.app.activity.bean.SystemItem;
import wj.retroaction.app.activity.utils.TitleBuilder;
import wj.retroaction.app.activity.widget.WrapHeightListView;

public class SystemPrivacyActivity extends BaseActivity {

	private WrapHeightListView lv_system_privacy;

	private SystemItemAdapter adapter;
	private List<SystemItem> userItems;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_system_privacy);
		// initView must run first, since setItem uses the list and the adapter it creates.
		initView();
		loadData();
	}

	private void initView() {
		new TitleBuilder(this).setTitleText("隐私设置")
				.setLeftImage(R.drawable.back)
				.setLeftOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						SystemPrivacyActivity.this.finish();
						overridePendingTransition(0, R.anim.out_from_right);
					}
				}).build();
		lv_system_privacy = (WrapHeightListView) findViewById(R.id.lv_system_privacy);
		userItems = new ArrayList<SystemItem>();
		adapter = new SystemItemAdapter(this, userItems);
		lv_system_privacy.setAdapter(adapter);



	}

	private void loadData() {
		setItem();
	}

	private void setItem() {
		// Adds one row with the quoted subhead and an empty caption. Its last argument, 2, is the
		// value that SystemItemAdapter compares through getPage in its click handlers.
		userItems.add(new SystemItem(false, true, false,
				R.drawable.push_icon_app_small_2, "屏蔽私信的人", "", 2));

		adapter.notifyDataSetChanged();
	}
}
