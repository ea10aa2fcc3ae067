/*
 * Opens one NIO socket to the order server and starts a background thread that calls
 * selectBlocking in a loop, so the socket's events reach the observer. Host and port come from the
 * arguments, or from application settings when the arguments are missing. The volatile keepSelect
 * flag is shared by the select thread and the observer, and stop() clears it before closing the
 * service.
 */
package com.veldalin.katule.socket;

import naga.NIOService;
import naga.NIOSocket;
import com.veldalin.utils.ApplicationUtils;
import com.veldalin.utils.StringHelper;

import java.io.IOException;

/**
 * socket 服务实例
 */
public class SocketService extends NIOService {
    private volatile boolean keepSelect = true;
    final NIOSocket socket;

    private BaseSocketObserver observer = new BaseSocketObserver() {
        @Override
        public void connectionBroken(NIOSocket nioSocket, Exception e) {
            // A stopped service reports its socket's close later, when a new service may already
            // be running; only the break of a running service counts.
            if (keepSelect) {
                super.connectionBroken(nioSocket, e);
            }
        }
    };

    SocketService(String host, Integer port) throws IOException {

        // The host passes through StringHelper.ifEmpty, with the configured order-socket address
        // as the alternative.
        String socketHost = StringHelper.ifEmpty(host, ApplicationUtils.getOrderSocketAddress());
        // A null or negative port falls back to the configured port, while 0 is kept as given.
        Integer socketPort = port != null && port >= 0 ? port : ApplicationUtils.getOrderSocketPort();
        socket = openSocket(socketHost, socketPort);
        // The observer is attached before the select thread starts, so events dispatched by
        // selectBlocking already have a receiver.
        socket.listen(observer);
        startSelect();
    }

    private void startSelect() {
        new Thread() {
            @Override
            public void run() {
                try {
                    // The loop ends when keepSelect turns false, or on the first exception, which
                    // is printed and then ends the thread.
                    while (keepSelect) {
                        selectBlocking();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    public void stop() {
        // The flag is cleared before close(), so the observer already sees false when the close
        // reports the broken connection.
        keepSelect = false;
        close();
    }

}
