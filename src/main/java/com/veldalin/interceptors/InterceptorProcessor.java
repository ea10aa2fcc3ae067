package com.veldalin.interceptors;

import android.content.Intent;

import com.veldalin.container.uicontroller.BaseActivity;

/**
 * Implementations need a public no-arg constructor, since ActivityInterceptor creates one instance
 * per class and shares it.
 */
public interface InterceptorProcessor
{
	/**
	 * 判断这次跳转是否需要进行拦截
	 *
	 * @param source
	 * @param intent
	 * @return true, 需要进行拦截; false, 不需要进行拦截.
	 */
	boolean intercept(BaseActivity source, Intent intent);


	/**
	 * 通过了拦截
	 *
	 * @param intent
	 * @param keepOnMoving 是否保有原跳转目标。
	 */
	void good2go(BaseActivity source, Intent intent, boolean keepOnMoving);

}
