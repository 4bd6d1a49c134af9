/*
 * Builds a form dialog with one input row per item of a form model, lets the user type or pick
 * values, checks required rows, and sends the answers as a message. The constructor inflates the
 * layout, applies theme colours, wires the done and close buttons, then calls fillItems. fillItems
 * tags each row view with its item, and later steps rely on that tag. Picker rows open a
 * sub-dialog whose result returns through onItemValue or the date callback into setItemValue, and
 * picked dates are also kept in selectedDates. submitForm walks the tagged rows twice: once to
 * validate and once to build a JSON array, which is sent with the session close before the dialog
 * is cancelled.
 */
package com.qiyukf.unicorn.inquiryform;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.ui.ClientOptions;
import com.qiyukf.unicorn.cache.SessionHelper;
import com.qiyukf.unicorn.chattheme.BaseCallback;
import com.qiyukf.unicorn.event.registry.EvaluateHelper;
import com.qiyukf.unicorn.files.AndroidVersion;
import com.qiyukf.unicorn.files.MessageBuilder;
import com.qiyukf.unicorn.files.PathHelper;
import com.qiyukf.unicorn.files.ScreenUtils;
import com.qiyukf.unicorn.theme.Call;
import com.qiyukf.unicorn.theme.ThemeManager;
import com.qiyukf.unicorn.widget.MultipleStatusLayout;
import com.qiyukf.unicorn.widget.ScrollGridView;
import com.qiyukf.unicorn.widget.categorydialog.DialogUtils;
import com.qiyukf.unicorn.widget.categorydialog.Session;
import com.qiyukf.unicorn.widget.timepicker.TimePickerDialog;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import im.sdk.lib.util.JsonUtil;
import app.im.sdk.msg.model.constant.MsgStatus;
import lib.client.core.msg.model.types.SessionType;

/**
 * Implements AbortableCallback.AttachmentType so the dialog itself can be handed to an
 * AbortableCallback through setCallback, receiving picked values in onItemValue.
 */
public final class InquiryFormDialog extends Dialog implements AbortableCallback.AttachmentType {

    /**
     * Created lazily by submitForm the first time validation passes, then reused; dismissProgress
     * checks it for null, so calling that earlier does nothing.
     */
    private Session progressDialog;

    /**
     * Used only when the user confirms closing; submission takes its session id from
     * SessionHelper.getSessionId() instead.
     */
    private String sessionId;

    Context context;

    /**
     * Time of the last accepted click in epoch milliseconds; it starts at 0, so the first click is
     * always accepted.
     */
    long lastClickTime = 0;

    private TextView titleView;

    private ImageView closeButton;

    private View divider;

    private BaseCallback form;

    private LinearLayout formParent;

    private MultipleStatusLayout statusLayout;

    private Button doneButton;

    private ScrollGridView annexList;

    private LinearLayout itemContainer;

    private LinearLayout titleParent;

    private TextView tipView;

    private TextView annexLabel;

    /**
     * Maps item id to picked date-time in epoch milliseconds, so submitForm can send milliseconds
     * instead of the formatted text shown in the row; a second pick for the same item overwrites
     * the first.
     */
    private final Map<Long, Long> selectedDates = new HashMap<Long, Long>();


