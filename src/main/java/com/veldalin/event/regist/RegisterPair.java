/*
 * Holds a subscriber and a poster and derives a string key from the pair.
 */
package com.veldalin.event.regist;

/**
 * 订阅者和发送者
 */
public class RegisterPair {

    private Object subscriber;
    private Object poster;

    public RegisterPair(Object subscriber, Object poster) {
        this.subscriber = subscriber;
        this.poster = poster;
    }

    public Object getSubscriber() {
        return subscriber;
    }

    public Object getPoster() {
        return poster;
    }

    /**
     * 返回注册中心内该注册对的唯一标识
     */
    public String getKey(){
        // Joins both toString values with "&", e.g. "A" and "B" give "A&B"; a null field throws
        // NullPointerException.
        return subscriber.toString()+"&"+poster.toString();
    }
}
