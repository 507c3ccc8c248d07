package com.zenrilix.doctorapp.ui.main.sl.pharmacy;

/**
 * First page of the cloud pharmacy: the whole drug catalogue (not only price-adjusted drugs),
 * listed, priced, added to often-used drugs and refreshed like {@link PriceAdjustedListFragment};
 * sold-out drugs are marked (CloudAdapter business 1).
 */
public class AllDrugsListFragment extends PriceAdjustedListFragment {

    @Override
    protected boolean onlyAdjustedPrice() {
        return false;
    }

    @Override
    protected int adapterBus() {
        return 1;
    }
}
