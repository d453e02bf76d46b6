/*
 * Shows one fee record received from the fee query screen: its type, its period from start date to
 * end date, the amounts due and paid, and its detail lines in a list.
 */
package wj.retroaction.app.activity.module.mine.Contract;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.base.BaseActivity;
import wj.retroaction.app.activity.utils.AppCommon;
import wj.retroaction.app.activity.utils.TitleBuilder;
import wj.retroaction.app.activity.widget.NoScrollListView;

public class FeiYongDetailActivity extends BaseActivity {

    TradeListBean tradeListBean;
    @Bind(R.id.leixing)
    TextView leixing;
    @Bind(R.id.time)
    TextView time;
    @Bind(R.id.money_yingshou)
    TextView moneyYingshou;
    @Bind(R.id.money_shishou)
    TextView moneyShishou;
    @Bind(R.id.listView)
    NoScrollListView listView;

    FeiYongDetailAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feiyong_detail_layout);
        // Binding has to follow setContentView because the views are looked up in that layout, and
        // initView must follow binding since it writes to the bound fields.
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        new TitleBuilder(this)
                .setTitleText("款项明细")
                .setLeftImage(R.drawable.back)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .build();

        // The key "feiyong_detial" matches the one FeiYongQueryActivity uses when it starts this
        // screen.
        tradeListBean = (TradeListBean) getIntent().getSerializableExtra("feiyong_detial");

        // Without the extra, the screen keeps only the title bar and the empty layout.
        if (tradeListBean != null) {
            leixing.setText(tradeListBean.getBusinessTypeDesc());
            // Start and end times are turned into longs and formatted as dates joined by "至", as
            // in "start至end".
            time.setText(AppCommon.getDateStrYMD(Long.valueOf(tradeListBean.getStartTime())) + "至" + AppCommon.getDateStrYMD(Long.valueOf(tradeListBean.getEndTime())));
            // Appending "" turns each amount into a String before it is shown.
            moneyYingshou.setText(tradeListBean.getAmount() + "");
            moneyShishou.setText(tradeListBean.getPaidAmount() + "");
            adapter = new FeiYongDetailAdapter(this, tradeListBean.getTradeDetailList());
            listView.setAdapter(adapter);
        }

    }
}
