/*
 * Routes runtime-permission results through AndPermission to two overridable hooks,
 * permissionSuccessDo and permissionFailDo, and pins the font scale of its resources. A grant for
 * request code 100 is absorbed silently; any other grant calls the success hook. A permanently
 * denied permission first shows a PermissionDialog whose left button calls the failure hook, while
 * other denials call it at once. An activity result with code 109 also counts as success, and the
 * network state is read in onCreate.
 */
package sylavo;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import sylavo.appTools.NetBroadcastReceiver;
import sylavo.appTools.NetUtil;
import sylavo.appTools.NetworkUtils;
import sylavo.dialog.PermissionDialog;

import java.util.List;

/**
 * 使用到动态权限申请则继承此类
 * <pre>
 *  权限申请框架 AndPermission
 * </pre>
 */
@SuppressWarnings({"unused", "deprecation"})
public class BasePermissionActivity extends AppCompatActivity implements View.OnClickListener, NetBroadcastReceiver.NetEvevt {

    public static NetBroadcastReceiver.NetEvevt evevt;
    private String mNumber;
    // 网络连接类型
    private int netMobile;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        inspectNet();

    }

    /**
     * 使字体不随全局字体设置 而改变
     */
    @Override
    public Resources getResources() {//禁止app字体大小跟随系统字体大小调节
        Resources resources = super.getResources();
        // When the system font scale differs from 1.0 the configuration is updated to a scale of
        // 1.25 before the resources are returned; at exactly 1.0 they pass through unchanged.
        if (resources != null && resources.getConfiguration().fontScale != 1.0f) {
            android.content.res.Configuration configuration = resources.getConfiguration();
            configuration.fontScale = (float) 1.25;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results are handed to AndPermission, which dispatches them to the listener below.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 成功静默处理
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, listener);
    }

    /**
     * 创建Permission回调.
     */
    private PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            // 权限申请成功回调。
            if (requestCode == 100) {
            } else {
                permissionSuccessDo(requestCode);
            }
        }

        @Override
        public void onFailed(final int requestCode, List<String> deniedPermissions) {
            // 权限申请失败回调。
            if (AndPermission.hasAlwaysDeniedPermission(BasePermissionActivity.this, deniedPermissions)) {
                // 弹窗（是否拒绝，结束activity）
                PermissionDialog.Builder builder = new PermissionDialog.Builder(BasePermissionActivity.this);
                // Here the failure hook runs only when the user taps the dialog's left button.
                builder.setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        permissionFailDo(requestCode);
                    }
                });
                builder.build().show();
            } else {
                permissionFailDo(requestCode);
            }
        }
    };

    /**
     * 用户拒绝
     */
    protected void permissionFailDo(int requestCode) {
    }

    /**
     * 用户同意
     */
    protected void permissionSuccessDo(int requestCode) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Code 109 is reported as granted when the launched activity returns, whatever its
            // result code.
            case 109:
                permissionSuccessDo(109);
                break;
        }
    }

    @Override
    public void onNetChange(int netWorkState) {
        isNetConnect();
    }

    public boolean isNetConnect() {
        if (NetworkUtils.isNetWorkAvailable(this)) {
            return true;
        } else {
            return false;
        }
    }

    // Stores the connection type and returns whether a network is available.
    public boolean inspectNet() {
        this.netMobile = NetUtil.getNetWorkState(this);
        return isNetConnect();
    }
}
