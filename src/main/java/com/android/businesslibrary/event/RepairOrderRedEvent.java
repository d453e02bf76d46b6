package com.android.businesslibrary.event;

/**
 * Posted (tag "RepairOrderRedEvent") when a repair push arrives: the order whose red point changed.
 */
public class RepairOrderRedEvent {
    /**
     * Set once in the constructor with no setter. Each event names exactly one order.
     */
    private String orderId;

    public RepairOrderRedEvent(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }
}
