/*
 * Quick action with three extra fields: a bus id that defaults to 1, a flag that lets the fragment
 * refresh it, and an integer marker for new content.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore;

public class InputQuickBtnActionUnit extends InputMoreActionUnit {
  private int busId = 1;
  private boolean canReflash;
  private int hasnew;

  public int getBusId() {
    return busId;
  }

  public void setBusId(int busId) {
    this.busId = busId;
  }

  public int getHasnew() {
    return hasnew;
  }

  /**
   * Any marker of 1 or more counts as new. 0 and negative values do not.
   */
  public boolean isHasnew(){
    if(hasnew >= 1){
      return true;
    }
    return false;
  }

  public void setHasnew(int hasnew) {
    this.hasnew = hasnew;
  }

  public boolean isCanReflash() {
    return canReflash;
  }

  public void setCanReflash(boolean canReflash) {
    this.canReflash = canReflash;
  }
}
