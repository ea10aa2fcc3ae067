/*
 * Keeps the connection alive through heartbeats and reconnects it when they fail. startCheck
 * registers a receiver for server heartbeats and starts a Checker thread. That thread sends a
 * client heartbeat each interval and counts it as lost until a server heartbeat resets the count.
 * Reaching the configured maximum calls awareNetStatusChanges(true), which stops checking and,
 * when the network is up, schedules a delayed ReconnectThread whose wait grows with consecutive
 * failures. BaseSocketObserver clears the failure count on each successful open.
 */
package com.veldalin.katule.socket;

import android.util.Log;

import com.veldalin.katule.socket.client.DataPacket;
import com.veldalin.katule.socket.client.base.DataReceiver;
import com.veldalin.katule.socket.client.config.AutoReconnectConfig;
import com.veldalin.katule.socket.core.Command;
import com.veldalin.katule.socket.data.HeartBeatInfo;
import com.veldalin.utils.ApplicationUtils;
import com.veldalin.utils.NetUtils;

import java.util.concurrent.locks.ReentrantLock;

public class ConnectionChecker
{


	private static final String TAG = ConnectionChecker.class.getSimpleName();
	/**
	 * 网络连接状态标记
	 */
	private static boolean networkAvailabel = true;
	/**
	 * 重新连接失败的次数。
	 */
	private static int connectFailedTimes = 0;
	/**
	 * reConfig can replace this at any time, and it is read again at every heartbeat and
	 * reconnect, so a new value applies from its next use.
	 */
	private static AutoReconnectConfig CONFIG = AutoReconnectConfig.defaultConfig();
	private static Checker checker;
	/**
	 * Stops startCheck from launching a second checker. awareNetStatusChanges clears it, so the
	 * next connectionReady starts a fresh checker.
	 */
	private static boolean started = false;
	/**
	 * The loop flag shared by checkers; clearing it ends the running loop after its current sleep.
	 */
	private static boolean keepChecking = false;
	private static final HeartBeatReceiver receiver = new HeartBeatReceiver();

	/**
	 * A fair lock that both the increment and the reset of heartBeatLostTimes hold.
	 */
	private static ReentrantLock COUNT_DOWN_LOCK = new ReentrantLock(true);

	/**
	 * 心跳丢失次数
	 */
	private static int heartBeatLostTimes = 0;

	/**
	 * 重连线程是否已经启动
	 */
	private static volatile boolean reconnectThreadStarted = false;

	/**
	 * 成功连上服务器，，失败计数重置
	 */
	public static void resetConnectFailedTimes()
	{
		// Called when a connection opens, so the next reconnect waits zero ms again and a new
		// reconnect thread may be scheduled.
		connectFailedTimes = 0;
		reconnectThreadStarted = false;
	}

	private static void resetHeartBeatLostTimes()
	{
		while (COUNT_DOWN_LOCK.isLocked())
		{
		}
		COUNT_DOWN_LOCK.lock();
		heartBeatLostTimes = 0;
		COUNT_DOWN_LOCK.unlock();
	}


	/**
	 * 重连策略
	 *
	 * @param config
	 */
	public static void reConfig(AutoReconnectConfig config)
	{
		CONFIG = config;
	}

	private static void countLostPacket()
	{
		while (COUNT_DOWN_LOCK.isLocked())
		{
		}
		COUNT_DOWN_LOCK.lock();
		heartBeatLostTimes++;
		// Example: with a maximum of 3, three heartbeats sent in a row without a server heartbeat
		// between them reach the limit.
		boolean reachedMaxLost = heartBeatLostTimes >= CONFIG.getMaxHeartBeatLostTimes();
		Log.d(TAG, "countLostPacket() called with: ");
		COUNT_DOWN_LOCK.unlock();
		// Called after unlocking, because awareNetStatusChanges resets the counter through the
		// same lock.
		if (reachedMaxLost)
		{
			awareNetStatusChanges(true);
		}
	}

	/**
	 * @param keepTryConnect 状态改变是否需要重连
	 */
	public static void awareNetStatusChanges(boolean keepTryConnect)
	{
		Log.d(TAG, "awareNetStatusChanges() called with: keepTryConnect = [" + keepTryConnect + "]");
		// Clearing both flags ends the current checker loop and lets the next startCheck build a
		// new one.
		started = false;
		keepChecking = false;
		resetHeartBeatLostTimes();
		if (keepTryConnect)
		{
			// With no network nothing is scheduled; a later network status change calls this
			// method again.
			boolean networkConnected = NetUtils.isConnected(ApplicationUtils.getGlobalApplication());
			if (networkConnected)
			{
				restartSocket();
			}
		}
		else
		{
			// When false, heartbeats stop and no reconnect is scheduled, as on an explicit stop or
			// network loss.
			if (checker != null)
			{
				checker.stopCheck();
			}
		}

	}


