/*
 * Shows an audio message's translation, or a message's text or rich-text content, in a fragment
 * that closes through the host activity's back handling. onCreate reads the message from the
 * arguments and keeps its attachment in translateResult or richTextAttachment, depending on its
 * class. onCreateView inflates and themes the views. onActivityCreated then either starts a
 * translation request or renders the content at once. The cancel button's visibility marks whether
 * work is still pending: hideProgress sets it to GONE once a result or the content is shown, and
 * the background click listener and onDetach both check it.
 */
package com.qiyukf.unicorn.servicemessage;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.qiyukf.nimlib.sdk.msg.model.Message2;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.base.message.AudioUtils;
import com.qiyukf.unicorn.files.ContentFormatter;
import com.qiyukf.unicorn.files.PathHelper;
import com.qiyukf.unicorn.files.ScreenUtils;
import com.qiyukf.unicorn.theme.ThemeManager;
import androidx.fragment.app.Fragment;
import app.media.upload.file.AbortableCallback;
import app.media.upload.file.BaseCallback;
import app.media.upload.file.SessionMenuHelper;
import app.media.upload.file.TranslateService;
import app.media.upload.file.api.attachment.AudioAttachment;
import app.media.upload.json.JsonUtil;

public class TranslateFragment extends Fragment {
    private static final String MSG_KEY = "msg";
    private static final String TYPE_KEY = "type";
    private static final String CONTENT_KEY = "content";
    private TextView translatedText;
    private Button cancelButton;
    private ProgressBar progressBar;
    private Message2 message;
    private AbortableCallback<String> translateCall;
    private AudioAttachment translateResult;
    private AudioUtils richTextAttachment;
    /**
     * Hides the progress views before handling either outcome, so the cancel button is GONE
     * afterwards. Only code 200 counts as success and shows the text at 22sp; any other code shows
     * the failure view instead.
     */
    private BaseCallback<String> translateCallback = new BaseCallback<String>() {
        @Override
        public void onResult(int code, String result, Throwable exception) {
            hideProgress();
            if (code == 200) {
                translatedText.setTextSize(22);
                translatedText.setText(result);
            } else {
                showTranslateFailed();
            }
        }
    };

