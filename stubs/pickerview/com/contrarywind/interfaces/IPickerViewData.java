// Stand-in for Android-PickerView (not served): only the members this app calls.
package com.contrarywind.interfaces;

/** An item that gives the text a picker wheel shows for it. */
public interface IPickerViewData {

    String getPickerViewText();
}
