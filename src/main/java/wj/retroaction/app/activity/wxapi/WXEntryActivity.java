package wj.retroaction.app.activity.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zenlefen.WeChatApiModule;
import com.zenlefen.share.ShareModule;

/**
 * The screen the WeChat app opens with the answer of a sign-in or share request (the SDK looks
 * for this class by name): it hands the answer to the React Native modules that asked, then closes.
 */
public class WXEntryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent that started the screen is handled here. onNewIntent covers answers that
        // arrive while the screen still exists.
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        WeChatApiModule.handleIntent(intent);
        ShareModule.handleIntent(intent);
        // Closed at once, since this screen only passes the answer on.
        finish();
    }
}
