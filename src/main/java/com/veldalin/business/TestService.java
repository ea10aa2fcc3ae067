/*
 * Sample service built on the base class. test() pauses briefly, logs and posts the Integer 123 on
 * the event bus. queryItemValueByKey posts a request to common/queryItemValueByKey and passes the
 * returned list through unchanged.
 */
package com.veldalin.business;

import android.util.Log;

import com.veldalin.basedatas.RootResponse;
import com.veldalin.business.data.NonsenseBean;
import com.veldalin.business.data.forms.test.TestForm;
import com.veldalin.volley.SimpleServiceRequestPoster;

import java.util.List;

public class TestService extends BusiBaseService{

	public void test(){

		try{
			// sleep is static, so this pauses the current thread for about 2 milliseconds before
			// logging.
			Thread.currentThread().sleep(2);
		}catch (Exception e){
			e.printStackTrace();
		}
		Log.d("testService: ","服务方法: "+System.currentTimeMillis());
		notifyMainThread(123);
    }

	public void queryItemValueByKey(String type,String pv) {
		TestForm form = new TestForm();
		// The request gets the path, this service and a freshly created TestForm, and its
		// transform returns the list as received.
		SimpleServiceRequestPoster<RootResponse<List<NonsenseBean>>,List<NonsenseBean>,List<NonsenseBean>> request= new SimpleServiceRequestPoster<RootResponse<List<NonsenseBean>>,List<NonsenseBean>,List<NonsenseBean>>("common/queryItemValueByKey",this,form){
			@Override
			public List<NonsenseBean> transform(List<NonsenseBean> data) {
				return data;
			}
		};
		request.post();
	}

}
