/*
 * Watches the whole process's lifecycle so the optional callbacks run when the app as a whole
 * reaches onStart (foreground) or onStop (background). register adds this observer to
 * ProcessLifecycleOwner and unregister removes it, so callbacks fire only in between.
 */
package com.zenrilix.doctorapp

import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

class AppForegroundBackgroundListener(
    private val onForeground: (() -> Unit)? = null,
    private val onBackground: (() -> Unit)? = null
) : DefaultLifecycleObserver {

    fun register() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    fun unregister() {
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        Log.d("AppForeground", "onStart: App is in foreground")
        onForeground?.invoke()
    }

    override fun onStop(owner: LifecycleOwner) {
        Log.d("AppForeground", "onStop: App is in background")
        onBackground?.invoke()
    }
}
