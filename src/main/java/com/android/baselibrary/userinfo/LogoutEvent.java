package com.android.baselibrary.userinfo;

/**
 * Posted (tag "LogoutEvent") when the user signs out.
 */
public class LogoutEvent {
}
