package com.cymetix.function;

import android.os.Handler;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.apache.http.message.BasicNameValuePair;

public class DataUtil {

	/**
	 * Three shared worker threads serve every loadPost call. The pool is static and is never shut
	 * down.
	 */
	private final static ScheduledExecutorService Executor =Executors.newScheduledThreadPool(3);
	
	
	/**
	 * Runs HttpTools.post(url, params) off the calling thread. It then posts the result to
	 * handler, so ondataListener runs on the handler's thread.
	 */
	public static void loadPost(final Handler handler,final List<BasicNameValuePair> params,final String url,final onDataListener ondataListener){
		Executor.execute(new Runnable() {
			@Override
			public void run() {
				
				final String result = HttpTools.post(url, params);
				
				handler.post(new Runnable() {
					
					@Override
					public void run() {
						ondataListener.onCompleted(result);
					}
				});
				
			}
		});
	}
}
