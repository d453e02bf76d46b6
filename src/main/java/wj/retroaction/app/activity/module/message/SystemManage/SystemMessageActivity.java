/*
 * Message settings screen with two checkboxes backed by the stored preferences "pi_Notice" and
 * "pi_Sound". initView injects the annotated fields and builds the title bar, whose back button
 * finishes with a slide-out animation. It then sets each checkbox from its stored value and
 * attaches listeners that write every later change back. The notice flag is stored inverted, while
 * the sound flag is stored as shown.
 */
package wj.retroaction.app.activity.module.message.SystemManage;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.base.BaseActivity;
import wj.retroaction.app.activity.utils.SPUtils;
import wj.retroaction.app.activity.utils.TitleBuilder;

public class SystemMessageActivity extends BaseActivity{

    @ViewInject(R.id.ck_Notice)
    private CheckBox ck_Notice;
    @ViewInject(R.id.ck_Sound)
    private CheckBox ck_Sound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_message);
        initView();
    }

    private void initView(){
        // This must run after setContentView, because it finds the annotated views in the content
        // layout; until then ck_Notice and ck_Sound are null.
        ViewUtils.inject(this);
        new TitleBuilder(this).setTitleText("消息设置")
                .setLeftImage(R.drawable.back).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SystemMessageActivity.this.finish();
                overridePendingTransition(0, R.anim.out_from_right);
            }
        }).build();

        // The notice box shows the opposite of the stored value. With nothing stored the default
        // false gives a checked box, and a stored true gives an unchecked one.
        if(!(Boolean)SPUtils.get(this,"pi_Notice",false)){
            ck_Notice.setChecked(true);
        }else {
            ck_Notice.setChecked(false);
        }
        if((Boolean)SPUtils.get(this,"pi_Sound",false)){
            ck_Sound.setChecked(true);
        }else {
            ck_Sound.setChecked(false);
        }
        // The listeners are attached after the initial setChecked calls, so restoring the state
        // writes nothing back; only a change made by the user is saved.
        ck_Notice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                SPUtils.put(SystemMessageActivity.this, "pi_Notice", !isChecked);
            }
        });
        ck_Sound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                SPUtils.put(SystemMessageActivity.this, "pi_Sound", isChecked);
            }
        });
    }
}
