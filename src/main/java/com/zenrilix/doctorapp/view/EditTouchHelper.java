package com.zenrilix.doctorapp.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * For lists whose rows hold price inputs: a touch in the list outside the input being edited
 * ends the editing (the input loses focus and the keyboard closes), so scrolling or tapping
 * another row does not leave a stale input open.
 */
public class EditTouchHelper {

    public void attach(RecyclerView recyclerView) {
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    View focused = rv.findFocus();
                    if (focused instanceof EditText) {
                        Rect rect = new Rect();
                        focused.getGlobalVisibleRect(rect);
                        if (!rect.contains((int) e.getRawX(), (int) e.getRawY())) {
                            focused.clearFocus();
                            InputMethodManager imm = (InputMethodManager) rv.getContext()
                                    .getSystemService(Context.INPUT_METHOD_SERVICE);
                            if (imm != null) {
                                imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
                            }
                        }
                    }
                }
                return false;
            }
        });
    }
}
