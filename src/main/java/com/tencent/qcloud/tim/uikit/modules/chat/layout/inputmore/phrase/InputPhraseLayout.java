package com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.phrase;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrilix.common.dw.PageEventConstants;
import com.zenrilix.common.dw.PageEventManager;
import com.tencent.qcloud.tim.uikit.R;

/**
 * Common replies panel: a list of entries plus a tip line and one action button whose look depends
 * on the mode. init wires the adapter, the data provider and an ItemTouchHelper. Long press
 * dragging is off in the helper callback, so a drag starts only when the adapter calls
 * onStartDrag. That registration happens only in drag mode. Each mode change updates the tip, the
 * button and the adapter's mode together.
 */
public class InputPhraseLayout extends LinearLayout implements PhraseAdapter.OnStartDragListener {

    private PhraseRecyclerView recyclerView;
    private PhraseAdapter mPhraseAdapter;
    private TextView btn_input_phrase,tvTip;
    private LinearLayout button;
    private ItemTouchHelper mItemTouchHelper;
    private IPhraseCallback iPhraseCallback;
    private ColorStateList defaultTextColors;
    private Drawable defaultButtonBackground;

    public InputPhraseLayout(Context context) {
        this(context, null);
    }

    public InputPhraseLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputPhraseLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Inflates the views during construction. The public init then looks them up.
        inflate(getContext(), R.layout.chat_inputphrase_layout, this);
    }

    /**
     * Must run after setiPhraseCallback: the callback is handed to the adapter once here. The
     * button, by contrast, reads the field at click time.
     */
    public void init(int status,PhraseDataProvider phraseDataProvider) {
        btn_input_phrase = (TextView) findViewById(R.id.btn_input_phrase);
        recyclerView = (PhraseRecyclerView) findViewById(R.id.rv_input_phrase);
        tvTip = (TextView) findViewById(R.id.tv_input_tip);
        TextView emptyView = (TextView)findViewById(R.id.tv_input_empty);
        button = findViewById(R.id.ll_btn_input_phrase);
        // The original text colors and background are saved so general mode can undo the white
        // text and red background that edit mode sets.
        defaultTextColors = btn_input_phrase.getTextColors();
        defaultButtonBackground = button.getBackground();
        // Each click logs a page event. It reaches the callback only if one is set, so clicks
        // before that are just logged.
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_CHAT_WINDOW,"功能栏-管理常用语");
                if (iPhraseCallback != null) {
                    iPhraseCallback.onBtnClick(v);
                }
            }
        });
        mPhraseAdapter = new PhraseAdapter();
        mPhraseAdapter.setDataProvider(phraseDataProvider);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        // When the list is detached from the window, the manager recycles its rows into the pool
        // rather than keeping them attached.
        manager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mPhraseAdapter);
        recyclerView.setEmptyView(emptyView);

        ItemDragHelperCallback callback = new ItemDragHelperCallback(getContext(),mPhraseAdapter);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(recyclerView);

        // Passes the callback field as it is right now. A null here stays null in the adapter.
        mPhraseAdapter.setiPhraseCallback(iPhraseCallback);

        // The first mode is applied without animation. Later switches through the public
        // changeStatus animate.
        changeStatus(status,false);
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // Needed because the helper's long press drag is off. This is the only way a drag begins.
        mItemTouchHelper.startDrag(viewHolder);
    }

    // 1 发送，2 删除，3 排序
    private void changeStatus(int status, boolean ifAni){
         // General restores the saved look. Edit shows a tip with white text on a red background.
         // Drag registers this view as the drag listener and hides the button.
         switch (status){
             case PhraseAdapter.STATUS_GENERAL:
                 tvTip.setVisibility(GONE);
                 btn_input_phrase.setText(R.string.tip_phrase_manager);
                 button.setVisibility(VISIBLE);
                 btn_input_phrase.setTextColor(defaultTextColors);
                 button.setBackground(defaultButtonBackground);
                 break;
             case PhraseAdapter.STATUS_EDIT:
                 tvTip.setVisibility(VISIBLE);
                 tvTip.setText("长按可删除常用语");
                 btn_input_phrase.setText(R.string.tip_phrase_add);
                 button.setVisibility(VISIBLE);
                 btn_input_phrase.setTextColor(Color.WHITE);
                 button.setBackgroundResource(R.drawable.bg_red_bg_r44);
                 break;
             case PhraseAdapter.STATUS_DRAG:
                 mPhraseAdapter.setDragStartListener(this);
                 tvTip.setVisibility(VISIBLE);
                 tvTip.setText("长按图标，然后上下拖动排序");
                 button.setVisibility(GONE);
                 break;
         }
         // The adapter gets the new mode after the views are updated, for every mode.
         mPhraseAdapter.setStatus(status,ifAni);
    }

    public void changeStatus(int status){
          changeStatus(status,true);
    }

    public void setiPhraseCallback(IPhraseCallback iPhraseCallback){
        this.iPhraseCallback=iPhraseCallback;
    }

    protected PhraseAdapter getAdapter(){return mPhraseAdapter;}

}
