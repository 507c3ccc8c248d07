/*
 * Input panel fragment for common replies. It hands a status, a callback and a data provider to an
 * InputPhraseLayout. The setters must run before onCreateView, because the callback and provider
 * are passed into the layout only there. changeStatus needs the view to exist. onDestroy clears
 * the provider and drops both references.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.phrase;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.chat.base.BaseInputFragment;

public class InputPhraseFragment extends BaseInputFragment {
  public static final int REQUEST_CODE_FILE = 1011;
  public static final int REQUEST_CODE_PHOTO = 1012;
  private InputPhraseLayout mInputPhraseLayout;
  private LinearLayout llInputTop;
  private IPhraseCallback iPhraseCallback;
  private PhraseDataProvider phraseDataProvider;
  /**
   * This is the starting mode given to the layout in onCreateView, and onResume also reads it.
   * Changing it later does not change the layout; use changeStatus for that.
   */
  public int status = PhraseAdapter.STATUS_GENERAL;

  public void setStatus(int status) {
    this.status = status;
  }

  public void changeStatus(int status){
    mInputPhraseLayout.changeStatus(status);
  }

  @Override
  public void onResume() {
    super.onResume();
    // In any mode other than general, the top container is stretched to match its parent in both
    // directions.
    if(this.status != PhraseAdapter.STATUS_GENERAL)
      llInputTop.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.chat_inputphrase_fragment, container, false);
    mInputPhraseLayout = view.findViewById(R.id.input_extra_area);
    llInputTop = view.findViewById(R.id.ll_input_top);
    // The callback has to reach the layout before init, because init copies it into the adapter.
    initCallback();
    mInputPhraseLayout.init(status,phraseDataProvider);
    return view;
  }

  private void initCallback(){
    mInputPhraseLayout.setiPhraseCallback(iPhraseCallback);
  }

  public void setiPhraseCallback(IPhraseCallback iPhraseCallback) {
    this.iPhraseCallback = iPhraseCallback;
  }

  public void setPhraseDataProvider(PhraseDataProvider phraseDataProvider){
    this.phraseDataProvider = phraseDataProvider;
  }

  @Override
  public void onDestroy() {
    iPhraseCallback=null;
    // Clears the provider's data before dropping it. The null check covers a fragment that was
    // never given a provider.
    if (phraseDataProvider!=null){
      phraseDataProvider.clear();
      phraseDataProvider = null;
    }
    super.onDestroy();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {

  }
}
