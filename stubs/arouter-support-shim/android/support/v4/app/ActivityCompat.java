// Stand-in for the support library's android.support.v4.app.ActivityCompat, which the served arouter-api 1.5.2 is
// built against (a Gradle build jetifies it to androidx.core.app.ActivityCompat; Maven does not): that class under
// the old name, for the two calls ARouter makes (startActivity from ContextCompat, startActivityForResult).
package android.support.v4.app;

public class ActivityCompat extends androidx.core.app.ActivityCompat {
    protected ActivityCompat() {
    }
}
