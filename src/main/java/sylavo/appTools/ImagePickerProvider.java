/*
 * Subclasses FileProvider unchanged, giving the provider its own class name.
 */
package sylavo.appTools;

import androidx.core.content.FileProvider;

public class ImagePickerProvider  extends FileProvider {

}
