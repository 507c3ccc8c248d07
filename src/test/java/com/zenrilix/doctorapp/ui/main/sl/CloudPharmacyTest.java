/*
 * Drives the cloud pharmacy opened from the clinic grid and checks both the screens and what the
 * server keeps for the signed-in doctor. Each test begins with openPharmacy, which signs in, taps
 * the grid's 云药房 item and waits until the catalogue lists 阿莫西林胶囊. book() reads that doctor's
 * record, so the tests can assert on the prices and often-used codes the app sent. adjustTo14
 * serves both the catalogue and the often-used list, which name the same editor with different
 * view ids. oftenUsed reopens the often-used screen and waits on the server's count of page
 * requests, not on text.
 */
package com.zenrilix.doctorapp.ui.main.sl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.ui.main.MainActivity;
import com.zenrilix.doctorapp.ui.main.sl.pharmacy.CloudPharmacyActivity;
import com.zenrilix.doctorapp.ui.main.sl.pharmacy.SearchDrugActivity;
import com.zenrilix.doctorapp.ui.main.sl.pharmacy.UsedDrugsActivity;

import org.junit.Test;

import java.util.function.Supplier;

import standin.backend.Ledger;
import standin.backend.Seed;

/** The cloud pharmacy from the cloud-clinic grid: the catalogue, price-adjusted drugs, a price, often used, search. */
public class CloudPharmacyTest extends ClinicTest {

    private MainActivity main;

    private CloudPharmacyActivity openPharmacy() throws InterruptedException {
        main = startSignedIn();
        tapItem(openClinicTab(main).getView(), "云药房");
        // The tap on the grid item starts the pharmacy from main; nextStarted takes that intent
        // and open brings the activity up, so the test holds the real screen.
        CloudPharmacyActivity pharmacy = open(CloudPharmacyActivity.class, nextStarted(main));
        View root = pharmacy.getWindow().getDecorView();
        // Every test looks up the 阿莫西林胶囊 row right after this call, so this wait keeps them from
        // running before the first catalogue page is shown.
        await(() -> findContaining(root, "阿莫西林胶囊") != null);
        return pharmacy;
    }

    /**
     * The lookup runs again on each call, so the lambdas polling it in adjustTo14 see prices the
     * server records after the tap; the doctor is found by the seeded mobile number.
     */
    private Ledger.Book book() {
        return Ledger.of(server.store()).book(server.store().doctorByMobile(Seed.DOCTOR_MOBILE).id());
    }

    /** 阿莫西林胶囊's [row]: its price editor [priceId], hidden until [changeId] (调价) is tapped, takes 14, which the
     *  server keeps as the doctor's price. */
    private void adjustTo14(View row, int priceId, int changeId) throws InterruptedException {
        // The editor is found before the tap because its hidden state is checked first.
        EditText price = row.findViewById(priceId);
        assertEquals(View.GONE, price.getVisibility());   // the price editor shows only on 调价
        tap(row.findViewById(changeId));
        price.setText("14");
        // Confirming with the IME's done action is what submits the price; the test then waits on
        // the server rather than on the row.
        price.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // SC1003 is the code the server files 阿莫西林胶囊's price under, so the wait ends once the
        // doctor's price for that drug is stored.
        await(() -> book().drugPrices.containsKey("SC1003"));
        // The typed 14 comes back as the double 14.0; the 0.001 delta allows for floating-point
        // rounding.
        assertEquals(14.0, book().drugPrices.get("SC1003"), 0.001);
    }

    @Test
    public void catalogueAdjustsAPriceShowsItAmongAdjustedDrugsAndAddsToOftenUsed() throws Exception {
        CloudPharmacyActivity pharmacy = openPharmacy();
        View root = pharmacy.getWindow().getDecorView();
        assertEquals("云药房药品价格可在推荐区间内调整。", ((TextView) pharmacy.findViewById(R.id.tv_notice)).getText().toString());
        // A second drug is seen in the catalogue here so that its absence from the often-used list
        // at the end shows that list holds only what was added.
        assertTrue(findContaining(root, "苯磺酸氨氯地平片") != null);

        // The catalogue's rows use the snake_case ids for the editor and its 调价 button.
        adjustTo14(rowOf(findContaining(root, "阿莫西林胶囊")), R.id.et_price, R.id.tv_change_price);

        await(() -> findContaining(root, "¥14.00") != null);   // the row was bound again with the new price
        idle();   // and the list has settled: a row looked up while it rebinds can be a recycled one
        View shown = rowOf(findContaining(root, "阿莫西林胶囊"));
        tap(shown.findViewById(R.id.tv_cyy_button));
        // The button's label changes to 已加入常用药 only after the add goes through, and the book is
        // checked right after.
        await(() -> "已加入常用药".contentEquals(((TextView) shown.findViewById(R.id.tv_cyy_button)).getText()));
        assertTrue(book().oftenUsed.contains("SC1003"));

        // The second tab lists the price-adjusted drugs; the price typed as 14 shows there
        // formatted with two decimals as ¥14.00.
        tap(pharmacy.findViewById(R.id.tv_tab2));
        idle();
        View adjusted = pharmacy.findViewById(R.id.viewpager);
        await(() -> findContaining(adjusted, "¥14.00") != null);

        // ll_right is the pharmacy's way into the often-used list, the same one oftenUsed uses.
        tap(pharmacy.findViewById(R.id.ll_right));
        UsedDrugsActivity used = open(UsedDrugsActivity.class, nextStarted(pharmacy));
        await(() -> findContaining(used.getWindow().getDecorView(), "阿莫西林胶囊") != null);
        // Only the drug added above is listed, though the catalogue also showed 苯磺酸氨氯地平片.
        assertNull(findContaining(used.getWindow().getDecorView(), "苯磺酸氨氯地平片"));
    }

