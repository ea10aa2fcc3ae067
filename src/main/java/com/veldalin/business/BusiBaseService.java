/*
 * Base class for business services that send results and errors to subscribers through a
 * greenrobot EventBus set with setMainEventBus4Post. Subclasses build events and pass them to
 * dataLoadedAndTellUiThread or notifyMainThread, and both end in a single post call. onError first
 * turns a FailureEvent into a SessionError, a BusinessFailureEvent or the unchanged event. Set the
 * bus before anything is posted: with no bus the post throws, the catch prints the stack trace and
 * the event is lost.
 */
package com.veldalin.business;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.util.Log;

import com.veldalin.basedatas.ResponseError;
import com.veldalin.basedatas.StatusCodeConstant;
import com.veldalin.container.uicontroller.BaseActivity;
import com.veldalin.event.events.BaseSimpleEvent;
import com.veldalin.event.events.BusinessFailureEvent;
import com.veldalin.event.events.FailureEvent;
import com.veldalin.event.events.SessionError;

import de.greenrobot.event.EventBus;

public abstract class BusiBaseService implements BusiBaseServiceInterface {
	private BaseActivity activity;
	protected EventBus mainEventBus4Post;
	private Object subscriber;
	/**业务层可能会关注的异常响应*/
	protected StatusCodeConstant[]    specifiedBusinessExceptions;

	public BusiBaseService(){}

	public void setActivity(BaseActivity activity) {
		this.activity = activity;
	}


    public Activity getActivity() {
        return activity;
    }

	public void setMainEventBus4Post(EventBus mainEventBus4Post) {
		this.mainEventBus4Post = mainEventBus4Post;
	}

	/**
	 * 事件的传递issure步骤,仅仅封装产生的事件，但没有改变线程，故到达subscriber的代码，当前的线程还是支持eventPost的线程.
	 * 子类生成了对象，发布出去.
	 * @param event
	 */
	public <T extends BaseSimpleEvent> void dataLoadedAndTellUiThread(T event) {
		Log.i(getClass().getName(), "dataLoadedAndTellUiThread() called with: " + "event = [" + event + "]");
		notifyMainThread(event);
	}


	/**
	 * 处理下catch的各种string,如果是系统级别错误，我直接通知展示出来<br>
	 * 否则交给invoker去处理
	 * @param event ServiceError 其实可能有多个Error
	 */
	public void onError(FailureEvent event) {
		// Only the first ResponseError of the event is examined, and an empty error list makes
		// get(0) throw.
		StatusCodeConstant[] specifiedCodes = getSpecifiedBusinessExceptions();
		ResponseError responseError = event.getResponseErrors().get(0);
		// The session check runs only when the code array is non-null. With null, even a session
		// error is posted as the plain FailureEvent, while an empty array still lets a session
		// error become a SessionError.
		if(specifiedCodes != null && (specifiedCodes.length != 0 || StatusCodeConstant.SESSION_NOT_EXIST_OR_INVALID.getCode() == responseError.exceptionCode)){
			//会话消失了，需要重新登录
			if(StatusCodeConstant.SESSION_NOT_EXIST_OR_INVALID.getCode() == responseError.exceptionCode) {
				notifyMainThread(new SessionError(StatusCodeConstant.SESSION_NOT_EXIST_OR_INVALID));
			}else {//非会话错误,查找业务层关注的异常
				boolean isSpecified = false;
				// Codes are compared by getCode(), and the first match wins. The
				// BusinessFailureEvent carries the matching constant together with the original
				// ResponseError.
				for (StatusCodeConstant e : specifiedCodes) {
					if (e.getCode() == responseError.exceptionCode) {
						BusinessFailureEvent businessFailureEvent = new BusinessFailureEvent(e, responseError);
						notifyMainThread(businessFailureEvent);
						isSpecified = true;
						break;
					}
				}
				if (!isSpecified) {
					notifyMainThread(event);
				}
			}
		}else{
			notifyMainThread(event);
		}
	}

	/***
	 * 最顶级的方法
	 * @param event 包含错误信息的VO对象
	 */
	public void notifyMainThread(Object event){
		Log.i(getClass().getName(), "dataLoadedAndTellUiThread() called with: " + "event = [" + event + "]");
		try {
			// Any exception from the post is printed and not rethrown, so callers never learn that
			// delivery failed.
			mainEventBus4Post.post(event);
		}catch(Exception e){
            e.printStackTrace();
		}
	}

	public void bind(@NonNull Object subscriber){
		this.subscriber = subscriber;
	}

    public StatusCodeConstant[] getSpecifiedBusinessExceptions(){
        return specifiedBusinessExceptions;
    }

}
