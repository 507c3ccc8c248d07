// Stand-in for Matisse (not served): only the members this app calls.
package com.zhihu.matisse.filter;

import android.content.Context;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.util.Set;

/** Decides whether a picked item may be taken; the picker refuses it when filter gives a cause. */
public abstract class Filter {

    /** The types this filter looks at; items of other types pass unchecked. */
    protected abstract Set<MimeType> constraintTypes();

    /** null to accept the item, else why it is refused. */
    public abstract IncapableCause filter(Context context, Item item);

    /** Whether the item's type is one of constraintTypes(). */
    protected boolean needFiltering(Context context, Item item) {
        for (MimeType type : constraintTypes()) {
            if (type.getMimeTypeName().equals(item.getMimeType())) {
                return true;
            }
        }
        return false;
    }
}
