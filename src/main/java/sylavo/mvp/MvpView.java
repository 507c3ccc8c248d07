/*
 * Calls a presenter makes on its view: loading state, toasts, the host Activity and tagged errors.
 */
package sylavo.mvp;

import android.app.Activity;

/**
 * MVP-View层
 */
public interface MvpView {
    void showLoading(String tip);

    void hideLoading();

    void toast(String message);

    void toast(String message, int showSec);

    Activity getActivity();

    void onError(int requestTag, Object... obj);
}
