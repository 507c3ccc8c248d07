// Stand-in for Matisse (not served): only the members this app calls.
package com.zhihu.matisse.internal.entity;

import android.net.Uri;

/** One picked media item. */
public class Item {

    private final Uri contentUri;
    /** May be null when the provider does not tell the type. */
    private final String mimeType;

    public Item(Uri contentUri, String mimeType) {
        this.contentUri = contentUri;
        this.mimeType = mimeType;
    }

    public Uri getContentUri() {
        return contentUri;
    }

    public String getMimeType() {
        return mimeType;
    }
}
