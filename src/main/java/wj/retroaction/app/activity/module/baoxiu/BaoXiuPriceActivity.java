/*
 * Shows the repair price page from its layout and offers a back button that closes the screen.
 */
package wj.retroaction.app.activity.module.baoxiu;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.base.BaseActivity;

public class BaoXiuPriceActivity extends BaseActivity {
	
	@ViewInject(R.id.baoxiu_send_details_back)
	private ImageView baoxiu_send_details_back;


	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_baoxiu_price);
		// Injection runs after setContentView so that the annotated field and the click handler
		// can find their views in the inflated layout.
		ViewUtils.inject(this);
	}
 
	@OnClick({ R.id.baoxiu_send_details_back })
	public void clickMenuButton(View view) {
		// Only the back button is bound to this handler, and a click on it finishes the activity.
		switch (view.getId()) {
		case R.id.baoxiu_send_details_back:
		    finish();
			break;

		}
	}
	


}
