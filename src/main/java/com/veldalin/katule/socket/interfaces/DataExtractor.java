/*
 * Turns received bytes into messages, and one call can yield none, one or several.
 */
package com.veldalin.katule.socket.interfaces;

import java.util.List;

/**
 * 用于将接收到的byte[]转化为原始的数据模型，各个转化器有各自的实现，服务和客户端可以约定好进行转化
 *
 */
public interface DataExtractor<T> {

    List<T> extract(byte[] packet);
}
