/*
 * Delivery state of one notification as returned by requestStatus: a numeric status plus accept
 * and delivery times held as longs.
 */
package com.melrinia.push.api.bean;

public class NotificationStatus {

    private int status; // 2 - delivered

    /**
     * Stays 0 when the JSON has no deliveryTime.
     */
    private long deliveryTime;

    private long acceptTime;

    public long getAcceptTime() {
        return acceptTime;
    }

    public long getDeliveryTime() {
        return deliveryTime;
    }

    public int getStatus() {
        return status;
    }

    /**
     * True only for status 2; any other value, including 0 when status is absent from the JSON,
     * counts as not delivered.
     */
    public boolean isDelivered() {
        return status == 2;
    }

    public void setAcceptTime(long acceptTime) {
        this.acceptTime = acceptTime;
    }

    public void setDeliveryTime(long deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "NotificationStatus{" +
                "status=" + status +
                ", deliveryTime=" + deliveryTime +
                ", acceptTime=" + acceptTime +
                '}';
    }
}
