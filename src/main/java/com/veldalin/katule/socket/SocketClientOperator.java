/*
 * Static access point for one socket connection. startSocket stores host and port, and
 * makeSureInit builds a SocketService on a background thread. BaseSocketObserver then calls
 * connectionReady, connectionBroken, receive and notifyPacketSent. Each outgoing packet gets a
 * SendThread that waits until writing is ready and a service exists. Incoming messages go to
 * registered DataReceivers whose cmd matches, and send confirmations go to PacketSentListeners by
 * tag. A break carrying an exception hands off to ConnectionChecker for reconnection, and
 * reconnectListener fires when a reconnect succeeds.
 */
package com.veldalin.katule.socket;

import android.support.annotation.NonNull;
import android.util.Log;

import com.veldalin.commons.callback.Callback;
import com.veldalin.event.processor.EventRegisterCenter;
import com.veldalin.katule.socket.client.ClientDataRaw;
import com.veldalin.katule.socket.client.DataPacket;
import com.veldalin.katule.socket.client.base.DataProcessor;
import com.veldalin.katule.socket.client.base.DataReceiver;
import com.veldalin.katule.socket.core.Command;
import com.veldalin.katule.socket.interfaces.PacketSentListener;
import com.veldalin.utils.DateHelper;
import com.veldalin.utils.StringHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 用来和服务端进行数据的交互
 */
public class SocketClientOperator
{
	private static final String TAG = SocketClientOperator.class.getSimpleName();

	/**
	 * Kept between calls so reStartSocket can connect to the same address again.
	 */
	private static String host;
	private static Integer port;
	private static Thread initThread;
	/**
	 * Volatile because the init thread and connectionBroken write it while SendThreads read it.
	 */
	private static volatile SocketService socketService;

	/**
	 * 获取socket写的权限。如果未获得，则SendThread一直构造等待知道其获得。
	 */
	private static volatile boolean ready2write = false;

	/**
	 * 回调的标记字段
	 */
	private static final String SEND_AND_EXIT_FLAG = "SEND_AND_EXIT_FLAG";

	/**
	 * 标记是否是重新发起的链接
	 */
	private static boolean reconnectFlag = false;

	/**
	 * Fires only on connections started through reStartSocket, never on the first connect.
	 */
	private static SocketReconnectListener reconnectListener;



	static void makeSureInit()
	{
		// Connects off the calling thread and stops the previous service first. Writes wait from
		// now until the new connection opens. On IOException no new service is assigned and the
		// failure counts as a broken connection, so a reconnect is scheduled.
		setReady2write(false);
		initThread = new Thread()
		{
			@Override
			public void run()
			{
				try
				{
					if (socketService != null)
					{
						socketService.stop();
						// Sends wait for the new service, not write to the stopped one.
						socketService = null;
					}
					socketService = new SocketService(host, port);
					Log.d(TAG, "连接到  : " + host + ",port: " + port);
				}
				catch (IOException e)
				{
					e.printStackTrace();
					connectionBroken(e);
				}
			}
		};
		initThread.start();
	}


	/**
	 * 如果socket服务端主动断开了连接（超时/被顶/网络异常），再次连上时，会自动执行{@link SocketReconnectListener#onReconnect()}
	 *
	 * @param host
	 * @param port
	 */
	public static void startSocket(String host, Integer port)
	{
		// A null or empty host keeps the stored one. Example: after startSocket("h", 9000), a call
		// of startSocket(null, 0) connects to h:9000 again.
		if (StringHelper.isNotEmpty(host))
		{
			SocketClientOperator.host = host;
		}
		if (port != null && port > 0)
		{
			SocketClientOperator.port = port;
		}
		makeSureInit();
	}

	/**
	 * 重新连接。
	 */
	static void reStartSocket()
	{
		// Marks the coming connection as a reconnect so connectionReady notifies
		// reconnectListener.
		reconnectFlag = true;
		startSocket(host, port);
	}

	/**
	 * 设置重新连接成功的监听器。
	 *
	 * @param reconnectListener
	 */
	public static void setReconnectListener(SocketReconnectListener reconnectListener)
	{
		SocketClientOperator.reconnectListener = reconnectListener;
	}


