/*
 * Keeps a process-wide stack of open activities so any code can find the top or previous screen,
 * finish screens by instance or class, or finish them all and restart. Activities are pushed in
 * order, so the last element is the top. The finish methods both remove the activity from the
 * stack and call finish on it, while removeActivity only drops the reference. The single stack is
 * static and is created together with the instance in getInstance.
 */
package com.example.link.yuejiajia.app;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.Stack;

public class ActivityStack{
	private static volatile ActivityStack instance;
	
	//使用栈管理活动
	private static Stack<Activity> activities;

	private ActivityStack() {
		
	}

	public static ActivityStack getInstance() {
		if (instance == null) {
			synchronized (ActivityStack.class) {
				if (instance == null) {
					instance = new ActivityStack();
					// The stack is created only when the instance is first made; pushActivity also
					// creates it if it is still null.
					activities=new Stack<Activity>();
				}
			}
		}
		return instance;
	}
	
	/**
	 * 保存指定的活动
	 * @param activity 需要保存的活动
	 */
	public void pushActivity(Activity activity){
		if (activities == null) {
			activities = new Stack<Activity>();
		}
		activities.add(activity);
	}
	
	/**
	 * 获取当前活动的Activity
	 */
	public Activity getTopActivity(){
		try {
			// lastElement throws on an empty stack, and the catch turns that into null.
			return activities.lastElement();
		} catch (Exception e) {
			return null;
		}
	}
	/**
	 * 获取前一个Activity
	 *
	 * @return Activity
	 */
	public Activity getPreviousActivity() {
		// With the top at size-1, the one below sits at size-2; with fewer than two entries the
		// index is negative and null is returned.
		int index = activities.size() - 2;
		if (index < 0) {
			return null;
		}
		return activities.get(index);
	}
	/**
	 * 结束当前活动的Activity
	 */
	public void finishTopActivity(){
		finishActivity(activities.lastElement());
	}
	/**
	 * 结束指定的Activity
	 */
	public void finishActivity(Activity activity){
        if(activity!=null){
        	activities.remove(activity);
        	activity.finish();
        }
	}
	/**
	 * 移除指定的Activity
	 */
	public void removeActivity(Activity activity){
        if(activity!=null){
        	activities.remove(activity);
        }
	}
	/**
	 * 结束指定类名的Activity
	 */
	public void finishActivitiesOfClass(Class<?> activityClass){
	  try {
		  // Iterates over a copy because finishActivity removes entries from the stack during the
		  // loop.
		  for(Activity activity:new ArrayList<Activity>(activities)){
			  // Exact class match, so subclasses of activityClass are left open.
			  if(activity.getClass().equals(activityClass)){
				  finishActivity(activity);
			  }
		  }
	  } catch (Exception e) {
		e.printStackTrace();;
	  }
	}
	/**
	 * 结束所有的Activity
	 */
	public  void finishAllActivities(){
	  int size=activities.size();
		for(int i=0;i<size;i++){
			if(activities.get(i)!=null){
				activities.get(i).finish();
			}
		}
		activities.clear();
	}
	public void finishActivitiesAbove(Class<?> activityClass) {
		// Finishes from the top down until the top is an instance of the given class, which stays
		// open; if no entry matches, the stack is emptied.
		while (activities.size() != 0) {
			if (activities.peek().getClass() != activityClass) {
				finishActivity(activities.peek());
			} else {
				break;
			}
		}
	}
	/**
	 * 判断栈中是否有指定的Acticity
	 */
	public boolean hasActivity(Class<?> activityClass) {
		if (activities != null) {
			int size = activities.size();
			for (int i = 0; i < size; i++) {
				if (activityClass == activities.get(i).getClass()) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * 重新启动程序
	 *
	 * @param isBackground 为false时结束进程
	 */
	public void restartApp(Context context, Boolean isBackground) {
		try {
			finishAllActivities();
			ActivityManager manager = (ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE);
			manager.restartPackage(context.getPackageName());
		} catch (Exception e) {
			// With isBackground false the process exits whether the restart call fails or not,
			// through this branch or the finally block.
			if (isBackground == false) {
				System.exit(0);
			}
		} finally {
			if (isBackground == false) {
				System.exit(0);
			}
		}
	}
}
