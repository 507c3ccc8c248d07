/*
 * Butter Knife binding that finds the main screen's bottom navigation tabs, icons, unread badge,
 * dot and ViewPager2 in a view tree and stores them in MainActivity's fields, then nulls them
 * again on unbind. It extends the base activity binding, so the parent binds its own fields before
 * these, and on unbind these are cleared before the parent's. The one-argument constructor
 * searches the window's decor view, so it only works once the activity's content view has been
 * set.
 */
package com.zenrilix.doctorapp.ui.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.Utils;

import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.base.BaseMainActivity_ViewBinding;
import com.tencent.qcloud.tim.uikit.component.UnreadCountTextView;

public class MainActivity_ViewBinding extends BaseMainActivity_ViewBinding {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the whole window as the search root, so a matching id anywhere in the activity's
    // hierarchy is found.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    super(target, source);
    this.target = target;

    // Each lookup throws with the quoted field name if the id is absent or the view is not of the
    // given class, so renaming or retyping a view in the layout fails here at bind time.
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", LinearLayout.class);
    target.mConversationBtn = Utils.findRequiredViewAsType(source, R.id.conversation, "field 'mConversationBtn'", TextView.class);
    target.mContactBtn = Utils.findRequiredViewAsType(source, R.id.contact, "field 'mContactBtn'", TextView.class);
    target.mSlBtn = Utils.findRequiredViewAsType(source, R.id.sl, "field 'mSlBtn'", TextView.class);
    target.mProfileSelfBtn = Utils.findRequiredViewAsType(source, R.id.mine, "field 'mProfileSelfBtn'", TextView.class);
    target.mMsgUnread = Utils.findRequiredViewAsType(source, R.id.msg_total_unread, "field 'mMsgUnread'", UnreadCountTextView.class);
    target.mViewPager2 = Utils.findRequiredViewAsType(source, R.id.view_pager2, "field 'mViewPager2'", ViewPager2.class);
    target.mine_iv = Utils.findRequiredViewAsType(source, R.id.mine_iv, "field 'mine_iv'", ImageView.class);
    target.sl_iv = Utils.findRequiredViewAsType(source, R.id.sl_iv, "field 'sl_iv'", ImageView.class);
    target.contact_iv = Utils.findRequiredViewAsType(source, R.id.contact_iv, "field 'contact_iv'", ImageView.class);
    target.conversation_iv = Utils.findRequiredViewAsType(source, R.id.conversation_iv, "field 'conversation_iv'", ImageView.class);
    // Bound as a plain View with no type check, so any view class with this id is accepted.
    target.view_dot = Utils.findRequiredView(source, R.id.view_dot, "field 'view_dot'");
    target.navigation_home = Utils.findRequiredViewAsType(source, R.id.navigation_home, "field 'navigation_home'", FrameLayout.class);
    target.navigation_dashboard = Utils.findRequiredViewAsType(source, R.id.navigation_dashboard, "field 'navigation_dashboard'", RelativeLayout.class);
    target.navigation_sl = Utils.findRequiredViewAsType(source, R.id.navigation_sl, "field 'navigation_sl'", RelativeLayout.class);
    target.navigation_notifications = Utils.findRequiredViewAsType(source, R.id.navigation_notifications, "field 'navigation_notifications'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind is rejected; target is nulled before the fields so the check fires only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navView = null;
    target.mConversationBtn = null;
    target.mContactBtn = null;
    target.mSlBtn = null;
    target.mProfileSelfBtn = null;
    target.mMsgUnread = null;
    target.mViewPager2 = null;
    target.mine_iv = null;
    target.sl_iv = null;
    target.contact_iv = null;
    target.conversation_iv = null;
    target.view_dot = null;
    target.navigation_home = null;
    target.navigation_dashboard = null;
    target.navigation_sl = null;
    target.navigation_notifications = null;

    // The parent clears its inherited fields last, after all of this subclass's fields are null.
    super.unbind();
  }
}
