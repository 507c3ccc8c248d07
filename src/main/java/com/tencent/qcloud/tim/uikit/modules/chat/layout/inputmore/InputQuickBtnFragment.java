/*
 * Fragment that owns the quick action list and puts it into an InputMoreQuickBtnLayout when its
 * view is created. setActions swaps the list, and updateUI rebinds it. notifiItemChange writes a
 * new marker into each refreshable action and updates those rows.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.chat.base.BaseInputFragment;

import java.util.ArrayList;
import java.util.List;

public class InputQuickBtnFragment extends BaseInputFragment {

  private List<InputQuickBtnActionUnit> mInputMoreList = new ArrayList<>();
  private InputMoreQuickBtnLayout layout;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.chat_input_quickbtn_fragment, container, false);
    layout = view.findViewById(R.id.input_quickbtn_area);
    layout.init(mInputMoreList);
    return view;
  }

  public void updateUI(){
    if(layout != null)
      layout.init(mInputMoreList);
  }

  /**
   * Only stores the new list. The layout keeps the old one until updateUI or the next
   * onCreateView.
   */
  public void setActions(List<InputQuickBtnActionUnit> actions){
    this.mInputMoreList = actions;
  }

  /**
   * Each action flagged canReflash gets the same marker, for example 1 or 0, and then a
   * dot-and-banner refresh. The layout is used directly, so the view must already exist.
   */
  public void notifiItemChange(int hasnew){
    if (mInputMoreList.size()>0){
      for (int i = 0; i < mInputMoreList.size(); i++) {
        if(mInputMoreList.get(i).isCanReflash()){
          mInputMoreList.get(i).setHasnew(hasnew);
          layout.notifiItemChange(i);
        }
      }
    }
  }

}