	/**
	 * Keyed by tag, so a later listener with the same tag replaces the earlier one.
	 */
	private static final ConcurrentHashMap<String, PacketSentListener> SENT_LISTENERS = new ConcurrentHashMap<>();

	public static void addPacketSentListener(PacketSentListener sentListener)
	{
		SENT_LISTENERS.put(sentListener.tag, sentListener);
	}


	/**
	 * Keyed by the EventRegisterCenter subscriber key, so registering under an existing key
	 * replaces that receiver.
	 */
	private static ConcurrentHashMap<String, DataReceiver> dataReceivers = new ConcurrentHashMap<>();


	/**
	 * 手动注册一个响应指令处理程序。（可以在生成实例的时候手动注册，也可以由{@link EventRegisterCenter}扫描类之后自动注册）
	 * 但是需要手动注销
	 *
	 * @param processor {@link DataReceiver}
	 * @return 注册的接收器
	 */
	public synchronized static <T extends DataReceiver> T register(T processor)
	{
		dataReceivers.put(EventRegisterCenter.getSubscriberKey(processor), processor);
		return processor;
	}

	public static void send(DataPacket packet)
	{
		// Each packet gets its own thread, so the caller never blocks, even while disconnected.
		new SendThread(packet).start();
	}

	public static void sendAndExit(@NonNull Command command, @NonNull Object rawData)
	{
		sendAndExit(command, rawData, null);
	}

	public static void sendAndExit(@NonNull Command command, @NonNull Object rawData, final Callback callback)
	{
		// When not connected, nothing is sent and the callback runs at once.
		if (ready2write)//先判断下当前的链接是否正常，如果不正常。直接执行回调
		{
			//添加发送成功的回调，把对应的socket栈资源回收掉。并且走客户端的退出逻辑。
			PacketSentListener listener = new PacketSentListener(true, SEND_AND_EXIT_FLAG)
			{
				@Override
				public void onSent()
				{
					// Teardown and the callback wait until the exit packet is reported as sent.
					stopSocketAll();
					if (callback != null)
						callback.call();
				}
			};
			addPacketSentListener(listener);
			// The same flag is the packet's send tag and the listener's tag, so notifyPacketSent
			// pairs them.
			send(DataPacket.wrap(command, rawData, SEND_AND_EXIT_FLAG, true));
		}
		else
		{
			if (callback != null)
				callback.call();
		}

	}

	/**
	 * 向socket服务端发送数据
	 *
	 * @param command 指令
	 * @param object  数据对象
	 */

	public static void send(Command command, Object object)
	{
		send(DataPacket.wrap(command, object));
	}

	static void receive(List<ClientDataRaw> messages)
	{
		for (ClientDataRaw body : messages)
		{
			Log.d(TAG, "receive() 发送时间标记 接收数据成功 called with: messages = [" + body.getCmd() + "]");
			// One message can reach several receivers; a message with no matching receiver is
			// dropped.
			Collection<DataReceiver> registered = registeredReceivers(body.getCmd());
			for (DataReceiver reader : registered)
			{
				reader.setRawData(body.getData());
			}
		}
	}

	/**
	 * 注销一个服务端请求的处理接口
	 *
	 * @param key 注册时使用的key
	 */

	public static synchronized void unregister(String key)
	{
		dataReceivers.remove(key);
	}

	public static void unregister(DataProcessor processor)
	{
		if (processor != null)
		{
			unregister(EventRegisterCenter.getSubscriberKey(processor));
		}
	}

	/**
	 * 获取所有注册了指定接收指令的接收器
	 *
	 * @param cmd
	 * @return
	 */
	public static Collection<DataReceiver> registeredReceivers(Command cmd)
	{
		// A linear scan into a new list, so later register or unregister calls don't change what
		// the caller iterates.
		Collection<DataReceiver> values = dataReceivers.values();
		List<DataReceiver> list = new ArrayList<>();
		for (DataReceiver value : values)
		{
			if (value.cmd.equals(cmd))
				list.add(value);
		}
		return list;
	}

