/*
 * A non-cancelable text-entry dialog for an evaluation comment that hands the trimmed text to an
 * InputResultListener on submit. setTextAndHint records the starting text, and closing compares
 * the current trimmed input with it: if they differ, a confirmation dialog asks whether to abandon
 * the edit, where the left button reports abandon and the right button reopens this dialog. The
 * submit button is enabled only while the trimmed input is non-empty, and cancel is overridden to
 * hide the soft keyboard first.
 */
package com.qiyukf.unicorn.widget.categorydialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.files.AudioConfig;
import com.qiyukf.unicorn.theme.Call;
import com.qiyukf.unicorn.theme.ThemeManager;

public class EvaluationInputDialog extends Dialog implements View.OnClickListener {

    private InputResultListener listener;

    private View closeView;

    private EditText editText;

    private Button submitButton;

    private String originalText;

    public EvaluationInputDialog(Context context) {

        super(context, R.style.ysf_dialog_default_style);

        View v = LayoutInflater.from(context).inflate(R.layout.ysf_dialog_input_evaluation, new LinearLayout(context), false);
        setContentView(v);
        // Back presses and outside touches don't dismiss it, so closing goes through the close
        // view and its abandon check.
        setCancelable(false);

        closeView = v.findViewById(R.id.ysf_dialog_input_close);
        editText = (EditText) v.findViewById(R.id.ysf_dialog_input_edit);
        submitButton = (Button) v.findViewById(R.id.ysf_dialog_input_submit);
        if (ThemeManager.getInstance().isCustomStyle()) {
            submitButton.setBackgroundDrawable(Call.createDrawable(ThemeManager.getInstance().getStyle().getButtonBackground()));
        }

        closeView.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        // The watcher field is initialized before this constructor body runs, so it is non-null
        // here.
        editText.addTextChangedListener(textWatcher);
    }

    private String getInputText() {
        // The text is trimmed, so whitespace-only input counts as empty for the submit button and
        // for the change check.
        return editText.getText().toString().trim();
    }

    @Override
    public void cancel() {
        AudioConfig.hideKeyboard(editText);
        super.cancel();
    }

    @Override
    public void onClick(View v) {
        if (v == closeView) {
            cancel();
            // For example, a starting text of "ok" and input of "ok " trim to equal strings, so no
            // confirmation appears. If setTextAndHint was never called, originalText is null and
            // the confirmation always appears.
            if (!getInputText().equals(originalText)) {
                String abandonEdit = getContext() != null ? getContext().getString(R.string.ysf_abandon_edit) : "abandon edit?";
                DialogUtils.showConfirmDialog(getContext(), null, abandonEdit, false, new DialogUtils.ButtonClickListener() {
                    @Override
                    public void onButtonClick(int index) {
                        // index == 0, means left button click
                        if (index == 0) {
                            if (listener != null) {
                                listener.onAbandon();
                            }
                        }
                        // index == 1, means right button click
                        if (index == 1) {
                            // This reopens the dialog with the edited text still in the field.
                            show();
                        }
                    }
                });
            } else {
                if (listener != null) {
                    listener.onAbandon();
                }
            }
        } else if (v == submitButton) {
            if (listener != null) {
                listener.onSubmit(getInputText());
                cancel();
            }
        }
    }

    public EvaluationInputDialog setTextAndHint(String text, String hint) {
        // Null becomes an empty string so the later equals check compares two strings.
        originalText = text == null ? "" : text;
        editText.setText(originalText);
        editText.setHint(hint);
        editText.setSelection(editText.length());
        return this;
    }

    public EvaluationInputDialog setListener(InputResultListener listener) {
        this.listener = listener;
        return this;
    }

    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            submitButton.setEnabled(getInputText().length() > 0);
        }
    };

    public interface InputResultListener {

        void onSubmit(String inputResult);

        void onAbandon();
    }
}
