package com.lanlevio.travel_broadband.utils;

/**
 * EventBus event carrying one text; subscribers compare it with the texts they react to, e.g.
 * "刷新收货地址列表".
 */
public class MessageEvent {

    private String message;

    /**
     * Subscribers match by exact text, so senders must use identical strings.
     */
    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
