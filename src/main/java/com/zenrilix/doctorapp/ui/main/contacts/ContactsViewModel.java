/*
 * Holds one fixed placeholder string in a MutableLiveData, set in the constructor and exposed
 * read-only as LiveData for a screen to observe.
 */
package com.zenrilix.doctorapp.ui.main.contacts;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ContactsViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public ContactsViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is dashboard fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
