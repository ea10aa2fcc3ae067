/*
 * Holds the last known network connectivity, read from NetUtils when the class loads. Only a real
 * change is passed to ConnectionChecker.awareNetStatusChanges; repeated reports of the same state
 * are logged and ignored.
 */
package com.veldalin.katule.socket;

import android.util.Log;

import com.veldalin.utils.ApplicationUtils;
import com.veldalin.utils.NetUtils;

import java.util.concurrent.locks.ReentrantLock;

public class NetworkStatusFlag
{
	private static final String TAG = NetworkStatusFlag.class.getSimpleName();
	private static final ReentrantLock CONNECT_STATUS_LOCK = new ReentrantLock(true);
	private static boolean connected = NetUtils.isConnected(ApplicationUtils.getGlobalApplication());

	public static void connectStatusChange(boolean newStatus)
	{
		CONNECT_STATUS_LOCK.lock();
		Log.d(TAG, "connectStatusChange() called with: " + " , newStatus = [" + newStatus + "] , oldStatus = [" + connected + "]");
		// Example: stored true and reported false gives false plus awareNetStatusChanges(false),
		// which stops heartbeats; a later true triggers a reconnect attempt.
		if (newStatus != connected)
		{
			connected = newStatus;
			Log.d(TAG, "connectStatusChange() called with:  , newStatus = [ " + newStatus + " ]");
			ConnectionChecker.awareNetStatusChanges(newStatus);
		}
		else
		{
			Log.d(TAG, "connectStatusChange() 瞎鸡巴乱发广播的 called with: newStatus = [" + newStatus + "]");
		}

		CONNECT_STATUS_LOCK.unlock();
	}

	static boolean isConnected()
	{
		// Returns only once no status change holds the lock.
		while (CONNECT_STATUS_LOCK.isLocked())
		{

		}
		return connected;
	}


}
