/*
 * Groups app-wide constants: a debug switch read by Logger, and the integer request codes used
 * when asking for permissions or opening settings screens.
 */
package sylavo.appTools;

public class AppConstants {

	//日志开关
	public static class Debug{
		/**
		 * When false, every Logger method returns without logging anything.
		 */
		public static final boolean OPEN = true;
	}

	/**
	 * Each code here is a distinct value (99, 100 to 112, 300), so a result callback can tell
	 * which request it answers by comparing against them.
	 */
	public static class Permission{

		//权限请求码
		public static final int PERMISSIONS_REQUEST_CALL_PHONE   = 100;
		public static final int PERMISSIONS_REQUEST_LOCATION     = 101;
		public static final int PERMISSIONS_REQUEST_PHONE        = 102;
		public static final int PERMISSIONS_REQUEST_STORAGE      = 103;
		public static final int PERMISSIONS_REQUEST_CALENDAR     = 104;
		public static final int PERMISSIONS_REQUEST_CAMERA       = 105;
		public static final int PERMISSIONS_REQUEST_MICROPHONE   = 106;
		public static final int PERMISSIONS_REQUEST_SENSORD  = 107;
		public static final int PERMISSIONS_REQUEST_SMS          = 108;
		//写入系统设置权限请求码
		public static final int REQUEST_WRITE_SETTING             = 109;

		//悬浮窗权限请求码
		public static final int REQUEST_ALERT_WINDOW = 110;

		//拿sim卡权限请求码
		public static final int PERMISSIONS_GET_SIM_COUNT = 111;
		//请求sim卡打电话权限请求码
		public static final int PERMISSIONS_USE_SIM_CALL  = 112;
		//权限设置的requestCode
		public static final int REQUEST_CODE_SETTING = 300;
		//请求必需权限的requestCode
		public static final int PERMISSIONS_REQUEST_MUST = 99;

	}

}
