package com.zenrilix.doctorapp.ui.patienteducation;

import static com.zenrilix.doctorapp.ui.main.patientList.PatientListTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrilix.doctorapp.AppTest;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.ui.main.MainActivity;
import com.zenrilix.doctorapp.ui.patienteducation.fragment.AllPropagandaFragment;
import com.zenrilix.doctorapp.ui.patienteducation.fragment.CommonPropagandaFragment;
import com.zenrilix.doctorapp.ui.patienteducation.fragment.MyPropagandaFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import standin.backend.EducationArea;
import standin.backend.Seed;

/** Patient education from the cloud-clinic grid: all articles, my collection, mine; collect and uncollect. */
public class PatientEducationTest extends AppTest {

    /** The cloud-clinic tab's grid item [name] tapped; the screen it opens. */
    public static android.content.Intent fromClinicGrid(MainActivity main, String name) throws InterruptedException {
        main.findViewById(R.id.navigation_sl).performClick();
        idle();
        View item = find(main.getWindow().getDecorView(), name);
        ((View) item.getParent()).performClick();
        return nextStarted(main);
    }

    private static <T extends Fragment> T page(PatientEducationActivity screen, Class<T> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type.getSimpleName());
    }

    private static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(((TextView) row(list, i).findViewById(R.id.tvTitle)).getText().toString());
        }
        return out;
    }

    private Set<Long> collected() {
        return EducationArea.of(server.store()).collectedBy(server.store().doctorByMobile(Seed.DOCTOR_MOBILE).id());
    }

    @Test
    public void browseAllMineAndCollectedArticlesCollectingAndUncollectingOne() throws Exception {
        PatientEducationActivity screen = open(PatientEducationActivity.class, fromClinicGrid(startSignedIn(), "患者教育"));
        RecyclerView mine = page(screen, MyPropagandaFragment.class).getView().findViewById(R.id.rvPropaganda);
        await(() -> mine.getAdapter() != null && mine.getAdapter().getItemCount() == 1);
        assertEquals(List.of("控糖从早餐开始"), titles(mine));

        screen.findViewById(R.id.tv_tab3).performClick();
        idle();
        RecyclerView all = page(screen, AllPropagandaFragment.class).getView().findViewById(R.id.rvPropaganda);
        await(() -> all.getAdapter() != null && all.getAdapter().getItemCount() == 4);
        assertEquals("如何正确测量血压", titles(all).get(1));
        row(all, 1).findViewById(R.id.tvOK).performClick();
        await(() -> !collected().isEmpty());
        assertEquals(Set.of(2L), collected());

        screen.findViewById(R.id.tv_tab2).performClick();
        idle();
        CommonPropagandaFragment common = page(screen, CommonPropagandaFragment.class);
        RecyclerView mineCollected = common.getView().findViewById(R.id.rvPropaganda);
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) common.getView().findViewById(R.id.refreshLayout)).autoRefresh();   // pulled down
        await(() -> mineCollected.getAdapter() != null && mineCollected.getAdapter().getItemCount() == 1);
        assertEquals(List.of("如何正确测量血压"), titles(mineCollected));
        row(mineCollected, 0).findViewById(R.id.tvOK).performClick();
        await(() -> collected().isEmpty());
        assertFalse(collected().contains(2L));
    }
}
