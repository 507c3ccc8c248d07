/*
 * Attaches one click handler in bulk, either to given views or to views looked up by id under an
 * activity or a parent view, and binds a click that starts a fixed activity intent.
 */
package sylavo.appTools;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

public class ListenerHelper {

    public static void bindOnCLickListener(View.OnClickListener listener, View... views) {
        for (View view : views) {
            view.setOnClickListener(listener);
         }
    }

    public static void bindOnCLickListener(final Activity activity,
                                               View.OnClickListener listener,
                                               int... resIds) {
        for (int resId : resIds) {
            // An id not found under the activity makes findViewById return null, so this line
            // throws NullPointerException; an empty id list does nothing.
            activity.findViewById(resId).setOnClickListener(listener);
        }
    }


    public static void bindOnCLickListener(final View view,
                                           View.OnClickListener listener,
                                           int... resIds) {
        for (int resId : resIds) {
            view.findViewById(resId).setOnClickListener(listener);
        }
    }

    /**
     * The same Intent object is started on every click.
     */
    public static void bindJumpListener(final Activity activity,
                                        int resId, final Intent intent) {

        activity.findViewById(resId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(intent);
            }
        });
    }


}
