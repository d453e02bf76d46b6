/*
 * Stand-in for React Native's ActivityEventListener (the JS host can't run here): modules that
 * want the host activity's results and new intents; ReactActivity forwards them.
 */
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Intent;

public interface ActivityEventListener {
    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void onNewIntent(Intent intent);
}
