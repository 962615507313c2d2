/*
 * Application subclass that, on creation, stores itself in a static context for global access,
 * starts TCAgent with logging and uncaught-exception reporting, and keeps a list of registered
 * activities that removeALLActivity can finish together.
 */
package com.norlatec.ss;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application {
   
    private  List<Activity> activityList;
	protected static Context context;

	@Override
	public void onCreate() {
		super.onCreate();
		context = this;
		activityList = new ArrayList<>();
		TCAgent.LOG_ON = true;
		TCAgent.init(this);
		TCAgent.setReportUncaughtExceptions(true);

	}


	/**
	 * Duplicates are ignored, so each activity is listed at most once.
	 */
	public void addActivity(Activity activity) {
		if (!activityList.contains(activity)) {
			activityList.add(activity);
		}
	}

	public void removeActivity(Activity activity) {
		if (activityList.contains(activity)) {
			activityList.remove(activity);
		}
	}

	/**
	 * Finishes each listed activity without clearing the list.
	 */
	public void removeALLActivity() {
		 for (Activity activity : activityList) {
	            activity.finish();
	        }
	}

	public static Context getContext() {
		return context;
	}


}
