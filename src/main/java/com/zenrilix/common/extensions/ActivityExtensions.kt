/*
 * Keeps one top-level list of activities, with helpers that register and unregister an activity
 * and that finish either every listed activity or the first one of a given class.
 */
package com.zenrilix.common.extensions

import android.app.Activity

var activityList = mutableListOf<Activity>()
fun Activity.addActivity(activity: Activity) {
    activityList.add(activity)
}

fun Activity.removeActivity(activity: Activity) {
    activityList.remove(activity)
}

/**
 * 关闭所有activity
 */
fun Activity.finishAll() {
    activityList.forEach {
        it.finish()
    }
}

/**
 * 关闭第一个属于指定类的activity
 */
fun Activity.finishActivity(activityClass: Class<*>) {
    for (activity in activityList) {
        // The match is on the exact class, so subclasses of activityClass are not finished.
        if (activity.javaClass == activityClass) {
            activity.finish()
            break
        }
    }
}
