package com.dalvilia.chate.activity.mine;

/**
 * Binds a phone to the account: the phone sign-in, under its own title.
 */
public class BindMobileActivity extends PreLoginActivity {
    @Override
    protected String title() {
        return "绑定手机号";
    }
}
