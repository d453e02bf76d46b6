/*
 * A Dialog that shows dialog_reset_lock_password and closes itself when its tv_ok view is tapped.
 * All three constructors call init after the Dialog super constructor, so the content view and the
 * click listener are set however the dialog is built.
 */
package com.android.businesslibrary.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.widget.TextView;

import com.android.businesslibrary.R;

public class ResetPasswordDialog extends Dialog {

	TextView tv_ok;

	public ResetPasswordDialog(@NonNull Context context) {
		super(context);
		init();
	}

	public ResetPasswordDialog(@NonNull Context context,
			@StyleRes int themeResId) {
		super(context, themeResId);
		init();
	}

	protected ResetPasswordDialog(@NonNull Context context, boolean cancelable,
			@Nullable DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		init();
	}

	private void init(){
		setContentView(R.layout.dialog_reset_lock_password);
		// tv_ok can only be found after setContentView above has inflated the layout.
		tv_ok=(TextView)findViewById(R.id.tv_ok);
		tv_ok.setOnClickListener(new DismissOnClickListener(this));
	}

}
