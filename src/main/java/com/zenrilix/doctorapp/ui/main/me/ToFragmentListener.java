/*
 * Single-method callback; implementers respond when onTypeClick is invoked.
 */
package com.zenrilix.doctorapp.ui.main.me;

public interface ToFragmentListener {

    public void onTypeClick();

}
