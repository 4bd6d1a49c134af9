package com.qiyukf.unicorn.ui.evaluate;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.cache.SessionData;
import com.qiyukf.unicorn.ui.EvaluationSetting;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The evaluation of a session: one of the setting's options (its "list" of name and value, the
 * default pair satisfied 100 / dissatisfied 1 when the session has none), a remark, submit.
 */
public class EvaluateDialog extends Dialog {

    public interface OnSubmitListener {
        void onSubmit(int weight, List<String> staffIds, String groupName, String token, int mode, long expireTime);
    }

    private final String sessionId;
    private OnSubmitListener listener;
    private RadioGroup options;
    private EditText remark;
    private Button submit;
    private Button close;

    public EvaluateDialog(Context context, String sessionId) {
        super(context);
        this.sessionId = sessionId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ysf_dialog_evaluation);
        setTitle(R.string.ysf_evaluation_title);
        options = findViewById(R.id.ysf_evaluation_options);
        remark = findViewById(R.id.ysf_evaluation_remark);
        submit = findViewById(R.id.ysf_evaluation_submit);
        close = findViewById(R.id.ysf_evaluation_close);
        EvaluationSetting setting = SessionData.getSetting(sessionId);
        if (setting == null || setting.getSetMuteMode() == null) {
            setting = EvaluationSetting.createDefault();
        }
        JSONArray list = setting.getSetMuteMode().optJSONArray("list");
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject option = list.optJSONObject(i);
            RadioButton button = new RadioButton(getContext());
            button.setId(option.optInt("value"));
            button.setText(option.optString("name"));
            options.addView(button);
            if (i == 0) {
                options.check(button.getId());
            }
        }
        submit.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSubmit(options.getCheckedRadioButtonId(), new ArrayList<>(), remark.getText().toString(), null, 0, 0L);
            }
        });
        close.setOnClickListener(v -> cancel());
    }

    public void setOnSubmitListener(OnSubmitListener listener) {
        this.listener = listener;
    }

    public void setCloseEnabled(boolean enabled) {
        setCancelable(enabled);
        close.setEnabled(enabled);
    }

    public void setSubmitting(boolean submitting) {
        submit.setEnabled(!submitting);
        submit.setText(submitting ? R.string.ysf_submit_ing_str : R.string.ysf_evaluation_submit);
    }
}
