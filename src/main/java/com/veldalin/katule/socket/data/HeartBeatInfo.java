/*
 * Heartbeat payload, where alive() returns a new instance whose pd is null.
 */
package com.veldalin.katule.socket.data;

public class HeartBeatInfo {
    public String pd;

    public static final HeartBeatInfo alive(){
        return new HeartBeatInfo();
    }

    private HeartBeatInfo(String pd) {
        this.pd = pd;
    }

    private HeartBeatInfo() {
    }
}
