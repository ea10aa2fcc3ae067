/*
 * Keeps one private EventBus per string key in a shared static table. register creates the bus and
 * subscribes the object, post and postRaw look the bus up by key and publish on it, and unregister
 * drops the entry. The default key for an object is its class name plus its hash code, so one
 * object yields the same key for all these calls while its hashCode stays stable. Posting to an
 * object needs a prior register call.
 */
package com.veldalin.event.processor;

import android.support.annotation.NonNull;

import com.veldalin.event.EventBusUtils;
import com.veldalin.event.events.BaseSimpleEvent;
import com.veldalin.utils.StringHelper;

import de.greenrobot.event.EventBus;

import java.util.Hashtable;

/**
 * 负责事件订阅者和发送者的注册等工作
 */
public class EventRegisterCenter {

    /**
     * 用来缓存已经注册的订阅者
     */
    private static final Hashtable<String, EventBus> registered = new Hashtable<>();

    /**
     * Synchronized so two callers cannot both miss the lookup and create two buses for one key; an
     * empty key fails before anything is stored.
     */
    public static synchronized EventBus register(Object subscriber, String key) {
        if (StringHelper.isEmpty(key)) {
            throw new RuntimeException("不能为空");
        }
        return fetchAndRegister(subscriber, key);
    }

    @NonNull
    protected static EventBus fetchAndRegister(Object subscriber, String key) {
        EventBus eventBus;
        eventBus = registered.get(key);
        // A key already present returns its existing bus without registering the new subscriber,
        // so only the first subscriber under a key receives that bus's events.
        if (eventBus == null) {
            eventBus = EventBusUtils.getNonDefaultEventBus();
            eventBus.register(subscriber);
            registered.put(key, eventBus);
        }
        return eventBus;
    }

    /**
     * 原生eventbus的直接调用
     *
     * @param key
     * @param raw
     */
    public static void postRaw(String key, Object raw) {
        // A post to an unknown key is dropped without error.
        EventBus eventBus = registered.get(key);
        if (eventBus != null)
            eventBus.post(raw);
    }

    public static EventBus register(@NonNull Object subscriber) {
        return register(subscriber, getSubscriberKey(subscriber));
    }

    public static <T extends BaseSimpleEvent> void post(@NonNull Object subscriber, T event) {
        String key = getSubscriberKey(subscriber);
        EventBus eventBus = registered.get(key);
        // Unlike postRaw by key, posting to an unregistered object throws, naming the key.
        if (eventBus == null) {
            throw new RuntimeException("目标" + key + "没有注册");
        }
        eventBus.post(event);
    }

    public static void postRaw(@NonNull Object subscriber, Object raw) {
        String key = getSubscriberKey(subscriber);
        // Precondition: the subscriber is registered; otherwise eventBus is null and the post call
        // throws NullPointerException.
        EventBus eventBus = registered.get(key);
        eventBus.post(raw);
    }


    public static String getSubscriberKey(@NonNull Object subscriber) {
        // For example, an instance of com.example.Foo with hashCode 1234 gives
        // "com.example.Foo#1234"; two objects of one class with equal hash codes share a key and
        // therefore one table entry.
        return subscriber.getClass().getName() + "#" + subscriber.hashCode();
    }

    public static void unregister(@NonNull Object subscriber) {
        unregister(subscriber, getSubscriberKey(subscriber));
    }

    public synchronized static void unregister(@NonNull Object subscriber, String subscriberKey) {
        // The entry leaves the map, and only subscriber is unregistered from that bus.
        EventBus eventBus = registered.remove(subscriberKey);
        if (eventBus != null)
            eventBus.unregister(subscriber);
    }
}
