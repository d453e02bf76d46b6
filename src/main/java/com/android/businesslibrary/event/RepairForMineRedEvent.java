/*
 * Holds only a string TAG constant equal to the class name; the class has no state.
 */
package com.android.businesslibrary.event;

public class RepairForMineRedEvent {
    public static final String TAG = "RepairForMineRedEvent";
}
