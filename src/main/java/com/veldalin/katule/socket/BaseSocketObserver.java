/*
 * Receives the socket library's connection events and forwards each one to SocketClientOperator.
 * An opened connection records the time, clears the reconnect failure count and marks writing
 * ready. Incoming packets are decoded by the extractor before dispatch, and send confirmations are
 * passed on by their tag.
 */
package com.veldalin.katule.socket;

import android.util.Log;

import com.veldalin.katule.socket.interfaces.DataExtractor;
import com.veldalin.katule.socket.interfaces.impl.DefaultDataExtractor;
import naga.NIOSocket;
import naga.SocketObserver;
import com.veldalin.utils.StringHelper;

public class BaseSocketObserver implements SocketObserver
{

	private static final String TAG = BaseSocketObserver.class.getSimpleName();

	/**
	 * Stays -1 until the first connection opens; ConnectionChecker subtracts it from the current
	 * time when it plans a reconnect.
	 */
	private static long lastConnectTime = -1;


	/**
	 * Each observer has its own extractor, which turns raw packet bytes into the message list that
	 * receive dispatches.
	 */
	private DataExtractor extractor = new DefaultDataExtractor();

	@Override
	public void connectionOpened(final NIOSocket nioSocket)
	{
		Log.d(TAG, "connectionOpened: " + nioSocket);
		final long timeOpen = nioSocket.getTimeOpen();
		lastConnectTime = System.currentTimeMillis();
		ConnectionChecker.resetConnectFailedTimes();
		SocketClientOperator.connectionReady(timeOpen);
	}

	public static long getLastConnectTime()
	{
		return lastConnectTime;
	}

	@Override
	public void connectionBroken(final NIOSocket nioSocket,
			final Exception e)
	{
		if (e != null)
		{
			e.printStackTrace();
		}
		Log.e(TAG, "connectionBroken: ", e);
		SocketClientOperator.connectionBroken(e);
	}

	@Override
	public void packetReceived(final NIOSocket socket, final byte[] packet)
	{
		SocketClientOperator.receive(extractor.extract(packet));
	}


	@Override
	public void packetSent(NIOSocket socket, Object tag)
	{
		Log.d(TAG, "packetSent() 发送时间标记 发送成功 called with: socket = [" + socket + "], tag = [" + tag + "]");
		// The tag becomes a string so it can be matched against PacketSentListener tags.
		SocketClientOperator.notifyPacketSent(StringHelper.stringValue(tag));
	}
}
