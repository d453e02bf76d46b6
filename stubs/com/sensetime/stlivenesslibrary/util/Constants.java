/*
 * Stand-in for the SenseTime liveness SDK's Constants (the vendor SDK can't be had here): the
 * extra key of the signing id, spelled "sign_id" as the app's own callers write it.
 */
package com.sensetime.stlivenesslibrary.util;

public final class Constants {
    public static final String SIGN_ID = "sign_id";

    private Constants() {
    }
}
