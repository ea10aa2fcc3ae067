/*
 * Runs the socket client against a ServerSocket on the loopback interface that the test controls.
 * It checks three things: reconnecting after heartbeats go unanswered, delivering a packet that
 * was sent while the server was down, and retrying when the host cannot be resolved. Each test
 * sets ConnectionChecker's static config through reConfig. tearDown therefore stops every socket
 * and restores the default config, so one test's timing cannot leak into the next.
 */
package com.veldalin.katule.socket;

import com.veldalin.garage.StubBackedTest;
import com.veldalin.garage.bean.FAFGpsMod;
import com.veldalin.katule.socket.client.config.AutoReconnectConfig;
import com.veldalin.katule.socket.core.Command;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The order socket client against a loopback server played by the test (silent, or down). */
public class ConnectionCheckerTest extends StubBackedTest {
    /**
     * Replaced by each listen call; tearDown closes only the latest one.
     */
    private ServerSocket server;

    @After
    public void tearDown() throws IOException {
        SocketClientOperator.stopSocketAll();
        ConnectionChecker.reConfig(AutoReconnectConfig.defaultConfig());
        server.close();
    }

    private void listen(int port) throws IOException {
        // Port 0 picks a free port; packetSentWhileServerIsDownGoesOutAfterReconnect later rebinds
        // the same number after closing this one.
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        // A 10 s accept timeout makes a missing connection fail the test with
        // SocketTimeoutException instead of hanging it.
        server.setSoTimeout(10000);
    }

    private Socket accept() throws IOException {
        Socket s = server.accept();
        // Same bound for reads, so a frame that never arrives also fails the test.
        s.setSoTimeout(10000);
        return s;
    }

    /** Reads one frame and returns its command; answers a heartbeat if asked to. */
    private static Command read(Socket s, boolean answer) throws IOException {
        DataInputStream in = new DataInputStream(s.getInputStream());
        // Frame layout as parsed here: an unsigned two-byte body length, one command byte, two
        // bytes that are skipped, then the body.
        byte[] body = new byte[in.readUnsignedShort()];
        Command cmd = Command.byte2command(in.readByte());
        in.readShort();
        in.readFully(body);
        if (answer && cmd == Command.CLIENT_HEART_BEAT) {
            // The reply frame uses the same layout: length 2, the server heartbeat command, two
            // header bytes that read skips, and the body {}.
            s.getOutputStream().write(new byte[]{0, 2, Command.SERVER_HEART_BEAT.getCmdCode(), 1, 0, '{', '}'});
        }
        return cmd;
    }

    @Test
    public void threeUnansweredHeartbeatsReconnect() throws Exception {
        listen(0);
        // Beats every 50 ms, with three lost beats allowed, so silence after the fifth answer
        // should make the client close within a fraction of a second.
        ConnectionChecker.reConfig(AutoReconnectConfig.defaultConfig().beatInterval(50).maxHeartBeatLostTimes(3));
        SocketClientOperator.startSocket(server.getInetAddress().getHostAddress(), server.getLocalPort());
        Socket first = accept();
        int beats = 0;
        try {
            while (true) {
                // Five answered beats, then silence.
                beats += read(first, beats < 5) == Command.CLIENT_HEART_BEAT ? 1 : 0;
            }
        } catch (EOFException closedByClient) {
            // EOFException means the client closed the socket. The bound requires at least two
            // unanswered beats after the five answered ones, so a client that closes early fails.
            assertTrue("beats: " + beats, beats >= 7);
        }
        // The new connection keeps beating.
        Socket second = accept();
        for (int i = 0; i < 5; i++) {
            assertEquals(Command.CLIENT_HEART_BEAT, read(second, true));
        }
    }

    @Test
    public void packetSentWhileServerIsDownGoesOutAfterReconnect() throws Exception {
        listen(0);
        int port = server.getLocalPort();
        ConnectionChecker.reConfig(AutoReconnectConfig.defaultConfig().reconnectIntervalIncrement(500));
        SocketClientOperator.startSocket(server.getInetAddress().getHostAddress(), port);
        Socket first = accept();
        server.close();
        long down = System.currentTimeMillis();
        first.close();
        // The first retry at once is refused; the next one waits 500 ms.
        waitFor(ConnectionCheckerTest::refused);
        FAFGpsMod gps = new FAFGpsMod();
        gps.setLat(30.2);
        // Sent with no connection up; the test passes only if the client keeps it and writes it on
        // the next connection.
        SocketClientOperator.send(Command.FAF_GPS_MOD, gps);
        listen(port);
        Socket second = accept();
        // Measured from the moment the listener closed, so a reconnect that skipped the 500 ms
        // wait fails here.
        assertTrue(System.currentTimeMillis() - down >= 500);
        // Answers heartbeats until the GPS frame arrives; if it never comes, read times out after
        // 10 s.
        while (read(second, true) != Command.FAF_GPS_MOD) {
        }
    }

    @Test
    public void hostNotFoundIsTriedAgain() throws Exception {
        listen(0);
        // The 2 s increment keeps the pending retry waiting long enough for the second startSocket
        // below to run first.
        ConnectionChecker.reConfig(AutoReconnectConfig.defaultConfig().reconnectIntervalIncrement(2000));
        // Not found at once, and again on the first retry; the next retry waits 2 s.
        SocketClientOperator.startSocket("nohost.invalid", server.getLocalPort());
        // Waits until ConnectionChecker has logged that message twice under its own tag.
        waitFor(() -> ShadowLog.getLogsForTag(ConnectionChecker.class.getSimpleName()).stream()
                .filter(item -> item.msg.contains("需要等待时间")).count() == 2);
        // Started again with a host that is found; the waiting retry then connects to it too.
        SocketClientOperator.startSocket(server.getInetAddress().getHostAddress(), server.getLocalPort());
        // Both accepts must succeed within their 10 s timeouts, so the retry that was already
        // waiting must connect as well as the new start.
        accept();
        accept();
    }

    /**
     * True once BaseSocketObserver has logged a ConnectException, meaning a connect attempt was
     * refused.
     */
    private static boolean refused() {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(BaseSocketObserver.class.getSimpleName())) {
            if (item.throwable instanceof ConnectException) {
                return true;
            }
        }
        return false;
    }
}
