package sylavo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenrilix.doctorapp.common.util.LogUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * fragment所有继承的必须是此方法
 */

public abstract class BaseUiFragment extends BaseHttpFragment {

    private View rootView;

    public abstract int getLayout();

    public abstract void initItems(View v);

    /**
     * 订阅的时候必须要重写此方法
     * 实现此方法 接受订阅消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object object) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated once and reused when the view is recreated. initItems therefore
        // runs only the first time; the ButterKnife binding is renewed when the view is detached.
        if (rootView == null) {
            rootView = inflater.inflate(getLayout(), container, false);
            unbinder = ButterKnife.bind(this, rootView);
            initItems(rootView);
        } else {
            //缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除 回收之前的rootView
            unbindWidthParent(rootView);
        }
        return rootView;
    }


    public void unbindWidthParent(View view) {
        //缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除
        ViewGroup parent = (ViewGroup) view.getParent();
        // The cached view is detached from its old parent before it is returned, since a view
        // cannot be added to two parents. The binding is also renewed at this point.
        if (parent != null) {
            LogUtil.e("removeView", "unbindWidthParent");
            parent.removeView(view);
            unbinder.unbind();
            unbinder = ButterKnife.bind(this, view);
        }
    }

    public Unbinder unbinder;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This subscribes for the whole fragment lifetime, not just while the view exists. It is
        // matched by unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    protected View getRootView() {
        return rootView;
    }

}
