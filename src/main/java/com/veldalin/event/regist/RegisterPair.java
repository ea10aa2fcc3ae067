package com.veldalin.event.regist;

import java.util.Objects;

/**
 * 订阅者和发送者
 */
public class RegisterPair {

    private Objects subscriber;
    private Objects poster;

    public RegisterPair(Objects subscriber, Objects poster) {
        this.subscriber = subscriber;
        this.poster = poster;
    }

    public Objects getSubscriber() {
        return subscriber;
    }

    public Objects getPoster() {
        return poster;
    }

    /**
     * 返回注册中心内该注册对的唯一标识
     */
    public String getKey(){
        // Joins both toString values with "&". It throws NullPointerException if either field is
        // null.
        return subscriber.toString()+"&"+poster.toString();
    }
}
