/*
 * Keeps one process-wide instance holding a list of registered activities; register adds each
 * activity at most once and removeActivity drops it, with the list created lazily on the first
 * register call.
 */
package sylavo.appTools;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityManager {
 
	private static ActivityManager mInstance;
	private List<Activity> mActivitys;

	/**
	 * Double-checked creation: the inner null test stops two threads that both passed the outer
	 * test from building two instances.
	 */
	public static ActivityManager getInstance() {
		if (mInstance == null) {
			synchronized (ActivityManager.class) {
				if (mInstance == null) {
					mInstance = new ActivityManager();
				}
			}
		}
		return mInstance;
	}

	public void register(Activity activity) {
		if (mActivitys == null) {
			synchronized (ActivityManager.this) {
				if (mActivitys == null) {
					mActivitys = new ArrayList<Activity>();
				}
			}
		}
		if (!mActivitys.contains(activity)) {
			mActivitys.add(activity);
		}
	}

	/**
	 * 移除activity
	 * @param activity
	 */
	public synchronized void removeActivity(Activity activity){
		if(mActivitys == null) {
			return;
		}
		if(!mActivitys.isEmpty()){
			mActivitys.remove(activity);
		}
	}
}
