/*
 * Hosts the quick button list and a tip banner that announces new content for one action. init
 * builds a fresh adapter over the given list, and this adapter must exist before notifiItemChange
 * is called. notifiItemChange first asks the adapter for a dot-only rebind of one row, then
 * redraws the banner from that same action's marker. The banner's button runs the same listener as
 * tapping the row.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.tencent.qcloud.tim.uikit.R;

import java.util.List;

public class InputMoreQuickBtnLayout extends LinearLayout{

  private ActionsQuickBtnAdapter adapter;

  public InputMoreQuickBtnLayout(Context context) {
    this(context, null);
  }

  public InputMoreQuickBtnLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public InputMoreQuickBtnLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  /**
   * Inflates the banner and list layout into this view during construction, so init can find them
   * by id.
   */
  private void init() {
    inflate(getContext(), R.layout.chat_input_quickbtn_layout, this);
  }

  /**
   * Each call replaces the adapter. The list is shared, not copied, so changes to its units show
   * after a rebind.
   */
  public void init(List<InputQuickBtnActionUnit> actions) {

    boolean first = true;
    if(CollectionUtils.isNotEmpty(actions)){
      first = actions.get(0).getBusId()==1;
    }

    RecyclerView recyclerView = findViewById(R.id.recyclerView);
    adapter = new ActionsQuickBtnAdapter(getContext(), actions);
    recyclerView.setFocusableInTouchMode(false);
    recyclerView.setAdapter(adapter);
  }

  /**
   * Rebuilds the banner for one action. It hides the banner, then shows it again only if that
   * action's marker is 1 or more.
   */
  private void notifyTipView(int position){

    ConstraintLayout clTip = findViewById(R.id.cl_quickbtn_tip);
    clTip.setVisibility(View.GONE);
    TextView tvTip = findViewById(R.id.tv_quickbtn_tip);
    TextView tvTipBtn = findViewById(R.id.tv_quickbtn_tip_btn);
    ImageButton closeButton = findViewById(R.id.ib_quickbtn_close);
    InputQuickBtnActionUnit action = adapter.getActions().get(position);

    if(!action.isHasnew()){
      clTip.setVisibility(View.GONE);
      return;
    }

    // The tip button closes the banner and fires the action's listener with the raw marker as the
    // tag, as a row tap does.
    tvTipBtn.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        clTip.setVisibility(View.GONE);
        v.setTag(action.getHasnew());
        action.getOnClickListener().onClick(v);
      }
    });
    // A marker of 2 picks the follow-up wording. Any other positive value, such as 1 or 3, picks
    // the medical wording.
    String actionName = action.getHasnew() == 2 ? getContext().getString(R.string.string_tip_newrecord_follow) : getContext().getString(R.string.string_tip_newrecord_medical);
    tvTip.setText(getContext().getString(R.string.string_tip_newrecord,actionName));
    clTip.setVisibility(View.VISIBLE);
    closeButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        clTip.setVisibility(View.GONE);
      }
    });
  }

  /**
   * Payload 0 keeps the rebind to the dot only. The banner is then recomputed, so with several
   * calls in a row the last position's action decides what it shows.
   */
  public void notifiItemChange(int position){
    adapter.notifyItemChanged(position, 0);
    notifyTipView(position);
  }

}
