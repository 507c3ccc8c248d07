package sylavo.appTools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import sylavo.BasePermissionActivity;

/**
 * Passes connectivity changes to the listener held in {@link BasePermissionActivity#evevt}.
 */
public class NetBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            NetEvevt listener = BasePermissionActivity.evevt;
            if (listener != null) {
                listener.onNetChange(NetUtil.getNetWorkState(context));
            }
        }
    }

    /** Told the new network state (a NetUtil.NETWORK_* value). */
    public interface NetEvevt {
        void onNetChange(int netWorkState);
    }
}
