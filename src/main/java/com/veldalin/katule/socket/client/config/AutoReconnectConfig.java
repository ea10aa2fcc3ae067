/*
 * Holds reconnect settings with their defaults: a heartbeat every 10 seconds, up to 3 lost
 * heartbeats, and a 30-second increase in the wait between reconnect attempts. Instances come only
 * from defaultConfig(), and each setter returns this so calls can be chained.
 */
package com.veldalin.katule.socket.client.config;

public class AutoReconnectConfig {
    private AutoReconnectConfig() {}

    /**
     * 10 * 60 * 1000 = 600000 ms, which is computed in int and fits before it widens to long.
     */
    public static final long MAX_RE_CONNECT_INTERVAL = 10 * 60 * 1000; //最大掉线时间间隔 10分钟


    private long heartBeatInterval = 10 * 1000L;
    private int maxHeartBeatLostTimes = 3;

    private long reconnectIntervalIncrement = 30 * 1000;  //重连时间间隔递增量


    public static AutoReconnectConfig defaultConfig() {
        return new AutoReconnectConfig();
    }

    public AutoReconnectConfig beatInterval(long millis) {
        this.heartBeatInterval = millis;

        return this;
    }

    public AutoReconnectConfig maxHeartBeatLostTimes(int tryTimes) {
        this.maxHeartBeatLostTimes = tryTimes;
        return this;
    }

    public long getHeartBeatInterval() {
        return heartBeatInterval;
    }

    public int getMaxHeartBeatLostTimes() {
        return maxHeartBeatLostTimes;
    }

    /**
     * 重连时间间隔递增量
     *
     * @param millis
     * @return
     */
    public AutoReconnectConfig reconnectIntervalIncrement(long millis) {
        this.reconnectIntervalIncrement = millis;

        return this;
    }

    public long getReconnectIntervalIncrement() {
        return reconnectIntervalIncrement;
    }
}
