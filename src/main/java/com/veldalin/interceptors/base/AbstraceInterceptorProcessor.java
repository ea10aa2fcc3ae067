package com.veldalin.interceptors.base;

import android.content.Intent;
import android.os.Bundle;

import com.veldalin.commons.DataTransfer;
import com.veldalin.container.uicontroller.BaseActivity;
import com.veldalin.interceptors.ActivityInterceptor;
import com.veldalin.interceptors.InterceptorProcessor;

/**
 * Passes the original intent's extras to process(); subclasses name the activity to jump to.
 */
public abstract class AbstraceInterceptorProcessor implements InterceptorProcessor
{



	@Override
	public void good2go(BaseActivity source, Intent intent, boolean returnOldIntent)
	{
		process(source, getBundle(intent, returnOldIntent));
	}

	protected Bundle getBundle(Intent intent, boolean returnOldIntent)
	{
		// When returnOldIntent is true, the original target's class name, its flags and an
		// intercept marker are written into these extras and stored in DataTransfer so the launch
		// can be resumed. An intent without extras gets an empty bundle.
		Bundle extras = intent.getExtras() == null ? new Bundle() : intent.getExtras();
		if (returnOldIntent)
		{
			String name = intent.getComponent().getClassName();
			extras.putString(ActivityInterceptor.Constants.NEXT_ACTIVITY_NAME.name(), name);
			extras.putBoolean(ActivityInterceptor.Constants.INTERCEPT_FLAG.name(), true);
			extras.putInt(ActivityInterceptor.Constants.NEXT_ACTIVITY_FLAG.name(), intent.getFlags());
			DataTransfer.putInterceptorExtraBundle(extras);
		}
		else//下面的方法仅仅用来清空拦截页面保存的bundle的数据。
		{
			DataTransfer.getInterceptorExtraBundle();
		}
		return extras;
	}


	/**
	 * Opens getTargetClass() from source, carrying the prepared extras.
	 */
	protected void jump2ProcessActivity(BaseActivity source, Bundle extras)
	{
		Intent newIntent = new Intent(source, getTargetClass());
		newIntent.putExtras(extras);
		source.startActivity(newIntent);
	}

	protected abstract Class<? extends BaseActivity> getTargetClass();

	protected abstract void process(BaseActivity source, Bundle extras);
}
