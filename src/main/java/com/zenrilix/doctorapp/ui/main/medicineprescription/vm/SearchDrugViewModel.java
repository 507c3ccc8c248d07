/*
 * Backs the drug search and prescription screens: each public method starts one network request or
 * local query and reports back through the public LiveData fields or a toast. Network calls pass
 * through NetworkScheduler's shared transformer, and every onFail does the same three things: call
 * the base handler, post the message as a toast event through getDefUI(), and call outLogin() when
 * the code means the account was logged out elsewhere. finishedAddDrug is the one path that reads
 * local LitePal records, sends them to the server, writes the reply back through RecordHelper and
 * notifies other screens over EventBus. Calls share no state beyond the static repository and the
 * LiveData fields, so they can be made in any order.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.vm;

import android.text.TextUtils;
import android.view.Gravity;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zenrilix.common.base.BaseViewModel;
import com.zenrilix.common.network.BaseListObserver;
import com.zenrilix.common.network.BaseObjectObserver;
import com.zenrilix.common.network.NetworkScheduler;
import com.zenrilix.common.network.RetrofitManager;
import com.zenrilix.common.network.entiry.BasicRequest;
import com.zenrilix.common.network.entiry.BasicResponse;
import com.zenrilix.common.network.entiry.prescription.AddDrugsNewData;
import com.zenrilix.common.network.entiry.prescription.RecordsBean;
import com.zenrilix.common.storage.DoctorDao;
import com.zenrilix.common.storage.PatientDao;
import com.zenrilix.common.storage.UserDao;
import com.zenrilix.data.DatabaseManager;
import com.zenrilix.data.entity.RecentSearches;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.common.util.LoginUtils;
import com.zenrilix.doctorapp.event.RefreshDrugsEvent;
import com.zenrilix.doctorapp.event.RefreshPharmacyEvent;
import com.zenrilix.doctorapp.ui.main.medicineprescription.RecordHelper;
import com.zenrilix.doctorapp.ui.main.medicineprescription.SearchDrugRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

public class SearchDrugViewModel extends BaseViewModel {

    /**
     * Static, so every instance of this view model uses one repository; only searchDrug goes
     * through it, while the other requests call RetrofitManager's apiDoctor directly.
     */
    private static SearchDrugRepository searchDrugRepository = SearchDrugRepository.getInstance();

    /**
     * Each field is written only by the success callback of its matching method, using postValue
     * so the write works from whichever thread delivers the result; a failed request leaves the
     * previous value in place.
     */
    public MutableLiveData<List<String>> _suggestResult = new MutableLiveData<>();
    public MutableLiveData<BasicResponse.DrugSearch> _searchResult = new MutableLiveData<>();
    /**
     * Posted only when the server reports enough stock for the whole request; a shortage produces
     * a toast instead and this value is not updated.
     */
    public MutableLiveData<AddDrugsNewData> _addDrugResult = new MutableLiveData<>();
    public MutableLiveData<String> _changePriceResult = new MutableLiveData<>();
    public MutableLiveData<String> _addUsedDrugResult = new MutableLiveData<>();
    public MutableLiveData<String> _removeUsedDrugResult = new MutableLiveData<>();

    public MutableLiveData<List<BasicResponse.RecommendSearchItem>> _recommendSearchResult = new MutableLiveData<>();

    /**
     * Same as the full overload, with doctorId left null.
     */
    public void searchDrug(boolean adjustedPrice, String chronicDiseasesCode, boolean chronicFlag, boolean insuranceFlag, String keyWord, boolean oftenUsedDrugs, int pageIndex,
                           int pageSize, int searchSource, int business, int sortType, String patientId) {
        searchDrug(adjustedPrice, chronicDiseasesCode, chronicFlag, insuranceFlag, keyWord, oftenUsedDrugs, pageIndex,
                pageSize, searchSource, business, sortType, patientId, null);
    }

    /**
     * A null or empty keyword sends no request and only posts a fixed prompt as a toast, so
     * callers need no empty check of their own.
     */
    public void searchDrug(boolean adjustedPrice, String chronicDiseasesCode, boolean chronicFlag, boolean insuranceFlag, String keyWord, boolean oftenUsedDrugs, int pageIndex,
                           int pageSize, int searchSource, int business, int sortType, String patientId, Long doctorId) {
        if (!TextUtils.isEmpty(keyWord)) {
            // A negative category id from the application is treated as "no category" and sent as
            // 0; for example -1 becomes 0 and 7 stays 7.
            int cIndex = MyApplication.getInstance().getPathologyCategoryId();
            String diseaseCategoryId = cIndex < 0 ? "0" : cIndex + "";
            // The first argument is always 1 and three later slots are always null for this
            // screen; the per-call values are filled in from the parameters.
            BasicRequest.DrugSearch drugSearch = new BasicRequest.DrugSearch(1, searchSource, keyWord, pageIndex, pageSize, adjustedPrice,
                    chronicDiseasesCode, chronicFlag, insuranceFlag, oftenUsedDrugs, Integer.parseInt(diseaseCategoryId), sortType, null, null, null, patientId, doctorId);
            // business is passed to the repository alongside the request rather than inside it.
            searchDrugRepository.searchDrug(drugSearch, business).compose(NetworkScheduler.INSTANCE.compose()).subscribe(new BaseObjectObserver<BasicResponse.DrugSearch>() {
                @Override
                public void onSuccess(BasicResponse.DrugSearch drugSearch) {
                    super.onSuccess(drugSearch);
                    _searchResult.postValue(drugSearch);
                }

                @Override
                public void onFail(int code, String msg) {
                    super.onFail(code, msg);
                    getDefUI().getToastEvent().postValue(msg);
                    // The toast above is posted first; any exception thrown while logging out is
                    // caught and printed, so the callback still returns normally.
                    if (code == BaseObjectObserver.CODE_LOGGED_OUT_ELSEWHERE) {
                        try {
                            outLogin();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } else {
            getDefUI().getToastEvent().postValue("请输入搜索关键词");
        }

    }

    /**
     * Unlike searchDrug, there is no empty check here; the text is sent exactly as given.
     */
    public void Suggest(String search) {
        RetrofitManager.INSTANCE.getInstance().apiDoctor()
                .suggest(new BasicRequest.Suggest(search))
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(new BaseListObserver<String>() {
                    @Override
                    public void onSuccess(List<? extends String> responseData) {
                        super.onSuccess(responseData);
                        LogUtils.d("onSuccess");
                        // The observer hands back a wildcard list, so it is cast to List<String>
                        // to fit the LiveData type; the same list object is posted.
                        _suggestResult.postValue((List<String>) responseData);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        LogUtils.d("onFail");
                        getDefUI().getToastEvent().postValue(msg);
                        if (code == BaseObjectObserver.CODE_LOGGED_OUT_ELSEWHERE) {
                            try {
                                outLogin();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    public void finishedAddDrug(String patientId) {
        finishedAddDrug(patientId, null);
    }

    /**
     * Sends every locally stored record for the patient to the server in one request, then either
     * applies the reply locally or reports which drugs are short.
     */
    public void finishedAddDrug(String patientId, Long storeVisitorId) {
        // Reads all RecordsBean rows whose patientId matches; if none match, the request still
        // goes out with an empty drug list.
        List<RecordsBean> list = LitePal.where("patientId = ?", patientId).find(RecordsBean.class);
        List<BasicRequest.Drugs> drugsList = new ArrayList<>();
        for (RecordsBean record : list) {
            // The quantity is turned into text by string concatenation, so a number of 3 is sent
            // as "3", paired with the record's spec code.
            drugsList.add(new BasicRequest.Drugs(record.getNumber() + "", record.getSpecCode()));
        }

        // A positive storeVisitorId takes the place of the doctor id; null, zero or a negative
        // value falls back to the logged-in doctor's user id. For example 42L is sent as "42".
        String doctorId =  (storeVisitorId != null && storeVisitorId > 0) ?  String.valueOf(storeVisitorId): DoctorDao.getDoctorData().getUserId();
        // The patient id inside the request comes from PatientDao's enquiry info, while the
        // patientId argument picks the local records and is used for the local update on success.
        RetrofitManager.INSTANCE.getInstance().apiDoctor()
                .addDrugs(new BasicRequest.AddDrugs(drugsList, doctorId, PatientDao.getEnquiryInfo().getPatientId()))
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(new BaseObjectObserver<AddDrugsNewData>() {
                    @Override
                    public void onSuccess(AddDrugsNewData data) {
                        super.onSuccess(data);
                        // A null reply or a null drug list ends the callback with nothing posted
                        // and no toast.
                        if (data != null && data.getDrugInfoList() != null) {
                            if (data.getStockEnough()) {
                                // The local records are updated before the two refresh events and
                                // the LiveData post, so anything reacting to them runs after the
                                // update has been made.
                                RecordHelper.getInstance().updateDrugListInfo(patientId, data);
                                EventBus.getDefault().post(new RefreshDrugsEvent());
                                EventBus.getDefault().post(new RefreshPharmacyEvent());
                                _addDrugResult.postValue(data);
                            } else {
                                // Collects the name of each drug the server flagged as short and
                                // joins them with "、"; two short drugs A and B give "A、B" followed
                                // by the fixed suffix. If no entry is flagged, the message is the
                                // suffix alone.
                                List<String> NoneStockNameList = new ArrayList<>();
                                for(AddDrugsNewData.DrugInfoListDTO drugInfoListDTO : data.getDrugInfoList()) {
                                    if(!drugInfoListDTO.getStockEnough()) {
                                        NoneStockNameList.add(drugInfoListDTO.getSpuName());
                                    }
                                }
                                getDefUI().getToastEvent().postValue(String.join("、", NoneStockNameList) + " 等药品库存不足");
                            }

                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        getDefUI().getToastEvent().postValue(msg);
                        if (code == BaseObjectObserver.CODE_LOGGED_OUT_ELSEWHERE) {
                            try {
                                outLogin();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Runs synchronously on the caller's thread and returns the rows for this business in the
     * reverse of the DAO's order.
     */
    public List<RecentSearches> getRecentSearchList(int business) {
        List<RecentSearches> list = DatabaseManager.Companion.getInstance().getRSearchDao().getAll(business);
        // Reverses the list in place, so the DAO must return a mutable list; an unmodifiable one
        // would make Collections.reverse throw UnsupportedOperationException.
        Collections.reverse(list);
        return list;
    }

    public void changePrice(String clinicPrice, String spuCode, String specCode) {
        // The constructor takes specCode before spuCode, the reverse of this method's parameter
        // order; the boolean is always true and the user id comes from UserDao.
        BasicRequest.ChangePrice changePrice = new BasicRequest.ChangePrice(clinicPrice, specCode, true, spuCode, UserDao.getLoginUserId());
        RetrofitManager.INSTANCE.getInstance().apiDoctor()
                .changePrice(changePrice)
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(new BaseObjectObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        LogUtils.d("onSuccess");
                        _changePriceResult.postValue(s);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        LogUtils.d("onFail");
                        getDefUI().getToastEvent().postValue(msg);
                        if (code == BaseObjectObserver.CODE_LOGGED_OUT_ELSEWHERE) {
                            try {
                                outLogin();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Only the specCode is sent; platformCode is accepted but not used by this request.
     */
    public void addToUsedDrug(String platformCode, String specCode) {
        RetrofitManager.INSTANCE.getInstance().apiDoctor()
                .addToUsedDrug(new BasicRequest.AddToUsedDrug(specCode))
                .compose(NetworkScheduler.INSTANCE.compose()).subscribe(new BaseObjectObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        LogUtils.d("onSuccess");
                        // The server's reply string is posted unchanged for the screen to react
                        // to.
                        _addUsedDrugResult.postValue(s);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        LogUtils.d("onFail");
                        getDefUI().getToastEvent().postValue(msg);
                        if (code == BaseObjectObserver.CODE_LOGGED_OUT_ELSEWHERE) {
                            try {
                                outLogin();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Works the same way as addToUsedDrug, removing the spec code from the used-drug list and
     * posting the reply to its own field.
     */
    public void removeUsedDrug(String specCode) {
        RetrofitManager.INSTANCE.getInstance().apiDoctor()
                .removeUsedDrug(new BasicRequest.RemoveUsedDrug(specCode))
                .compose(NetworkScheduler.INSTANCE.compose()).subscribe(new BaseObjectObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        LogUtils.d("onSuccess");
                        _removeUsedDrugResult.postValue(s);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        LogUtils.d("onFail");
                        getDefUI().getToastEvent().postValue(msg);
                        if (code == BaseObjectObserver.CODE_LOGGED_OUT_ELSEWHERE) {
                            try {
                                outLogin();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Takes no input; the server decides the suggestions, and the wildcard list is cast to fit the
     * LiveData type.
     */
    public void recommendSearch() {
        RetrofitManager.INSTANCE.getInstance().apiDoctor()
                .recommendSearch()
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(new BaseListObserver<BasicResponse.RecommendSearchItem>() {
                    @Override
                    public void onSuccess(List<? extends BasicResponse.RecommendSearchItem> data) {
                        super.onSuccess(data);
                        LogUtils.d("recommendSearch onSuccess");
                        _recommendSearchResult.postValue((List<BasicResponse.RecommendSearchItem>) data);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        LogUtils.d("recommendSearch onFail");
                        getDefUI().getToastEvent().postValue(msg);
                        if (code == BaseObjectObserver.CODE_LOGGED_OUT_ELSEWHERE) {
                            try {
                                outLogin();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Posts no LiveData; success is reported only as toasts, and only when toast is true, while
     * failures are always reported.
     */
    public void medicationRemind(int type, String productName, String productSpu, boolean toast, String source) {
        BasicRequest.DrugDemandReq drugDemandReq = new BasicRequest.DrugDemandReq(type, productName, productSpu, source);
        RetrofitManager.INSTANCE.getInstance().apiDoctor()
                .drugDemand(drugDemandReq)
                .compose(NetworkScheduler.INSTANCE.compose()).subscribe(new BaseObjectObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        super.onSuccess(data);
                        LogUtils.d("medicationRemind onSuccess");
                        if (toast) {
                            // Two toasts are shown on success: a centred one first, then a short
                            // one in the default position.
                            ToastUtils.make()
                                    .setGravity(Gravity.CENTER, 0, 0)
                                    .show("操作成功，药品到货后将立即通知您，请留意到货提醒");
                            ToastUtils.showShort("操作成功，商品到货后将立即通知您，请留意到货提醒");
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        LogUtils.d("medicationRemind onFail");
                        getDefUI().getToastEvent().postValue(msg);
                        if (code == BaseObjectObserver.CODE_LOGGED_OUT_ELSEWHERE) {
                            try {
                                outLogin();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Public so that every failure callback can call it; it logs a tag and delegates the actual
     * logout to LoginUtils with the application context.
     */
    public void outLogin() {
        LogUtils.i("退出登录", "搜索");
        LoginUtils.logOut(MyApplication.getAppContext());
    }

}
