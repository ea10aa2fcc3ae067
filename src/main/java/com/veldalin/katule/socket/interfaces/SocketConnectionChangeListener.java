/*
 * Callbacks for a socket connecting and disconnecting.
 */
package com.veldalin.katule.socket.interfaces;

public interface SocketConnectionChangeListener {

    void onConnected();

    void onDisConnected();

}