    /** A lone "." confirmed in 阿莫西林胶囊's price editor is refused with the range message. */
    @Test
    public void aLonePointAsThePriceIsRefused() throws Exception {
        CloudPharmacyActivity pharmacy = openPharmacy();
        View row = rowOf(findContaining(pharmacy.getWindow().getDecorView(), "阿莫西林胶囊"));
        EditText price = row.findViewById(R.id.et_price);
        tap(row.findViewById(R.id.tv_change_price));
        price.setText(".");
        price.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
        // Only the message's opening is checked, so the test does not depend on the bounds the
        // message quotes.
        assertTrue(toastText().startsWith("云诊价只能设置在"));
    }

    @Test
    public void searchFindsDrugsByName() throws Exception {
        CloudPharmacyActivity pharmacy = openPharmacy();
        tap(pharmacy.findViewById(R.id.ll_search));
        SearchDrugActivity search = open(SearchDrugActivity.class, nextStarted(pharmacy));
        EditText box = search.findViewById(R.id.et_search);
        box.setText("二甲双胍");
        // The search runs on the IME's search action, not on each typed character.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View root = search.getWindow().getDecorView();
        await(() -> findContaining(root, "二甲双胍缓释片") != null);
        // A catalogue drug missing from the results shows the list was filtered by name, not left
        // as the full catalogue.
        assertNull(findContaining(root, "阿莫西林胶囊"));
    }

    @Test
    public void aSearchedDrugIsAddedToOftenUsedAndRemovedAgain() throws Exception {
        CloudPharmacyActivity pharmacy = openPharmacy();
        tap(pharmacy.findViewById(R.id.ll_search));
        SearchDrugActivity search = open(SearchDrugActivity.class, nextStarted(pharmacy));
        EditText box = search.findViewById(R.id.et_search);
        box.setText("二甲双胍");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View root = search.getWindow().getDecorView();
        await(() -> findContaining(root, "二甲双胍缓释片") != null);
        // The row is found anew on each call because the list can rebind after a toggle, leaving
        // an older view that no longer shows this drug.
        Supplier<TextView> often = () -> rowOf(findContaining(root, "二甲双胍缓释片")).findViewById(R.id.tv_cyy_button);

        tap(often.get());
        await(() -> "已加入常用药".contentEquals(often.get().getText()));
        // times is 1 here: the often-used list's first page request.
        assertTrue(findContaining(oftenUsed(pharmacy, 1), "二甲双胍缓释片") != null);

        tap(often.get());
        await(() -> "加入常用药".contentEquals(often.get().getText()));
        // times is 2 because the request counter spans the whole test; the opening above made the
        // first, so waiting for 2 skips its stale answer.
        assertNull(findContaining(oftenUsed(pharmacy, 2), "二甲双胍缓释片"));
    }

    @Test
    public void anOftenUsedDrugsPriceIsAdjustedFromItsRow() throws Exception {
        // The code goes into the book before sign-in, so the often-used list has the drug on its
        // first load without any tap.
        book().oftenUsed.add("SC1003");
        CloudPharmacyActivity pharmacy = openPharmacy();
        tap(pharmacy.findViewById(R.id.ll_right));
        UsedDrugsActivity used = open(UsedDrugsActivity.class, nextStarted(pharmacy));
        await(() -> findContaining(used.getWindow().getDecorView(), "阿莫西林胶囊") != null);
        // The often-used rows name the price editor and its button with camelCase ids, unlike the
        // catalogue.
        adjustTo14(rowOf(findContaining(used.getWindow().getDecorView(), "阿莫西林胶囊")), R.id.etPrice, R.id.tvChangePrice);
    }

    /** The often-used drugs as the pharmacy's "常用药" opens them, once they have been read for the [times]th time. */
    private View oftenUsed(CloudPharmacyActivity pharmacy, int times) throws InterruptedException {
        tap(pharmacy.findViewById(R.id.ll_right));
        UsedDrugsActivity used = open(UsedDrugsActivity.class, nextStarted(pharmacy));
        // The count is of every request to this path so far in the test, so callers pass how many
        // openings came before plus one.
        await(() -> server.requests("api/applet/prescription/often-used-drugs/page").size() >= times);
        // Letting the main looper run after the answer lets the list bind its rows before the
        // caller searches them.
        idle();
        return used.getWindow().getDecorView();
    }
}
