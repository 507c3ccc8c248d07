/*
 * Registers an activity-result launcher on an activity or fragment. When the launched screen
 * returns, the launcher reads a Parcelable under "itemData" and an index under "position" from the
 * result intent, then passes both to a callback. Both registration variants go through
 * handleItemEditorParcelableResult, which reads the item with getParcelableCompat. The result code
 * is never checked.
 */
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * ActivityResult 处理集合 - 提供类型安全的结果处理
 */
inline fun <reified T : Parcelable> Intent.getParcelableCompat(key: String): T? {
    // On API 33 and later the class-typed overload is used, with the class taken from reified T,
    // which is why these functions are inline.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableExtra(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getParcelableExtra(key)
    }
}

inline fun <reified T : Parcelable> handleItemEditorParcelableResult(
    data: Intent?,
    onItemUpdated: (position: Int, item: T) -> Unit
) {
    val updatedItem = data?.getParcelableCompat<T>("itemData")
    // A null intent or a missing extra both give -1, so the callback is skipped.
    val position = data?.getIntExtra("position", -1) ?: -1

    if (updatedItem != null && position >= 0) {
        onItemUpdated(position, updatedItem)
    }
}

/**
 * Activity里注册结果处理闭包
 */
inline fun <reified T : Parcelable> AppCompatActivity.registerItemEditorLauncherParcelable(
    crossinline onItemUpdated: (position: Int, item: T) -> Unit
): ActivityResultLauncher<Intent> {
    // AndroidX requires this registration before the activity is started.
    return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        handleItemEditorParcelableResult<T>(result.data, onItemUpdated)
    }
}

/**
 * Fragment里注册结果处理闭包
 */
inline fun <reified T : Parcelable> Fragment.registerItemEditorLauncherParcelable(
    crossinline onItemUpdated: (position: Int, item: T) -> Unit
): ActivityResultLauncher<Intent> {
    // AndroidX requires a fragment to register before it is created.
    return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        handleItemEditorParcelableResult<T>(result.data, onItemUpdated)
    }
}
