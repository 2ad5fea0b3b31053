/*
 * Carries one arbitrary, possibly null payload, readable via the public field or getData.
 */
package com.evtara.sy.constant;

/**
 * 事件
 */
public class MessageEvent {
    public Object data;

    public MessageEvent(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