    /**
     * setCompoundDrawables draws the drawable with the bounds it already has, so the icon is given
     * a 24dp square before it is attached to the left of the text. The failure message uses a
     * smaller 15sp size.
     */
    private void showTranslateFailed() {
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ysf_ic_failed);
        int iconSize = ScreenUtils.dpToPx(24);
        drawable.setBounds(0, 0, iconSize, iconSize);
        translatedText.setCompoundDrawables(drawable, null, null, null);
        translatedText.setCompoundDrawablePadding(ScreenUtils.dpToPx(6));
        translatedText.setText(getString(R.string.ysf_audio_translate_failed));
        translatedText.setTextSize(15);
    }

    // Requests the translation of the attachment; the result arrives in translateCallback
    private void startTranslation(AudioAttachment translateResult) {
        // The call is kept in translateCall so that onDetach can abort it while it is still
        // pending.
        translateCall = SessionMenuHelper.getService(TranslateService.class).translate(
                translateResult.getPath(), translateResult.getType(), translateResult.getContent());
        translateCall.enqueue(translateCallback);
    }


    private void setupClickListeners() {
        // Without an attached activity the listeners could not close the screen, so none are
        // installed.
        if (getActivity() == null) {
            return;
        }
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        if (getView() != null) {
            getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A background tap closes the screen only after hideProgress has run. While a
                    // translation is pending, only the cancel button closes it.
                    if (cancelButton.getVisibility() == View.GONE) {
                        getActivity().onBackPressed();
                    }
                }
            });
        }
    }

    /**
     * Only the message is stored, so onCreate picks the display path from the message's attachment
     * alone.
     */
    public static TranslateFragment newInstance(Message2 message) {
        TranslateFragment fragment = new TranslateFragment();
        Bundle args = new Bundle();
        args.putSerializable(MSG_KEY, message);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The type and content arguments are read only when the message's attachment is neither an
     * AudioAttachment nor an AudioUtils, which is the last branch of onActivityCreated.
     */
    public static TranslateFragment newInstanceWithContent(Message2 message, String type, String content) {
        TranslateFragment fragment = new TranslateFragment();
        Bundle args = new Bundle();
        args.putSerializable(MSG_KEY, message);
        args.putSerializable(TYPE_KEY, type);
        args.putSerializable(CONTENT_KEY, content);
        fragment.setArguments(args);
        return fragment;
    }

    private void hideProgress() {
        progressBar.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupClickListeners();
        // Branch order matters: an audio attachment always triggers a translation request. Stored
        // content is rendered only when there is no audio attachment, and the arguments are used
        // only when neither attachment field was set.
        if (translateResult != null) {
            startTranslation(translateResult);
        } else if (richTextAttachment != null) {
            // Content already available on the message attachment: show it directly
            int maxWidth = (int) getActivity().getResources().getDimension(R.dimen.ysf_bubble_content_rich_image_max_width);
            String type = richTextAttachment.getType();
            String content = richTextAttachment.getContent();
            // For rich text, the stored content is JSON, and only its "content" field is
            // formatted. For example, a value {"content":"<p>hi</p>"} renders "<p>hi</p>". Any
            // other type is passed through unchanged.
            if (TextUtils.equals("richtext", type)) {
                content = JsonUtil.getString(JsonUtil.parse(content), "content");
            }
            ContentFormatter.setContent(translatedText, content, maxWidth, message.getSessionId());
            hideProgress();
        } else {
            // Content passed through the fragment arguments
            String type = (String) getArguments().getSerializable(TYPE_KEY);
            String content = (String) getArguments().getSerializable(CONTENT_KEY);
            int maxWidth = (int) getActivity().getResources().getDimension(R.dimen.ysf_bubble_content_rich_image_max_width);
            if (TextUtils.equals("richtext", type)) {
                content = JsonUtil.getString(JsonUtil.parse(content), "content");
            }
            ContentFormatter.setContent(translatedText, content, maxWidth, message.getSessionId());
            hideProgress();

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            Message2 message = (Message2) getArguments().getSerializable(MSG_KEY);
            if (message == null) {
                return;
            }
            this.message = message;
            // AudioAttachment is checked first, so an attachment that matches both classes is
            // treated as audio to translate.
            if (message.getAttachment() != null) {
                if (message.getAttachment() instanceof AudioAttachment) {
                    translateResult = (AudioAttachment) message.getAttachment();
                } else if (message.getAttachment() instanceof AudioUtils) {
                    richTextAttachment = (AudioUtils) message.getAttachment();
                }
            }

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ysf_fragment_translate, container, false);
        cancelButton = view.findViewById(R.id.ysf_translate_cancel_button);
        translatedText = view.findViewById(R.id.ysf_translated_text);
        progressBar = view.findViewById(R.id.ysf_message_item_progress);
        // The theme text color is applied only when the theme defines one. The dark background is
        // nested inside that check, so dark mode alone does not change the background.
        if (ThemeManager.getInstance().hasColor()) {
            translatedText.setTextColor(Color.parseColor(ThemeManager.getInstance().getColor()));
            if (PathHelper.isDarkMode()) {
                view.setBackgroundColor(getResources().getColor(R.color.ysf_dark_module));
            }
        }

        return view;
    }

    @Override
    public void onDetach() {
        // Cancel a translation request that is still running
        if (cancelButton.getVisibility() == View.VISIBLE && translateCall != null) {
            // A visible cancel button means no result has arrived yet. After a result,
            // hideProgress has set it to GONE, so finished calls are not aborted.
            translateCall.abort();
        }
        super.onDetach();
    }
}
