package com.dalvilia.chate.activity.mine;

/**
 * Shown after the privacy consent is withdrawn: the user is signed out and may sign in again.
 */
public class WithDrawLoginActivity extends PreLoginActivity {
    @Override
    protected String title() {
        return "已撤回隐私授权，请重新登录";
    }
}
