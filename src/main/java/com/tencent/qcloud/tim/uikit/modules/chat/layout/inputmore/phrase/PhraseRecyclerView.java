/*
 * A RecyclerView that switches with an optional empty view: when the adapter has no items, the
 * empty view shows and the list hides, and otherwise the reverse. An observer registered on the
 * current adapter reruns this check on full changes, range changes and range removals. setAdapter
 * moves the observer from the old adapter to the new one, and both setAdapter and setEmptyView run
 * the check at once.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.phrase;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PhraseRecyclerView extends RecyclerView {

    private View emptyView;

    private final AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkIfEmpty();
        }
    };

    public PhraseRecyclerView(Context context) {
        this(context, null);
    }

    public PhraseRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhraseRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setFocusableInTouchMode(false);
        // Tells RecyclerView that adapter changes don't alter the view's own size, so it can skip
        // a full layout pass for them.
        setHasFixedSize(true);
    }

    private void checkIfEmpty() {
        // Nothing is toggled until both an empty view and an adapter are set.
        if (emptyView != null && getAdapter() != null) {
            final boolean emptyViewVisible =
                    getAdapter().getItemCount() == 0;
            emptyView.setVisibility(emptyViewVisible ? VISIBLE : GONE);
            setVisibility(emptyViewVisible ? GONE : VISIBLE);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        final Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            // Unregistering keeps the old adapter's changes from toggling visibility once it is
            // replaced.
            oldAdapter.unregisterAdapterDataObserver(dataObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }

        checkIfEmpty();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        checkIfEmpty();
    }
}
