/*
 * Decides whether an activity launch should be diverted, based on a UseActivityInterceptor
 * annotation on the target activity class. intercept takes the target class name from the intent's
 * component, reads that annotation, and asks each listed processor in turn. The first processor
 * that reports true has good2go called and ends the search. Processor instances are built by
 * reflection once per processor class and shared by every target that lists them.
 * activityProcessor remembers the resolved list for each target class name.
 */
package com.veldalin.interceptors;

import android.content.Intent;
import android.util.Log;

import com.veldalin.annotations.views.UseActivityInterceptor;
import com.veldalin.commons.reflect.ReflectUtil;
import com.veldalin.commons.reflect.base.ClassInfo;
import com.veldalin.container.uicontroller.BaseActivity;
import com.veldalin.exceptions.ConfigException;
import com.veldalin.utils.CollectionHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityInterceptor
{
	/**
	 * Keyed by processor class name, so a processor listed on several targets is one shared
	 * instance.
	 */
	private static final Map<String, InterceptorProcessor> interceptorCache = new HashMap<>();
	/**
	 * Keyed by target activity class name; each list keeps the order of the annotation's value
	 * array.
	 */
	private static final Map<String, List<InterceptorProcessor>> activityProcessor = new HashMap<>();
	private static final String TAG = ActivityInterceptor.class.getSimpleName();

	public static boolean intercept(BaseActivity activity, Intent intent)
	{
		// The intent must name an explicit component, because the lookup is driven by its class
		// name.
		String className = intent.getComponent().getClassName();
		ClassInfo classInfo = ReflectUtil.getClassInfo(className);
		UseActivityInterceptor useActivityInterceptor = classInfo.geActivityInterceptor();
		boolean result = false;
		if (useActivityInterceptor != null)
		{
			List<InterceptorProcessor> interceptorProcessors = getInteceptorProcessors(className, useActivityInterceptor);
			// The first processor to return true wins, later ones are not asked, and the
			// annotation's keepOnMoving is passed on to good2go.
			for (InterceptorProcessor processor : interceptorProcessors)
			{
				boolean intercept = processor.intercept(activity, intent);
				Log.d(TAG, "intercept() called with: activity = [" + activity + "], intent = [" + intent + "] , intercept  ===>>>  " + intercept);
				if (intercept)
				{
					processor.good2go(activity, intent, useActivityInterceptor.keepOnMoving());
					result = true;
					break;
				}
			}
		}
		// False when the target has no annotation or when no processor intercepts.
		return result;
	}

	/**
	 * An empty cached list counts as a miss and is rebuilt. Example: a target annotated with {A,
	 * B} gets [a, b] stored under its name, and another target listing A receives the same a
	 * instance.
	 */
	private static List<InterceptorProcessor> getInteceptorProcessors(String className, UseActivityInterceptor interceptorAnno)
	{
		List<InterceptorProcessor> interceptorProcessors = activityProcessor.get(className);
		if (CollectionHelper.isNotEmpty(interceptorProcessors))
			return interceptorProcessors;
		List<InterceptorProcessor> newProcessors = new ArrayList<>();
		for (Class<? extends InterceptorProcessor> interceptorClass : interceptorAnno.value())
		{
			ClassInfo classInfo = ReflectUtil.getClassInfo(interceptorClass);
			String name = classInfo.getName();
			InterceptorProcessor item = interceptorCache.get(name);
			if (item == null)
			{
				try
				{
					// The processor class needs an accessible no-argument constructor; any failure
					// here becomes a ConfigException.
					item = (InterceptorProcessor) classInfo.getRawClass().newInstance();
				}
				catch (Exception e)
				{
					e.printStackTrace();
					throw new ConfigException("配置的拦截器必须要有默认的公开的无参的构造函数.");
				}
			}
			interceptorCache.put(name, item);
			newProcessors.add(item);
		}
		activityProcessor.put(className, newProcessors);
		return newProcessors;
	}



	/**
	 * The names of these constants serve as Bundle keys for the original launch target, its flags
	 * and the intercept marker.
	 */
	public enum Constants
	{
		NEXT_ACTIVITY_NAME,
		NEXT_ACTIVITY_FLAG,
		INTERCEPT_FLAG
	}



}
