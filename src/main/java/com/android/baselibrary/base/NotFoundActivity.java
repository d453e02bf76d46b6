package com.android.baselibrary.base;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shown when a route URL names no screen; the URL comes as the extra "key".
 */
public class NotFoundActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        // 16 dp in pixels, e.g. density 3.0 gives 48 px; a missing extra shows as "null".
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setText("页面不存在\n" + getIntent().getStringExtra("key"));
        setContentView(text);
    }
}