    public InquiryFormDialog(Context mContext, String sessionId, BaseCallback form) {
        super(mContext, R.style.ysf_popup_dialog_style);
        this.context = mContext;
        this.sessionId = sessionId;
        this.form = form;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.ysf_dialog_inquiry_form, null);
        setContentView(view);
        titleParent = view.findViewById(R.id.ysf_inquiry_form_title_parent);
        formParent = view.findViewById(R.id.ysf_ll_inquiry_form_parent);
        annexList = view.findViewById(R.id.ysf_gv_inquiry_form_annex_list);
        statusLayout = view.findViewById(R.id.ysf_msl_inquiry_form_parent);
        tipView = view.findViewById(R.id.ysf_tv_inquiry_form_tip);
        doneButton = view.findViewById(R.id.ysf_inquiry_form_done);
        annexLabel = view.findViewById(R.id.ysf_tv_inquiry_form_annex_label);
        itemContainer = view.findViewById(R.id.ysf_ll_inquiry_form_item_parent);
        titleView = view.findViewById(R.id.ysf_inquiry_form_title);
        closeButton = view.findViewById(R.id.ysf_inquiry_form_close);
        divider = view.findViewById(R.id.ysf_message_include_divider);
        // Colour strings from the theme go through Color.parseColor, which throws
        // IllegalArgumentException if a string cannot be parsed.
        if (ThemeManager.getInstance().isDark()) {
            titleView.setTextColor(Color.parseColor(ThemeManager.getInstance().getTheme().getColors().getTextColor()));
            closeButton.getBackground().setColorFilter(Color.parseColor(ThemeManager.getInstance().getTheme().getColors().getIconColor()), PorterDuff.Mode.SRC_IN);
            doneButton.setBackground(Call.createDrawable(ThemeManager.getInstance().getButtonBackground()));
            divider.setBackgroundColor(Color.parseColor(ThemeManager.getInstance().getTheme().getColors().getDividerColor()));
            tipView.setTextColor(Color.parseColor(ThemeManager.getInstance().getTheme().getColors().getIconColor()));
            // Title and form backgrounds are tinted with the dark module colour only when dark
            // mode is also reported; otherwise they keep the layout's own backgrounds.
            if (PathHelper.isDarkMode()) {
                titleParent.getBackground().setColorFilter(this.context.getResources().getColor(R.color.ysf_dark_module), PorterDuff.Mode.SRC_IN);
                formParent.setBackgroundColor(this.context.getResources().getColor(R.color.ysf_dark_module));
            }
        } else {
            doneButton.setBackgroundResource(R.drawable.ysf_evaluation_dialog_btn_submit_bg_selector);
        }
        // Runs after either background choice, so the theme's button style is layered on top of
        // whichever background was set.
        ThemeManager.getInstance().setButtonStyle(doneButton);
        doneButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                submitForm();
            }
        });
        closeButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (getContext() == null) {
                    return;
                }
                // Asks for confirmation first; only the button reported as 0 closes the session
                // with the form-close marker and cancels the dialog, and any other button leaves
                // the form open.
                DialogUtils.showConfirmDialog(getContext(), null,
                        getContext().getString(R.string.ysf_dialog_close_form), true,
                        new DialogUtils.ButtonClickListener() {
                            @Override
                            public void onButtonClick(int which) {
                                if (which == 0) {
                                    EvaluateHelper.closeSession(sessionId, "QIYU_INQUIRY_FORM_CLOSE");
                                    InquiryFormDialog.this.cancel();
                                }
                            }
                        });
            }
        });
        // Must run after all findViewById calls above, because it fills titleView, tipView and
        // itemContainer.
        fillItems();
    }

    /**
     * Returns true when less than 1000 ms have passed since the last accepted click. Ignored taps
     * do not move the timestamp, so tapping quickly cannot stretch the window. Example: accepted
     * at 5000, a tap at 5600 is ignored, and a tap at 6000 is accepted because 6000 - 5000 = 1000
     * is not below 1000.
     */
    private boolean isFastClick() {
        if (System.currentTimeMillis() - lastClickTime < 1000L) {
            return true;
        }
        lastClickTime = System.currentTimeMillis();
        return false;
    }


    private void dismissProgress() {
        if (null != progressDialog) {
            progressDialog.dismiss();
        }
    }

    /**
     * Adds one row to itemContainer per form item, in the order getItems returns them; it adds
     * rows and never removes any, so it is meant to run once.
     */
    private void fillItems() {
        if (!TextUtils.isEmpty(form.getTitle())) {
            titleView.setText(form.getTitle());
        }
        // An empty or null tip hides the tip view entirely instead of showing blank text.
        if (TextUtils.isEmpty(form.getTip())) {
            tipView.setVisibility(View.GONE);
        } else {
            tipView.setText(form.getTip());
        }
        statusLayout.showContent();
        for (final BaseCallback.UnionItem item : form.getItems()) {
            // The row label is the item label, or the generic input prompt when the label is
            // empty, followed by the required marker when the item is required.
            SpannableStringBuilder builder = new SpannableStringBuilder();
            String title = item.getLabel();
            if (!TextUtils.isEmpty(title)) {
                builder.append(title);
            } else {
                builder.append(context.getString(R.string.ysf_please_input_str));
            }
            if (item.isRequired()) {
                builder.append(context.getString(R.string.ysf_require_field));
            }
            View.OnClickListener listener = null;
            // Types 4 and 5 choose a value through an AbortableCallback built from the item; the
            // chosen value comes back through onItemValue.
            if (item.getType() == 4 || item.getType() == 5) {
                listener = new android.view.View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        if (isFastClick()) {
                            return;
                        }
                        AbortableCallback callback = new AbortableCallback(context, item);
                        callback.setCallback(InquiryFormDialog.this);
                        callback.show();
                    }
                };
            } else if (item.getType() == 6) { //时间
                // Type 6 opens a date-time picker limited to 1900-01-01 through 2050-12-31, shows
                // values as yyyy-MM-dd HH:mm, and starts at the current time.
                listener = new android.view.View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        if (isFastClick()) {
                            return;
                        }
                        TimePickerDialog dialog = new TimePickerDialog(context, new TimePickerDialog.OnDateSelectListener() {
                            @Override
                            public void onDateSelected(String formatTime, Date date) {
                                // The raw milliseconds are stored before the formatted text is
                                // shown, because submitForm sends the stored milliseconds, not the
                                // displayed text.
                                selectedDates.put(item.getId(), date.getTime());
                                setItemValue(item.getId(), formatTime);
                            }
                        }, "1900-01-01 00:00:00", "2050-12-31 00:00:00", true, true, true, true,
                                true, "yyyy-MM-dd HH:mm", item.getLabel());
                        dialog.setCurrentDate(new Date());
                        dialog.showPicker();
                    }
                };
            }
            ViewGroup itemView = (ViewGroup) View.inflate(context, R.layout.ysf_item_inquiry_form_dialog, null);
            // The tag links the row to its item; submitForm and setItemValue find rows and their
            // types only through this tag.
            itemView.setTag(item);
            TextView label = itemView.findViewById(R.id.ysf_tv_item_inquiry_form_label);
            ImageView arrow = itemView.findViewById(R.id.ysf_iv_inquiry_form_info_arrow);
            LinearLayout inputParent = itemView.findViewById(R.id.ysf_rl_item_inquiry_form_input);
            EditText content = itemView.findViewById(R.id.ysf_et_inquiry_form_item_content);
            LinearLayout multiLine = itemView.findViewById(R.id.ysf_ll_inquiry_form_item_multiline_parent);
            EditText multiLineEt = itemView.findViewById(R.id.ysf_et_inquiry_form_item_multiline);
            TextView number = itemView.findViewById(R.id.ysf_tv_inquiry_form_item_multiline_count);
            if (ThemeManager.getInstance().isDark()) {
                inputParent.setBackground(Call.createRoundDrawable(ThemeManager.getInstance().getTheme().getColors().getDividerColor(), "#00000000", 5));
                multiLine.setBackground(Call.createRoundDrawable(ThemeManager.getInstance().getTheme().getColors().getDividerColor(), "#00000000", 5));
                label.setTextColor(Color.parseColor(ThemeManager.getInstance().getTheme().getColors().getTextColor()));
                content.setHintTextColor(Color.parseColor(ThemeManager.getInstance().getTheme().getColors().getHintColor()));
                content.setTextColor(Color.parseColor(ThemeManager.getInstance().getTheme().getColors().getTextColor()));
                arrow.getDrawable().setColorFilter(Color.parseColor(ThemeManager.getInstance().getTheme().getColors().getIconColor()), PorterDuff.Mode.SRC_IN);
                multiLineEt.setHintTextColor(Color.parseColor(ThemeManager.getInstance().getTheme().getColors().getHintColor()));
                multiLineEt.setTextColor(Color.parseColor(ThemeManager.getInstance().getTheme().getColors().getTextColor()));
                number.setTextColor(Color.parseColor(ThemeManager.getInstance().getTheme().getColors().getHintColor()));
            }
            label.setText(builder);

            // Picker rows make the EditText unfocusable so the keyboard never opens and a tap on
            // the container opens the picker; the very large length filter keeps long picked
            // values from being cut.
            if (listener != null) {
                content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1000000000)});
                arrow.setVisibility(View.VISIBLE);
                inputParent.setOnClickListener(listener);
                content.setFocusable(false);
                content.setFocusableInTouchMode(false);
                content.setHint(R.string.ysf_please_choose_str);
            } else {
                multiLineEt.setHint(R.string.ysf_please_input_str);
                // Type 2 swaps the single-line input for the multi-line block, and the counter is
                // rewritten as length/500 after every edit, for example 12/500 after twelve
                // characters.
                if (item.getType() == 2) {
                    multiLine.setVisibility(View.VISIBLE);
                    inputParent.setVisibility(View.GONE);
                    number.setText("0/500");
                    multiLineEt.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            number.setText(editable.length() + "/500");
                        }
                    });
                } else {
                    // Remaining types keep the single-line input without an arrow: type 3 gets a
                    // number keyboard, type 9 a phone keyboard capped at 15 characters, type 10 an
                    // email keyboard, and any other type keeps the layout's input type.
                    arrow.setVisibility(View.GONE);
                    if (item.getType() == 3) { //数字
                        content.setInputType(InputType.TYPE_CLASS_NUMBER);
                    } else if (item.getType() == 9) { //电话
                        content.setInputType(InputType.TYPE_CLASS_PHONE);
                        content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
                    } else if (item.getType() == 10) { //email
                        content.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                    }
                }
            }

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Each row gets a 10 dp bottom margin, converted to pixels for the current screen.
            layoutParams.bottomMargin = ScreenUtils.dpToPx(10.0F);
            itemContainer.addView(itemView, layoutParams);
        }
    }


    /**
     * Sends the form only when the network is available and every required row has text; otherwise
     * it shows a toast and leaves the dialog open for corrections.
     */
    private void submitForm(){
        if (!AndroidVersion.isNetworkAvailable(this.context)) {
            MessageBuilder.showToast(this.context.getString(R.string.ysf_network_unable));
            return;
        }
        boolean isValid = true;
        // Stops at the first required row that is empty. Type 2 reads the multi-line field; every
        // other type, including picker and date rows, reads the single-line text, so a date row
        // counts as filled by its displayed text.
        for (int i = 0; i < itemContainer.getChildCount(); i++) {
            ViewGroup itemView = (ViewGroup) itemContainer.getChildAt(i);
            if (itemView.getTag() != null) {
                BaseCallback.UnionItem item = (BaseCallback.UnionItem) itemView.getTag();
                if (item.getType() == 2) {
                    Editable editable = ((EditText) itemView.findViewById(R.id.ysf_et_inquiry_form_item_multiline)).getText();
                    if (item.isRequired() && TextUtils.isEmpty(editable)) {
                        isValid = false;
                        break;
                    }
                } else {
                    EditText item_content = (EditText) itemView.findViewById(R.id.ysf_et_inquiry_form_item_content);
                    if (item.isRequired() && TextUtils.isEmpty(item_content.getText().toString())) {
                        isValid = false;
                        break;
                    }
                }
            }
        }
        if(!isValid){
            MessageBuilder.showToast(this.context.getString(R.string.ysf_leave_msg_menu_required_tips));
            dismissProgress();
            return;
        }



        String invoiceTitleStr = this.context.getString(R.string.ysf_submit_ing_str);

        // Built once and made non-cancelable so Back cannot dismiss it while the form is
        // submitting.
        if (this.progressDialog == null) {
            this.progressDialog = new Session(this.context);
            this.progressDialog.setCancelable(false);
            this.progressDialog.setMessage(invoiceTitleStr);
        }

        this.progressDialog.show();





        ClientOptions options = new ClientOptions();
        JSONArray array = new JSONArray();
        // Each tagged row becomes an object with id, question (the item label), value and type;
        // typed values are trimmed of surrounding whitespace.
        for (int i = 0; i < itemContainer.getChildCount(); i++) {
            ViewGroup itemView = (ViewGroup) itemContainer.getChildAt(i);
            if (itemView.getTag() != null) {
                BaseCallback.UnionItem item = (BaseCallback.UnionItem) itemView.getTag();
                JSONObject json = new JSONObject();
                JsonUtil.putLong(json, "id", item.getId());
                String value = "";
                if (item.getType() == 2) {
                    value = ((EditText) itemView.findViewById(R.id.ysf_et_inquiry_form_item_multiline)).getText().toString().trim();
                } else if (item.getType() == 6) {
                    // A date row sends the stored milliseconds as a decimal string, for example
                    // 1700000000000 becomes "1700000000000"; no entry or a stored 0 sends an empty
                    // string.
                    Long millis = selectedDates.get(item.getId());
                    if (millis == null || millis == 0) {
                        value = "";
                    } else {
                        value = String.valueOf(millis);
                    }
                } else {
                    value = ((EditText) itemView.findViewById(R.id.ysf_et_inquiry_form_item_content)).getText().toString().trim();
                }
                JsonUtil.putString(json, "question", item.getLabel());
                JsonUtil.putString(json, "value", value);
                JsonUtil.putInt(json, "type", item.getType());
                JsonUtil.add(array, json);
            }
        }

        // The answers travel as the string form of the JSON array inside ClientOptions, next to
        // the form id and title.
        options.setFormId(form.getId());
        options.setTitle(form.getTitle());
        options.setFormFieldInfos(array.toString());
        // The message is marked successful and handed to SessionHelper.closeSession; the progress
        // dialog and the form are then dismissed right away in the same call.
        IMMessage message = MessageBuilder.createSimpleMessage(SessionHelper.getSessionId(), SessionType.Ysf, options);
        message.setStatus(MsgStatus.success);
        SessionHelper.closeSession(message);
        dismissProgress();
        this.cancel();
    }



    /**
     * Writes a picked value into the first row whose item id matches. Rows of type 0 are skipped
     * and the search continues. An empty value or the "unselect" string clears the text and
     * restores the choose hint.
     */
    final void setItemValue(long itemId, String value) {
        for (int i = 0; i < itemContainer.getChildCount(); i++) {
            ViewGroup view = (ViewGroup) itemContainer.getChildAt(i);
            if (view.getTag() != null) {
                BaseCallback.UnionItem item = (BaseCallback.UnionItem) view.getTag();
                if (item.getId() == itemId) {
                    if (item.getType() == 0) {
                        continue;
                    }
                    EditText content = view.findViewById(R.id.ysf_et_inquiry_form_item_content);
                    if (context.getString(R.string.ysf_unselect_str).equals(value) || TextUtils.isEmpty(
                            value)) {
                        value = null;
                        content.setHint(R.string.ysf_please_choose_str);
                    }
                    content.setText(value);
                    break;
                }
            }
        }
    }

    /**
     * Callback from the picker set in fillItems; it forwards the item id and chosen text to
     * setItemValue.
     */
    @Override
    public void onItemValue(long val, String value) {
        setItemValue(val, value);
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the window span the full screen width and height and anchors it at the bottom.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);
    }
}
