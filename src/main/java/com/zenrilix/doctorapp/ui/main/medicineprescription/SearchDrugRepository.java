/*
 * Lazily created singleton that searches drugs through the doctor API and records each keyword in
 * a recent-searches table kept per search type. searchDrug writes the keyword to the database
 * before returning the request Observable, so the record is made even if that Observable is never
 * subscribed.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription;

import com.blankj.utilcode.util.LogUtils;
import com.zenrilix.common.api.DoctorService;
import com.zenrilix.common.network.BaseObjectResult;
import com.zenrilix.common.network.RetrofitManager;
import com.zenrilix.common.network.entiry.BasicRequest;
import com.zenrilix.common.network.entiry.BasicResponse;
import com.zenrilix.data.DatabaseManager;
import com.zenrilix.data.dao.RecentSearchesDao;
import com.zenrilix.data.entity.RecentSearches;

import io.reactivex.Observable;

import java.util.List;

public class SearchDrugRepository {

    private static SearchDrugDataSource searchDrugDataSource = SearchDrugDataSource.INSTANCE;

    private static DoctorService doctorService = RetrofitManager.INSTANCE.getInstance().apiDoctor();


    private SearchDrugRepository() {
    }

    public static SearchDrugRepository getInstance() {
        return SearchDrugRepository.SearchDrugHolder.INSTANCE;
    }

    /**
     * The holder class loads on the first getInstance call, so the instance is created then and
     * only once.
     */
    private static class SearchDrugHolder {
        private volatile static SearchDrugRepository INSTANCE = new SearchDrugRepository();
    }

    public Observable<BaseObjectResult<BasicResponse.DrugSearch>> searchDrug(BasicRequest.DrugSearch options, int type) {
        savaText(options.getKeyword(), type);
        return doctorService.searchDrug(options);
    }

    /**
     * Moves a keyword to a fresh row and caps each type's list at 15. A keyword already stored is
     * deleted and re-inserted, so the count stays the same. A new keyword with 15 or more rows
     * already present first deletes the row at index 0 of getAll, so 15 rows stay 15 after the
     * insert.
     */
    private void savaText(String strText, int type) {
        RecentSearchesDao rSearchDao = DatabaseManager.Companion.getInstance().getRSearchDao();
        RecentSearches recentSearches = rSearchDao.queryObject(strText, type);
        if (recentSearches != null) {
            LogUtils.d("recentSearches = " + recentSearches.toString());
            rSearchDao.delete(recentSearches);
        }
        List<RecentSearches> list = rSearchDao.getAll(type);
        if (null != list && list.size() >= 15 && recentSearches == null) {
            rSearchDao.delete(list.get(0));
        }
        rSearchDao.insertAll(new RecentSearches(null, strText, type));
    }
}
