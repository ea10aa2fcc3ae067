package com.veldalin.event.interfaces;

/**
 * 事件发送器
 *
 * 应该根据不同的循环链使用不同的EventPoster
 */
public interface EventPoster {
}
