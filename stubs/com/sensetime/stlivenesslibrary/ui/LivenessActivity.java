/*
 * Stand-in for the SenseTime liveness SDK's LivenessActivity (the face-liveness engine is a native
 * vendor library that can't be had here): it checks no face and finishes at once with
 * RESULT_CANCELED, so no liveness step ever passes.
 */
package com.sensetime.stlivenesslibrary.ui;

import android.app.Activity;
import android.os.Bundle;

public class LivenessActivity extends Activity {
    public static final String EXTRA_RESULT_PATH = "com.sensetime.liveness.resultPath";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
