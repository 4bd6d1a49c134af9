// Stand-in for com.umeng.commonsdk.listener.OnGetOaidListener (Umeng SDK): receives the device's OAID.
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
