/*
 * Hosts the drug search screen and swaps one fragment at a time into fl_content according to the
 * search box. Empty text shows the default panel, typed text shows suggestions, and a confirmed
 * keyword shows results. Each fragment gets business in its arguments, so business must already be
 * read by initData before initViews builds the first fragment. The settingKeyWord flag ties
 * setKeyWord to the text watcher, so text the code writes itself does not replace the results with
 * suggestions.
 */
package com.zenrilix.doctorapp.ui.main.sl.pharmacy;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.KeyboardUtils;
import com.zenrilix.common.base.BaseActivity;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.databinding.ActivitySearchBinding;
import com.zenrilix.doctorapp.ui.main.medicineprescription.fragment.DrugAddFragment;
import com.zenrilix.doctorapp.ui.main.medicineprescription.fragment.DrugInfoFragment;
import com.zenrilix.doctorapp.ui.main.medicineprescription.fragment.SearchDrugDefFragment;
import com.zenrilix.doctorapp.ui.main.medicineprescription.fragment.SuggestFragment;
import com.zenrilix.doctorapp.ui.main.medicineprescription.vm.SearchDrugViewModel;

/**
 * Drug search host. fl_content shows, in turn: recent and recommended searches
 * (SearchDrugDefFragment), suggestions while typing (SuggestFragment), and the results of a
 * search — DrugInfoFragment for business 1 (cloud pharmacy catalogue), DrugAddFragment otherwise
 * (adding drugs to a prescription).
 */
public class SearchDrugActivity extends BaseActivity<SearchDrugViewModel, ActivitySearchBinding> {

    /** searchSource of a search typed into the box and confirmed from the keyboard. */
    private static final int SEARCH_SOURCE_INPUT = 3;

    /**
     * Read from the intent extra and 0 when absent; 1 picks DrugInfoFragment for results, and any
     * other value picks DrugAddFragment.
     */
    private int business;
    /** True while setKeyWord writes the box, so that text change does not open suggestions. */
    private boolean settingKeyWord = false;

    @Override
    protected void initData() {
        super.initData();
        business = getIntent().getIntExtra("business", 0);
        String patientId = getIntent().getStringExtra("patientId");
        // A non-null patientId overwrites the app-wide MyApplication.patientId for later screens;
        // a missing extra keeps whatever was stored before.
        if (patientId != null) {
            MyApplication.patientId = patientId;
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        getMBinding().tvCancel.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(this);
            finish();
        });
        getMBinding().etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action is consumed; it returns true even when the trimmed text is
            // empty and no search runs.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String keyWord = v.getText().toString().trim();
                if (!TextUtils.isEmpty(keyWord)) {
                    showResult(keyWord, SEARCH_SOURCE_INPUT);
                }
                return true;
            }
            return false;
        });
        getMBinding().etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text written by setKeyWord, such as the keyword of a shown result, must not swap
                // the results for suggestions.
                if (settingKeyWord) {
                    return;
                }
                String keyWord = s.toString().trim();
                // Clearing the box, or leaving only spaces (for example "  " trims to empty), goes
                // back to the default panel.
                if (TextUtils.isEmpty(keyWord)) {
                    showDefault();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("keyWord", keyWord);
                    bundle.putInt("business", business);
                    // Every keystroke with non-empty text builds a new SuggestFragment with the
                    // current keyword and replaces the one shown.
                    SuggestFragment fragment = SuggestFragment.newInstance();
                    fragment.setArguments(bundle);
                    replace(fragment);
                }
            }
        });

        // Opened from a drug row ("find similar"): search that keyword straight away.
        String keyWord = getIntent().getStringExtra("keyWord");
        if (!TextUtils.isEmpty(keyWord)) {
            showResult(keyWord, SEARCH_SOURCE_INPUT);
        } else {
            showDefault();
        }
    }

    /** Shows the keyword in the search box without opening suggestions. */
    public void setKeyWord(String keyWord) {
        // setText calls the text watcher before it returns, so the flag is set while
        // afterTextChanged runs and is reset at once. setSelection then moves the cursor to the
        // end of the text.
        settingKeyWord = true;
        getMBinding().etSearch.setText(keyWord);
        getMBinding().etSearch.setSelection(getMBinding().etSearch.getText().length());
        settingKeyWord = false;
    }

    private void showDefault() {
        Bundle bundle = new Bundle();
        bundle.putInt("business", business);
        SearchDrugDefFragment fragment = SearchDrugDefFragment.newInstance();
        fragment.setArguments(bundle);
        replace(fragment);
    }

    private void showResult(String keyWord, int searchSource) {
        // The keyword goes into the box first, without suggestions, so the box matches the
        // results; then the keyboard is hidden and the result fragment replaces whatever is shown.
        setKeyWord(keyWord);
        KeyboardUtils.hideSoftInput(this);
        Bundle bundle = new Bundle();
        bundle.putString("keyWord", keyWord);
        bundle.putInt("searchSource", searchSource);
        bundle.putInt("business", business);
        Fragment fragment = business == 1 ? DrugInfoFragment.newInstance() : DrugAddFragment.newInstance();
        fragment.setArguments(bundle);
        replace(fragment);
    }

    private void replace(Fragment fragment) {
        // Nothing is added to the back stack, so each call drops the previous fragment and back
        // leaves the activity. commit() queues the swap instead of running it at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commit();
    }
}
