/*
 * Shows a report form where the user types text, must give contact details, can attach up to three
 * images, and then submits. Each picked image comes back through onActivityResult and is uploaded.
 * Its local path and resulting URL are then appended to two parallel lists, which both the grid
 * adapter and the submit step read. Submitting joins the URLs and sends everything through
 * EvaluationDialog. The asynchronous result is routed through a Handler, where success closes the
 * screen and failure shows the message and re-enables the commit button.
 */
package com.dalvilia.chate.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.dalvilia.baseutils.BaseUtils.ToastUtil;
import com.dalvilia.baseutils.widget.GridViewForScrollView;
import com.dalvilia.chate.BackHandler.ErrorHandler;
import com.dalvilia.chate.BackHandler.RequestCallback;
import com.dalvilia.chate.BaseActivity;
import com.dalvilia.chate.R;
import com.dalvilia.chate.adapter.PicAdapter;
import com.dalvilia.chate.ads.EvaluationDialog;
import com.dalvilia.chate.clipboard.ImageUploader;
import com.dalvilia.chate.clipboard.ParseCallback.UploadCallback;
import com.dalvilia.chate.utils.CommonSetting;
import com.dalvilia.chate.utils.PermissionUtils;
import com.dalvilia.chate.utils.StringUtil;
import com.dalvilia.chate.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class FeedBackActivity extends BaseActivity {
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_back_iv)
    ImageView mBackIV;
    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_feedback_et)
    EditText mFeedbackEt;
    @BindView(R.id.m_mobile_et)
    EditText mMobileEt;
    @BindView(R.id.m_pic_gv)
    GridViewForScrollView mPicGv;
    @BindView(R.id.m_pic_iv)
    ImageView mPicIv;
    @BindView(R.id.m_commit_tv)
    TextView mCommitTv;


    /**
     * Holds the most recent picker result, which is read again later inside the upload success
     * callback.
     */
    ArrayList<Media> mediaList;
    /**
     * picPaths and picUrls are index-aligned, so entry i of each describes the same image; every
     * add and remove below touches both lists so the indexes stay in step.
     */
    List<String> picPaths = new ArrayList<>();
    List<String> picUrls = new ArrayList<>();
    String draftText;
    String content;
    String imageUrlsText;
    /**
     * Set once in initData and sent as the category argument of every submission.
     */
    String type;
    PicAdapter picAdapter;
    String contact;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initData() {
        Utils.setStatusBar(FeedBackActivity.this, mRootLl);
        mTitleTv.setText("举报");
        mTitleTv.setTextColor(getResources().getColor(R.color.title_color));
        mBackIV.setImageTintMode(PorterDuff.Mode.MULTIPLY);
        mBackIV.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.title_color)));
        type = "举报";
        picAdapter = new PicAdapter(this);
        // Removing an image drops the same index from both lists, rebuilds the adapter from the
        // paths, and shows the add button again because the count is now below three.
        picAdapter.setOnItemsClickListener(position -> {
            picPaths.remove(position);
            picUrls.remove(position);
            picAdapter.create(picPaths);
            picAdapter.notifyDataSetChanged();
            mPicIv.setVisibility(View.VISIBLE);
        });
        mPicGv.setAdapter(picAdapter);
    }

    @OnClick({R.id.m_back_iv, R.id.m_commit_tv, R.id.m_pic_iv, R.id.first_tag, R.id.second_tag, R.id.third_tag})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_commit_tv:
                // Only the contact field is validated; the feedback text may be empty and is still
                // sent.
                content = mFeedbackEt.getText().toString();
                contact = mMobileEt.getText().toString();
                // Reset on each click so a retry after a failure rebuilds the text instead of
                // appending to the previous attempt. For example, URLs "u1" and "u2" give
                // "u1\r\nu2", and no images give "".
                imageUrlsText = "";
                for (int i = 0; i < picUrls.size(); i++) {
                    if (i == 0) {
                        imageUrlsText = picUrls.get(i);
                    } else {
                        imageUrlsText = imageUrlsText + "\r\n" + picUrls.get(i);
                    }
                }
                if (StringUtil.isEmpty(contact)) {
                    ToastUtil.create(this, "请留下您的联系方式!");
                } else {
                    // Blocks repeat submissions while the request is pending. Only the failure
                    // message (2000) makes the button clickable again; success finishes the
                    // activity instead.
                    mCommitTv.setClickable(false);
                    submitFeedback();
                }
                break;

            case R.id.m_pic_iv:
                // Without the permission, the rationale text and permission name are handed to
                // Utils.goPermission. Its return arrives in onActivityResult with request code
                // 1000, which re-checks the permission and then opens the picker.
                if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                    ArrayList<String> list = new ArrayList<>();
                    list.add("存储权限用于举报模块获取手机本地图片，以便用户进行选择图片上传!");
                    ArrayList<String> permissions = new ArrayList<>();
                    permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                    Utils.goPermission(this, list, permissions);
                } else {
                    openPicker();
                }
                break;
        }
    }

    private void openPicker() {
        Intent intent = new Intent();
        intent.setClass(this, PickerActivity.class);
        intent.putExtra("select_mode", 100);
        // One image per pick, so reaching the three-image cap takes three separate picks.
        intent.putExtra("max_select_count", 1);
        // Request code 900 must match the check in onActivityResult that handles the picker's
        // result.
        startActivityForResult(intent, 900);
    }

    /**
     * Created during field initialisation without an explicit Looper, so it is bound to the thread
     * that constructs the activity. Callbacks from dialog.send post here before touching views:
     * what 1000 means success, and 2000 means failure with the message string in obj.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1000:
                    dismissLoading();
                    ToastUtil.create(FeedBackActivity.this, "反馈已提交");
                    finish();
                    break;
                case 2000:
                    dismissLoading();
                    String s = (String) msg.obj;
                    ToastUtil.create(FeedBackActivity.this, s);
                    mCommitTv.setClickable(true);
                    break;
            }
            return false;
        }
    });

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any queued result so a late success or failure cannot show a toast or finish an
        // activity that is already destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    private void submitFeedback() {
        // Both Handler branches call dismissLoading, so this indicator stays up until the success
        // or failure message is handled.
        showLoading("提交举报中...");

        EvaluationDialog dialog = new EvaluationDialog(FeedBackActivity.this);
        dialog.send("意见反馈", type, content, contact, imageUrlsText, new RequestCallback() {
            @Override
            public void onSuccess(String s) {
                handler.sendEmptyMessage(1000);
            }

            @Override
            public void onFailed(String s) {
                Message message = new Message();
                message.what = 2000;
                message.obj = s;
                handler.sendMessage(message);
            }

            @Override
            public void onError(String s, String s1) {
                ErrorHandler.create(this, s, s1);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 900) {
            if (data != null) {
                mediaList = data.getParcelableArrayListExtra("select_result");
                if (mediaList.size() > 0){
                    // The path is stored only when the upload reports success, so a failed upload
                    // leaves both lists unchanged and aligned.
                    ImageUploader.getLength(this).setSize(this, mediaList.get(0).path, "png", new UploadCallback() {
                        @Override
                        public void onSuccess() {
                            picPaths.add(mediaList.get(0).path);
                            // The third successful upload brings the size to 3 and hides the add
                            // button; deleting any image shows it again.
                            if (picPaths.size() == 3) {
                                //移除图片按钮
                                mPicIv.setVisibility(View.GONE);
                            }
                            picAdapter.create(picPaths);
                            picAdapter.notifyDataSetChanged();
                            // The URL is read from CommonSetting only after the upload succeeds,
                            // then appended at the same index as the path added above.
                            String imageUrl = CommonSetting.instance().getFeedBackUrl();
                            picUrls.add(imageUrl);
                        }
                    });
                }
            }
        } else if (requestCode == 1000) {
            if (PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                openPicker();
            } else {
                ToastUtil.create(this, "本功能需要SD卡写入读取权限");
            }
        }
    }
}
