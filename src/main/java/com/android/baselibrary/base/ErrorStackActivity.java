/*
 * Shows a route failure screen: makeIntent packs the URL and the throwable's stack trace as
 * strings, and onCreate prints them under a fixed heading in a scrollable text view.
 */
package com.android.baselibrary.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Shows why a route could not be opened: its URL and the error's stack.
 */
public class ErrorStackActivity extends Activity {

    private static final String KEY_URI = "uri";
    private static final String KEY_STACK = "stack";

    public static Intent makeIntent(Context context, Uri uri, Throwable e) {
        Intent intent = new Intent(context, ErrorStackActivity.class);
        // A null uri is stored as the text "null".
        intent.putExtra(KEY_URI, String.valueOf(uri));
        intent.putExtra(KEY_STACK, Log.getStackTraceString(e));
        // Starting an activity from a non-activity context, such as the application, needs a new
        // task, else Android refuses the start.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        // 16 dp in pixels: at density 2.0 this is 32.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setText("页面打开失败\n" + getIntent().getStringExtra(KEY_URI) + "\n\n" + getIntent().getStringExtra(KEY_STACK));
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        setContentView(scroll);
    }
}
