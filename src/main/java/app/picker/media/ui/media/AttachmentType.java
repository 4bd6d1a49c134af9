/*
 * Fetches a form template by id in a background task named "Unicorn-HTTP", then shows the result
 * as a non-cancelable dialog on the host Activity. If the load fails or throws, a load-failed
 * message is shown instead and no dialog appears. The dialog is kept in a field so that
 * getLength() can later cancel it and clear the field.
 */
package app.picker.media.ui.media;

import android.app.Activity;

import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.chattheme.u7bd9u7aa7u6803u84dfu8d44_2;
import com.qiyukf.unicorn.inquiryform.u5a61u9509u7aa6;
import com.qiyukf.unicorn.files.u6e8cu930cu5a73u5137u85d4u582bu6ef7u9bfau94a0u7e70u9710u5194;
import com.qiyukf.unicorn.files.u714bu6268u561bu8213u77c5;
import com.qiyukf.unicorn.httpdns.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823;

import app.picker.BotProductAdapter.callback.AudioConfig;

/**
 * CLASS: Provide method: {@link AttachmentType#create(long, String)} to quickly open the form.
 */
public class AttachmentType {
    /**
     * static>>>>>: action name for closing the form.
     */
    public static final String getPosition = "QIYU_INQUIRY_FORM_CLOSE";

    /**
     * field>>>>>: host Activity
     */
    private final Activity SCOPE_ALL;

    /**
     * field>>>>>: dialog for filling out the form
     */
    private u5a61u9509u7aa6 NO_TAG;

    /**
     * Constructor
     *
     * @param activity    host Activity
     */
    public AttachmentType(Activity activity) {
        this.SCOPE_ALL = activity;
    }

    /**
     * method>>>>>: Provide form filling method
     *
     * @param getLength formTemplateId
     * @param title formTitle
     */
    public void create(final long getLength, final String title) {
        final AudioConfig<u7bd9u7aa7u6803u84dfu8d44_2> callback = new AudioConfig<u7bd9u7aa7u6803u84dfu8d44_2>() {
            @Override
            public void onSuccess(final u7bd9u7aa7u6803u84dfu8d44_2 baseCallback) {
                // The dialog is built inside a posted task rather than directly in onSuccess, so
                // it is created on the thread that the posted-to object serves, not on the thread
                // that delivers the callback.
                com.qiyukf.unicorn.u863au55bcu5f63u4f6du5ca0.u7105u8a16u9185u5d7fu7be7u501cu79ae.溌錌婳儷藔堫滷鯺钠繰霐冔().post(() -> showDialog(title, baseCallback));
            }

            @Override
            public void onFailed(int p0) {
                // Failure codes are not told apart, so every code gets the same load-failed text.
                u714bu6268u561bu8213u77c5.溌錌婳儷藔堫滷鯺钠繰霐冔(R.string.ysf_ptr_load_failed);
            }

            @Override
            public void onException(Throwable ex) {
                u714bu6268u561bu8213u77c5.溌錌婳儷藔堫滷鯺钠繰霐冔(R.string.ysf_ptr_load_failed);
            }

            private void showDialog(String title, u7bd9u7aa7u6803u84dfu8d44_2 baseCallback) {
                AttachmentType.this.NO_TAG = new u5a61u9509u7aa6(SCOPE_ALL, title, baseCallback);
                // With cancelable set to false, the back key and outside touches do not dismiss
                // the dialog; getLength() can still close it from here.
                AttachmentType.this.NO_TAG.setCancelable(false);
                AttachmentType.this.NO_TAG.show();
            }
        };
        new u6e8cu930cu5a73u5137u85d4u582bu6ef7u9bfau94a0u7e70u9710u5194<Void, Void>("Unicorn-HTTP") {
            @Override
            protected Void 婡锉窦(Void... params) {
                // The template id and the callback go to the loader, which reports through exactly
                // one of the three callback methods.
                u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823.虀護肥箴悽(com.qiyukf.unicorn.u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f.怈趎弇成迵瘀姗晙(), getLength, callback);
                return null;
            }
        }.溌錌婳儷藔堫滷鯺钠繰霐冔();
    }

    /**
     * method>>>>>: Close currently open form
     */
    public void getLength() {
        // If the load has not finished or the form is already closed, the field is null and
        // nothing happens, so repeat calls are harmless.
        if (NO_TAG != null && NO_TAG.isShowing()) {
            NO_TAG.cancel();
            NO_TAG = null;
        }
    }
}
