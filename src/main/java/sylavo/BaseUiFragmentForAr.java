/*
 * Fragment base that inflates a fresh root view on every onCreateView, hands the saved-state
 * bundle to initItems with it, and keeps that bundle in a field after initItems returns.
 */
package sylavo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseUiFragmentForAr extends BaseHttpFragment {

    Bundle savedInstanceState;
    private View rootView;

    public abstract int getLayout();

    public abstract void initItems(View v, Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayout(), container, false);
        initItems(rootView, savedInstanceState);
        // 已有parent时先从parent移除
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null)
            parent.removeView(rootView);
        this.savedInstanceState = savedInstanceState;
        return rootView;
    }

    protected View getRootView() {
        return rootView;
    }
}
