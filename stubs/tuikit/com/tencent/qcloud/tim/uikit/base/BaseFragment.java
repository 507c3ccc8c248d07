// Stand-in for the Tencent UI kit (not served): only the members this app calls, built on the IM stand-in.
package com.tencent.qcloud.tim.uikit.base;

import androidx.fragment.app.Fragment;

/** Base of the kit's fragments. */
public class BaseFragment extends Fragment {
}
