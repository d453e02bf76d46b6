/*
 * Builds the title bar with a back arrow that finishes the screen, then reads the installed
 * version from the package manager and shows it after "版本 ".
 */
package wj.retroaction.app.activity.module.message;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.base.BaseActivity;
import wj.retroaction.app.activity.utils.TitleBuilder;

/** "关于我们" of the settings list: the app's name and the version installed. */
public class aboutMeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_me);
        new TitleBuilder(this).setTitleText("关于我们")
                .setLeftImage(R.drawable.back)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).build();
        // Stays empty if the lookup fails, so the text then reads just "版本 ".
        String version = "";
        try {
            // versionName can be null when the manifest sets none, hence the check when the text
            // is set.
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.tv_version)).setText("版本 " + (version == null ? "" : version));
    }
}
