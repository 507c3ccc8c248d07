// Stand-in for Matisse (not served): only the members this app calls.
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.internal.utils.PhotoMetadataUtils;

import java.util.ArrayList;
import java.util.Set;

/**
 * The picker: asks the system's media picker for items of the chosen types, runs the filters on
 * what comes back and returns the items' uris and file paths. An item a filter refuses is not
 * returned: its cause is shown and the pick ends as cancelled.
 */
public class MatisseActivity extends Activity {

    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    private static final int REQUEST_PICK = 1;

    private SelectionSpec spec;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        spec = SelectionSpec.getInstance();
        setRequestedOrientation(spec.orientation);
        if (savedInstanceState == null) {
            startActivityForResult(pickIntent(), REQUEST_PICK);
        }
    }

    private Intent pickIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        Set<MimeType> types = spec.mimeTypeSet;
        String[] names = new String[types == null ? 0 : types.size()];
        String group = null;
        int i = 0;
        if (types != null) {
            for (MimeType type : types) {
                names[i++] = type.getMimeTypeName();
                String top = type.getMimeTypeName().substring(0, type.getMimeTypeName().indexOf('/'));
                group = group == null || group.equals(top) ? top : "*";
            }
        }
        intent.setType(group == null ? "*/*" : group + "/*");
        if (names.length > 0) {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, names);
        }
        if (spec.maxSelectable > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            // The system picker sets no limit on the count, so items past maxSelectable are
            // dropped here without notice, unlike Matisse's own grid, which stops any selection
            // beyond the limit.
            for (int i = 0; i < clip.getItemCount() && uris.size() < spec.maxSelectable; i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        ContentResolver resolver = getContentResolver();
        ArrayList<String> paths = new ArrayList<>();
        for (Uri uri : uris) {
            Item item = new Item(uri, mimeTypeOf(resolver, uri));
            for (Filter filter : spec.filters) {
                IncapableCause cause = filter.filter(this, item);
                if (cause != null) {
                    // In Matisse only the refused item is left out and the picker stays open; here
                    // one refusal ends the whole pick as cancelled.
                    refuse(cause);
                    return;
                }
            }
            paths.add(PhotoMetadataUtils.getPath(resolver, uri));
        }
        Intent result = new Intent();
        result.putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, uris);
        result.putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, paths);
        setResult(RESULT_OK, result);
        finish();
    }

    private static String mimeTypeOf(ContentResolver resolver, Uri uri) {
        String type = resolver.getType(uri);
        if (type == null) {
            String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return type;
    }

    private void refuse(IncapableCause cause) {
        setResult(RESULT_CANCELED);
        if (cause.getForm() == IncapableCause.DIALOG) {
            new AlertDialog.Builder(this)
                    .setMessage(cause.getMessage())
                    .setPositiveButton(android.R.string.ok, null)
                    .setOnDismissListener(dialog -> finish())
                    .show();
        } else {
            Toast.makeText(this, cause.getMessage(), Toast.LENGTH_SHORT).show();
            finish();
        }
    }
}
