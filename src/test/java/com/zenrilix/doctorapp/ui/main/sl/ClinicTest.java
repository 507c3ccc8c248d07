package com.zenrilix.doctorapp.ui.main.sl;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;


import com.zenrilix.doctorapp.AppTest;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.ui.main.MainActivity;


import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;


/** What the cloud-clinic tests share: the signed-in start on the cloud-clinic tab. */
abstract class ClinicTest extends AppTest {

    /** A signed-in start, then a tap on the cloud-clinic tab; its first loads answered. */
    protected SlFragment openClinicTab(MainActivity main) throws InterruptedException {
        tap(main.findViewById(R.id.navigation_sl));
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SlFragment) return (SlFragment) f;
        }
        throw new AssertionError("no cloud-clinic tab: " + main.getSupportFragmentManager().getFragments());
    }

    /** Taps the grid item (or list row) whose label is [text]: the row holding the label. */
    protected static void tapItem(View root, String text) {
        View label = find(root, text);
        if (label == null) throw new AssertionError("not shown: " + text);
        tap((View) label.getParent());
    }

    /** The list row that holds [view]. */
    protected static View rowOf(View view) {
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    /** The view of the dialog shown last. */
    protected static View dialogView() throws InterruptedException {
        idle();
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }
}
