/*
 * Builds a FileProvider authority string: package "a.b" gives "a.b.provider".
 */
package sylavo.appTools;

import android.content.Context;

public class ProviderUtil {

    /**
     * 获取文件提供者的权限名
     * @param context
     * @return
     */
    public static String getFileProviderName(Context context){
        return context.getPackageName() + ".provider";
    }

}
