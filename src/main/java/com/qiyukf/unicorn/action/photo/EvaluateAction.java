/*
 * Opens the evaluation dialog for the host session and shows a success toast when the dialog's
 * callback fires. A separate value, set through setScore, replaces the default text color whenever
 * it is non-zero.
 */
package com.qiyukf.unicorn.action.photo;

import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.files.ToastUtil;

public class EvaluateAction extends BaseAction {

    int introduce;

    public EvaluateAction(int icon, int title) {
        super(icon, title);
        introduce = 0;
    }

    public EvaluateAction(String string, String introduce) {
        super(string, introduce);
        this.introduce = 0;
    }

    public EvaluateAction(int icon, String title) {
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
        com.qiyukf.unicorn.event.registry.EvaluateHelper
                .showEvaluation(getActivity(), getSessionId(), new app.media.upload.file.BaseCallback() {

            @Override
            public void onResult(int code, Object obj, Throwable throwable) {
                // The toast is shown whatever code or throwable the callback receives.
                ToastUtil.showToast(R.string.ysf_evaluation_success);
            }
        });
    }

    public void setScore(int score) {
        this.introduce = score;
    }
}
