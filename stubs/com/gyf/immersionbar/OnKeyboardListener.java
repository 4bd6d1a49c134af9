// Stand-in for com.gyf.immersionbar.OnKeyboardListener (ImmersionBar): soft keyboard shown/hidden.
package com.gyf.immersionbar;

public interface OnKeyboardListener {
    void onKeyboardChange(boolean isPopup, int keyboardHeight);
}
