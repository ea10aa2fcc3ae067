/*
 * No-op listener in which both callbacks do nothing, for cases where connection changes need no
 * handling.
 */
package com.veldalin.katule.socket.interfaces.impl;

import com.veldalin.katule.socket.interfaces.SocketConnectionChangeListener;

public class DefaultSocketStatusListener implements SocketConnectionChangeListener {


    @Override
    public void onConnected() {

    }

    @Override
    public void onDisConnected() {

    }
}
