/*
 * Contract for objects that hold and expose the EventBus they use as their main bus, through a
 * getter and setter pair.
 */
package com.veldalin.event.interfaces;

import de.greenrobot.event.EventBus;

/**
 * 事件订阅器
 * 应该把这个注册到EventPoster上，事件流转将以此作为注册中心，由此决定哪些事件可以到达哪个Subscriber
 */
public interface EventSubscriber {

    EventBus getMainEventBus();

    void setMainEventBus(EventBus eventBus);
}
