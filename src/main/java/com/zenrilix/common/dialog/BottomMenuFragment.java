/*
 * Collects menu entries and a click callback through chained setters, then shows itself through
 * the given activity's support fragment manager. onCreateView turns the entries into ListView rows
 * via MenuItemAdapter, and onStart pins the dialog window to the bottom edge at full width. The
 * entries and the callback live only in fields, so they must be set on the same instance before
 * show() is called.
 */
package com.zenrilix.common.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.zenrilix.common.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Menu that slides up from the bottom of the screen: the added items above a cancel button.
 * Tapping an item closes the menu and reports the item's position. The no-argument constructor is the one
 * the fragment manager restores the menu with; a restored menu has lost its items and listener and closes at once.
 */
public class BottomMenuFragment extends DialogFragment {

    /**
     * position is the tapped row's index in the ListView, which has no header rows added here;
     * itemView is that row's view.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Null when built by the no-argument constructor; show() reads its fragment manager, so only
     * menus built with an activity can use show().
     */
    private final FragmentActivity activity;
    private final List<MenuItem> menuItems = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public BottomMenuFragment() {
        this(null);
    }

    public BottomMenuFragment(FragmentActivity activity) {
        this.activity = activity;
        setStyle(STYLE_NO_TITLE, R.style.BaseDialog);
    }

    /**
     * Duplicates are kept, and each entry becomes its own row in the order added.
     */
    public BottomMenuFragment addMenuItems(MenuItem menuItem) {
        menuItems.add(menuItem);
        return this;
    }

    public BottomMenuFragment setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        return this;
    }

    public void show() {
        show(activity.getSupportFragmentManager(), "BottomMenuFragment");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_menu_fragment, container, false);
        ListView list = view.findViewById(R.id.lvBottomMenu);
        list.setAdapter(new MenuItemAdapter(requireContext(), menuItems));
        list.setOnItemClickListener((parent, itemView, position, id) -> {
            // The menu is dismissed before the callback runs, so the callback sees it already
            // closing; with no listener set, a tap only closes the menu.
            dismiss();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(itemView, position);
            }
        });
        view.findViewById(R.id.tvBottomMenuCancel).setOnClickListener(v -> dismiss());
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is not shown as a dialog; then no window is
        // styled.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.bottom_int_out_dialog_style);
            // Full width replaces the narrower width a dialog window usually gets; the height
            // follows the content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
