/*
 * Restarts the app: after a 600 ms delay it schedules the package's launch intent through
 * AlarmManager for 600 ms later, then ends the process.
 */
package com.zenrilix.doctorapp.common.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

public class ProcessUtils {

    /**
     * 重启APP
     */
    public static void reRunApp(final Context context){
        // new Handler() binds to the calling thread's looper, so this must be called on a thread
        // that has one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //end process
                Intent mStartActivity = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                int mPendingIntentId = 0;
                PendingIntent mPendingIntent = PendingIntent.getActivity(context, mPendingIntentId, mStartActivity,
                        PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 600, mPendingIntent);
                // The alarm set above relaunches the app after this exit.
                System.exit(0);
            }
        }, 600);

    }
}
