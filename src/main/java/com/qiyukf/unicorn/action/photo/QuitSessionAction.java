/*
 * Asks the evaluation helper to close the host session, passing a localized quit message. When the
 * helper returns false, it shows an already-quit toast instead. A state set through setQuitState
 * overrides the default color when it is non-zero.
 */
package com.qiyukf.unicorn.action.photo;

import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.event.registry.EvaluateHelper;
import com.qiyukf.unicorn.files.ToastUtil;

public class QuitSessionAction extends BaseAction {

    int introduce;

    public QuitSessionAction(int icon, int title) {
        super(icon, title);
        introduce = 0;
    }

    public QuitSessionAction(String string, String string2) {
        super(string, string2);
        introduce = 0;
    }

    public QuitSessionAction(int icon, String title) {
        super(icon, title);
        introduce = 0;
    }

    // 0 falls back to the default color
    @Override
    public int getColor() {
        return introduce == 0 ? super.getColor() : introduce;
    }

    @Override
    public void execute() {
        // The activity is needed here only to resolve the string resource, but the host must still
        // be set.
        if (!EvaluateHelper.closeSession(getSessionId(), getActivity().getString(R.string.ysf_already_quit_session))) {
            ToastUtil.showToast(R.string.ysf_already_quit_advisory);
        }
    }

    public void setQuitState(int state) {
        this.introduce = state;
    }
}
