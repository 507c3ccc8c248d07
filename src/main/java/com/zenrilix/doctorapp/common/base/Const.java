/*
 * Constants for list load modes, the Play Store package name and the server host.
 */
package com.zenrilix.doctorapp.common.base;

public class Const {
	/** 加载更多*/
	public final static int TYPE_LOAD_MORE = 0;
	/** 下拉刷新*/
	public static int TYPE_REFRESH = 1;
	/** 谷歌*/
	public static final String googlePlay = "com.android.vending";

    public static final String HOST_IP = "test-server.example";//测试

}
