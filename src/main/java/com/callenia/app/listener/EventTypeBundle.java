/*
 * Event carrying an int type to tell operations apart and an untyped payload; since text is an
 * Object, the receiver must know what to cast it to for each type value.
 */
package com.callenia.app.listener;

/**
 * EventBus 事件：type 区分操作，text 为携带的数据
 */
public class EventTypeBundle {

    private int type;
    private Object text;

    public EventTypeBundle(int type, Object text) {
        this.type = type;
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public Object getText() {
        return text;
    }
}