	static void notifyPacketSent(String tag)
	{
		for (Map.Entry<String, PacketSentListener> en : SENT_LISTENERS.entrySet())
		{
			String key = en.getKey();
			PacketSentListener listener = en.getValue();
			// Listeners that fire once are removed during the loop, which a ConcurrentHashMap
			// iterator allows.
			if (listener.tag.equals(tag))
			{
				listener.onSent();
				if (listener.justOneTime)
					SENT_LISTENERS.remove(key);
			}
		}

	}


	/**
	 * 停止socket的运行。资源回收。（一般就是客户端退出的时候调用一下）
	 * *
	 * 1停止心跳发送
	 * 2socketService 回收
	 * 3清理注册的数据接收器
	 * 4清理发送侦听
	 */
	public static void stopSocketAll()
	{
		// Heartbeats stop without a reconnect before the service stops and receivers and listeners
		// are cleared.
		ConnectionChecker.awareNetStatusChanges(false);
		if (socketService != null)
			socketService.stop();
		clearAll();
	}

	private static void clearAll()
	{
		dataReceivers.clear();
		SENT_LISTENERS.clear();
		ConnectionChecker.stop();
	}

	static void connectionBroken(Exception e)
	{
		// A null exception marks an orderly close and gets no reconnect; any exception schedules
		// one.
		boolean keepTryConnect = true;
		//非正常情况断开。。会有异常。。
		if (e == null)
		{
			keepTryConnect = false;
		}
		// Sends are blocked first, so SendThreads wait instead of writing to the service being
		// stopped.
		setReady2write(false);
		if (socketService != null)
		{
			socketService.stop();
		}
		ConnectionChecker.awareNetStatusChanges(keepTryConnect);
		socketService = null;
	}

	static void connectionReady(long timeOpen)
	{
		// Releases waiting SendThreads and starts heartbeats for the new connection.
		setReady2write(true);
		Log.d(TAG, "connectionReady() called with: " + " 开启socket 耗时 = [" + timeOpen + " 毫秒] ,ready2write : " + ready2write);
		ConnectionChecker.startCheck();
		// A listener with justOnce set is dropped after its first call; the flag is cleared so
		// later connects don't repeat it.
		if (reconnectListener != null && reconnectFlag)
		{
			reconnectFlag = false;
			reconnectListener.onReconnect();
			if (reconnectListener.isJustOnce())
			{
				reconnectListener = null;
			}
		}
	}


	private static class SendThread extends Thread
	{

		private final DataPacket packet;

		public SendThread(DataPacket data)
		{
			this.packet = data;
		}

		@Override
		public void run()
		{
			String msg = "发送的时候 准备开始写入 called with: command " + packet.command + " ready2write ???? " + ready2write;
			Log.d(TAG, msg);
			// Waits, looking again every 10 ms, until connectionReady sets ready2write, so packets
			// sent while disconnected go out once reconnected. A new connection can report ready
			// before makeSureInit has stored its service, so the service is waited for too.
			SocketService service;
			while (!ready2write || (service = socketService) == null)
			{
				try
				{
					Thread.sleep(10);
				}
				catch (InterruptedException ignored)
				{
				}
			}
			try
			{
				// With no socket the packet is only logged and dropped.
				if (service.socket != null)
				{
					service.socket.write(packet.finalBytesToSend, packet.sendTag);
					Log.d(TAG, "run 发送时间标记 开始发送 called with: command " + packet.command + DateHelper.formatNowTime());
				}
				else
				{
					Log.e(TAG, "run: 发送的时候  socketService.socket 为 空 ", new NullPointerException());
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
				Log.e(TAG, "run: " + msg, e);
				// The rethrow ends only this thread, and the packet is not retried.
				throw new RuntimeException(e);
			}
		}
	}


	public static void setReady2write(boolean ready2write)
	{
		SocketClientOperator.ready2write = ready2write;
	}

	@Deprecated
	public static abstract class SocketRemoteErrorHandler
	{
	}


	public static abstract class SocketReconnectListener
	{
		/**
		 * True by default, which clears the listener after its first successful reconnect; a
		 * subclass sets false to keep it.
		 */
		protected boolean justOnce = true;

		public boolean isJustOnce()
		{
			return justOnce;
		}

		/**
		 * 当重新连接服务器成功的时候，该方法被执行。
		 */
		public abstract void onReconnect();
	}
}
