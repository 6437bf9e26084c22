/*
 * Loads bitmaps by URL through one shared instance: a memory LruCache is checked first, and on a
 * miss a task on a five-thread pool tries the file cache, then the network. Results come back
 * through a Handler built with the no-argument constructor, so they run on the thread that first
 * made the helper. displayImage remembers the last URL asked for each ImageView, and a finished
 * load is shown only if the view still wants it.
 */
package com.cymetix.function;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageHelper {
	
    private static ImageHelper instance;
    private FileCache mFileCache;
    private LruCache<String, Bitmap> mLruCache;
    private Map<ImageView, String> imageViews = Collections.synchronizedMap(new WeakHashMap<ImageView, String>()); 
    private Handler handler = new Handler();           //发送线程，发送到主线程
    private ExecutorService Executor = Executors.newFixedThreadPool(5);
    
    /**
     * Applied before caching, so a cached bitmap keeps whatever shape isRound had when it loaded.
     */
    private boolean isRound;                           //处理Bitmap圆形化
    
    private ImageHelper(Context context){
    	mFileCache = new FileCache(context);
    	
    	final int maxMemory = (int)Runtime.getRuntime().maxMemory();
    	// An eighth of the heap limit in bytes, e.g. a 64 MB limit gives an 8,388,608-byte cache.
    	final int cacheSize = maxMemory/8;
    	
    	mLruCache = new LruCache<String, Bitmap>(cacheSize) {
		    @Override
		    protected int sizeOf(String key, Bitmap bitmap) {
		    // Sizes entries in bytes to match cacheSize, e.g. a 100x100 bitmap with 400-byte rows
		    // counts as 40,000.
		    return bitmap.getRowBytes() * bitmap.getHeight();
		    }
		};
    }


    public static ImageHelper getInstance(Context context){
    	if(instance == null) instance = new ImageHelper(context.getApplicationContext());
    	return instance;
    }
    
    /**
     * 设置Bitmap转化为圆形图片
     * */
    public void setIsRound(boolean isRound){
    	this.isRound = isRound;
    }
    
  /**
   * ImageHelper获取指定url的Bitmap
   * */
    public void loadImage(String url,onImageListener listener){
    	if(url == null) return;
    	
    	// On a hit the listener runs at once on the calling thread; on a miss it runs later
    	// through the handler.
    	if(mLruCache.get(url)!= null){
    		listener.onCompleted(mLruCache.get(url));
    	}else{
    		Executor.submit(new loadImageRunnable(url, null,listener));
    	}
    }
    
    /**
     * 设置imageView资源
     * */
    public void displayImage(String url, ImageView image) {
		
    	if(url == null) return;
    	
    	// Recorded before the cache check, so the view's latest URL wins even over a load still in
    	// flight for an older one.
    	imageViews.put(image, url);
		
		if(mLruCache.get(url) != null){
			
			image.setImageBitmap(mLruCache.get(url));	
			
		}else{
			
			Executor.submit(new loadImageRunnable(url,image,null));
		}
		
	}
    
    /**
     * 判断imageview和加载的url是否对应
     * */
    private boolean imageViewMatchesUrl(String url, ImageView imageView) {  
    	
    	String item = imageViews.get(imageView);
    	return (item != null && item.equals(url));
    	
	}
    
	private class loadImageRunnable implements Runnable{
		
		private String url;
		private ImageView imageView;
		
		private onImageListener listener;
		loadImageRunnable(String url,ImageView imageView,onImageListener listener) {
			this.url 		= 	url;
			this.imageView	=	imageView;
			this.listener	=	listener;
		}
		

		@Override
		public void run() {
			
			Bitmap bitmap = getBitmap(url);
			
			// If another task cached this URL first, its bitmap stays in the cache and this one is
			// only delivered.
			if(mLruCache.get(url) == null && bitmap != null){
				mLruCache.put(url, bitmap);
			}
			
			if(listener != null){
				handler.post(new Runnable() {
					@Override
					public void run() {
						listener.onCompleted(bitmap);
					}
				});
			}else{
				// Posted even when bitmap is null; the displayer skips it then.
				BitmapDisplayer bd = new BitmapDisplayer(bitmap, url, imageView);
				handler.post(bd);
			}
			
		}
    }

	/**
     * Task for the queue
     * */
	class BitmapDisplayer implements Runnable{
		
		Bitmap bitmap;
		String url;
		ImageView imageView;
		public BitmapDisplayer(Bitmap b, String          u, ImageView i){
			bitmap = b;   url = u; imageView = i;
		}
		public void run(){
			//只在imageView仍对应该url时显示
			if(imageViewMatchesUrl(url,imageView) && bitmap!=null){
				imageView.setImageBitmap(bitmap);
			}
		}
		
	}

    private Bitmap getBitmap(String url){
    	
    	Bitmap bitmap;

		File f = mFileCache.getFile(url);

    	bitmap = BitmapUtil.getFileBitmap(f,2);
    	if (bitmap != null) {
    		if(isRound) bitmap = BitmapUtil.toRoundBitmap(bitmap);
    		return bitmap;
		}
    	
    	bitmap = HttpTools.getNetBitmap(url,f);
    	
    	
    	if(isRound) bitmap = BitmapUtil.toRoundBitmap(bitmap);
    	return bitmap;
    }

    public void cancelTask(){
		// Loads submitted before this call still run after shutdown; later loads go to a new pool,
		// since the helper is shared and stays in use.
		if(Executor != null) {
			Executor.shutdown();
			Executor = Executors.newFixedThreadPool(5);
		}
	}
    
    public void clearLruCache(List<String> Urls) {
    	if(Urls != null){
    		for(int i = 0 ; i < Urls.size(); i++){
    			// Only memory entries are removed; mFileCache is not touched, and a null list does
    			// nothing.
    			mLruCache.remove(Urls.get(i));
    		}
    	}else return;
	}
}