	private static void restartSocket()
	{
		long connTimeDiff = System.currentTimeMillis() - BaseSocketObserver.getLastConnectTime();
		// Uses the failure count from before this attempt. Example: with an increment of 5000 ms,
		// the first retry waits 0, the second 5000 and the third 10000, capped at
		// MAX_RE_CONNECT_INTERVAL. connTimeDiff is only logged.
		long timeDiffNeeded = CONFIG.getReconnectIntervalIncrement() * connectFailedTimes;
		Log.d(TAG, "awareNetStatusChanges  called with: " +
				" , 跟上次成功建立链接的时间差 = [" + connTimeDiff + "]" +
				" , 重试次数 = [" + connectFailedTimes + "]" +
				" , 这次重连需要的时间差 = [" + timeDiffNeeded + "]");
		//避免在重连的时候再次因为其他错误触发重连
		if (!reconnectThreadStarted)
		{
			reconnectThreadStarted = true;
			connectFailedTimes++;
			long waitTime = timeDiffNeeded;
			//最长等待10分钟
			if (waitTime > AutoReconnectConfig.MAX_RE_CONNECT_INTERVAL)
			{
				waitTime = AutoReconnectConfig.MAX_RE_CONNECT_INTERVAL;
			}
			new ReconnectThread(waitTime).start();
		}
	}

	/**
	 * 重连线程
	 */
	private static class ReconnectThread extends Thread
	{

		private final long waitTime;

		private ReconnectThread(long timePeriod)
		{
			waitTime = timePeriod;
		}

		@Override
		public void run()
		{
			Log.d(TAG, "重连线程跑起来，run() called with: " + " ,需要等待时间 " + waitTime + " 毫秒");
			try
			{
				// The first retry has a wait of 0, so it connects at once.
				if (waitTime > 0)
					Thread.sleep(waitTime);
				Log.d(TAG, "重连线程跑起来，run() called with: " + " , 等待完毕，开跑 ");
				// Cleared first: a refused connect can report its break before reStartSocket returns,
				// and that break must be able to schedule the next attempt.
				reconnectThreadStarted = false;
				SocketClientOperator.reStartSocket();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * Ends heartbeats without reconnecting; SocketClientOperator calls it during teardown.
	 */
	static void stop()
	{
		awareNetStatusChanges(false);
	}

	public static void startCheck()
	{
		if (!started)
		{
			started = true;
			SocketClientOperator.register(receiver);
			// The old checker is told to stop before being replaced.
			if (checker != null)
				checker.stopCheck();
			checker = new Checker();
			keepChecking = true;
			checker.start();
		}
	}


	private static class Checker extends Thread
	{

		/**
		 * A per-thread flag, so an old checker still ends when keepChecking is set true again for
		 * its replacement.
		 */
		private boolean selfRunFlag = true;

		@Override
		public void run()
		{
			while (keepChecking && selfRunFlag)
			{
				try
				{
					SocketClientOperator.send(DataPacket.wrap(Command.CLIENT_HEART_BEAT, HeartBeatInfo.alive(), HeartBeatInfo.class.getName(), false));
					// Each heartbeat counts as lost as soon as it is sent; a server heartbeat
					// resets the count to zero.
					countLostPacket();
					sleep(CONFIG.getHeartBeatInterval());
				}
				catch (InterruptedException e)
				{
					Log.d(TAG, "run() called with: 心跳检测被中断。。。。");
				}
			}
			Log.d(TAG, "心跳发送结束 keepChecking == false " + keepChecking);
		}

		public void stopCheck()
		{
			selfRunFlag = false;
		}
	}


	/**
	 * 心跳恢复接收器
	 */
	private static class HeartBeatReceiver extends DataReceiver<HeartBeatInfo>
	{


		public HeartBeatReceiver()
		{
			super(Command.SERVER_HEART_BEAT);
		}

		@Override
		protected void dataReceived(Command cmd, HeartBeatInfo data)
		{
			Log.d(TAG, "收到心跳包 called with: cmd = [" + cmd + "], data = [" + data.pd + "]");
			// Any server heartbeat clears the lost counter, which keeps countLostPacket below its
			// limit.
			resetHeartBeatLostTimes();
		}
	}

}
