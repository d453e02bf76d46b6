/*
 * Holds only a string TAG constant; the class has no fields or methods.
 */
package com.android.businesslibrary.event;

public class LoginSuccessEvent {
    public static final String TAG = "LoginSuccess";
}
