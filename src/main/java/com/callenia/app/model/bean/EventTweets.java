/*
 * Mutable event holding a type string, a list position and a collect flag, each with a getter and
 * setter, so a sender can fill it in step by step.
 */
package com.callenia.app.model.bean;

public class EventTweets {

    private String type;
    private int position;
    private boolean collect;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }
}
