package com.android.businesslibrary.event;

/**
 * Posted (tag "CleanOrderDetailEvent") when a cleaning push arrives: the order whose red point changed.
 */
public class CleanOrderDetailEvent {
    /**
     * orderId is fixed at construction and has no setter, so one event always names one order.
     */
    private String orderId;

    public CleanOrderDetailEvent(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }
}
