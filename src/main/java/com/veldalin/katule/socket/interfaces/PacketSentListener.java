/*
 * Callback for a sent packet, matched by tag. The one-argument constructor sets justOneTime to
 * true.
 */
package com.veldalin.katule.socket.interfaces;

public abstract class PacketSentListener {

    public final boolean justOneTime;

    public final String tag;

    public abstract void onSent();

    public PacketSentListener(boolean justOneTime, String tag) {
        this.justOneTime = justOneTime;
        this.tag = tag;
    }

    public PacketSentListener(String tag) {
        this.tag = tag;
        this.justOneTime = true;
    }

}
