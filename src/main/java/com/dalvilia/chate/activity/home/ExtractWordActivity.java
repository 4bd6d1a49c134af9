/*
 * Drives a keyword-extraction screen: the user types text, a live counter shows its length, and
 * the extract button runs a chain of steps that ends in a keyword list. Extraction first checks
 * the input is not empty, then checks the VIP or usage limit, then runs a sensitivity check, then
 * makes two WordExtractApi calls: request yields a key, and extract uses that key with the text.
 * Parsed words are stored in the shared results field, and a Handler turns numeric message codes
 * into UI changes on its own Looper thread. The copy button joins the stored words with commas
 * onto the clipboard, and the delete button clears the input, results and list.
 */
package com.dalvilia.chate.activity.home;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dalvilia.baseutils.BaseUtils.ToastUtil;
import com.dalvilia.baseutils.widget.ListViewForScrollView;
import com.dalvilia.chate.BackHandler.ErrorHandler;
import com.dalvilia.chate.BackHandler.RequestCallback;
import com.dalvilia.chate.BackHandler.SensitivityCallback;
import com.dalvilia.chate.BaseActivity;
import com.dalvilia.chate.R;
import com.dalvilia.chate.activity.mine.ChargeActivity;
import com.dalvilia.chate.adapter.CompareAdapter;
import com.dalvilia.chate.ads.WordExtractApi;
import com.dalvilia.chate.clipboard.AdIdProvider;
import com.dalvilia.chate.clipboard.ClipboardHelper;
import com.dalvilia.chate.clipboard.LoadingDialog;
import com.dalvilia.chate.clipboard.VipManager;
import com.dalvilia.chate.network.bean.CompareInfos;
import com.dalvilia.chate.network.bean.Data;
import com.dalvilia.chate.utils.CommonSetting;
import com.dalvilia.chate.utils.SensitivityCheckUtils;
import com.dalvilia.chate.utils.StringUtil;
import com.dalvilia.chate.utils.TxtInputFilter;
import com.dalvilia.chate.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ExtractWordActivity extends BaseActivity {
    /**
     * Snapshot of the input taken when extract is tapped, and the text that requestExtraction
     * sends, so edits made while a request runs are not sent.
     */
    String inputText;
    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_size_tv)
    TextView mSizeTv;
    @BindView(R.id.m_input_et)
    EditText mInputEt;
    @BindView(R.id.m_compare_lv)
    ListViewForScrollView mCompareLv;
    CompareAdapter adapter;
    @BindView(R.id.m_compare_ll)
    LinearLayout mCompareLl;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_extract_word;
    }
    /**
     * Latest extracted keywords, written by the extraction callback and read by message 1000 and
     * the copy button; the delete button sets it to null.
     */
    List<CompareInfos> results=new ArrayList<>();
    /**
     * Built as a field on the thread that creates the activity, so it handles messages on that
     * Looper and view updates happen there; codes are 1000 results ready, 2000 no results, 3000
     * sensitive text, 4000 check failed.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Drops the message once the activity is finishing, so no dialog or list update runs
            // on a closing screen.
            if (isFinishing()) {
                return false;
            }
            switch (msg.what) {
                case 1000://请求结束
                    dismissLoading();
                    mCompareLl.setVisibility(View.VISIBLE);
                    adapter.setData(results);
                    adapter.notifyDataSetChanged();
                    LoadingDialog.getInstance().dismiss();
                    break;
                // Sent when the response has no results list: only the loading indicator goes away
                // and the list keeps what it showed before.
                case 2000://请求结束
                    dismissLoading();
                    break;
                case 3000://敏感
                    Utils.showTip(ExtractWordActivity.this, "检测到敏感词，请重新输入!", "取消","知道了", null);
                    dismissLoading();
                    break;
                case 4000://检测失败
                    ToastUtil.showToast(ExtractWordActivity.this, "检测失败,请重试或者联系客服");
                    dismissLoading();
                    break;
            }
            return false;
        }

    });

    /**
     * First of two requests: the string it returns is passed to requestExtraction as the key for
     * the extraction call.
     */
    private void fetchThenExtract() {
        WordExtractApi api = new WordExtractApi(ExtractWordActivity.this);
        api.request(new RequestCallback() {
            @Override
            public void onSuccess(String data) {
                requestExtraction(data);
            }

            @Override
            public void onFailed(String msg) {
                // Inside the anonymous callback, this refers to the RequestCallback, not the
                // activity.
                ErrorHandler.handleFailure(this, msg);
            }

            @Override
            public void onError(String code, String message) {
                ErrorHandler.handleError(this, code, message);
            }
        });

    }

    private void requestExtraction(String key) {
        WordExtractApi api = new WordExtractApi(ExtractWordActivity.this);
        api.extract(key, inputText, new RequestCallback() {
            @Override
            public void onSuccess(String data) {
                Data lists=new Gson().fromJson(data,Data.class);
                LoadingDialog.getInstance().setCancelable(true);
                //解析成功
                if (lists.results!=null){
                    results=lists.results;
                    handler.sendEmptyMessage(1000);
                }else {
                    handler.sendEmptyMessage(2000);
                }
            }

            @Override
            public void onFailed(String msg) {
                ErrorHandler.handleFailure(this, msg);
            }

            @Override
            public void onError(String code, String message) {
                ErrorHandler.handleError(this, code, message);
            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears every pending message so no handler case runs after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void initData() {
        Utils.setStatusBar(this, mRootLl);
        mTitleTv.setText("关键词提取");
        adapter= new CompareAdapter(this);
        mCompareLv.setAdapter(adapter);
        InputFilter[] filters = {new TxtInputFilter()};
        mInputEt.setFilters(filters);
        mInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the length of the whole text after every change, counted in UTF-16 chars:
                // "abc" gives 3, and clearing through the delete button brings it back to 0.
                mSizeTv.setText("字数 "+mInputEt.getText().toString().length());

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.m_back_iv, R.id.m_copy_tv,R.id.m_extract_tv,R.id.m_delete_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_extract_tv:
                inputText = mInputEt.getText().toString();
                if(StringUtil.isEmpty(inputText)){
                    ToastUtil.showToast(ExtractWordActivity.this, "请输入文案!");
                    return;
                }
                // Non-VIP users are blocked once the stored count reaches the limit: with limit 3,
                // a count of 3 opens ChargeActivity, while a count of 2 continues; VIP users skip
                // this check.
                int getExtractNums = CommonSetting.instance().getExtractNums();
                AdIdProvider provider = AdIdProvider.getInstance(this);
                int limit = provider.getLimit();
                VipManager manager = VipManager.getInstance(this);
                if (!manager.isVip() && getExtractNums >= limit) {
                    showVipRequired("使用此功能需要开通VIP会员!");
                    Intent intentMain = new Intent(ExtractWordActivity.this, ChargeActivity.class);
                    startActivity(intentMain);

                    return;
                }
                // Shown before the sensitivity check starts; each handler message code calls
                // dismissLoading.
                showLoading("加载中");
                SensitivityCheckUtils.sensitivityCheck(this, inputText, new SensitivityCallback() {
                    @Override
                    public void checkText(int state, List<String> contents, String duration) {
                        // State 0 continues to the network calls, 1 means sensitive words were
                        // found, 2 means the check failed; any other state sends nothing.
                        if (state == 0) {
                            fetchThenExtract();
                        } else if (state == 1) {
                            handler.sendEmptyMessage(3000);
                        } else if (state == 2) {
                            handler.sendEmptyMessage(4000);
                        }
                    }
                });
                break;
            case R.id.m_copy_tv:
                // results is null after delete and empty after an empty extraction, so both cases
                // stop here with a toast.
                if(results==null||results.size()==0){
                    ToastUtil.showToast(ExtractWordActivity.this, "请先提取关键词!");
                    return;
                }
                StringBuilder builder = new StringBuilder();
                // Comma goes after every word but the last: words a, b, c become "a,b,c".
                for (int i=0;i<results.size();i++){
                    if(i==(results.size()-1)){
                        builder.append(results.get(i).word);
                    }else {
                        builder.append(results.get(i).word+",");
                    }
                }
                ClipboardHelper.getInstance().copy(this, builder.toString());
                break;
            case R.id.m_delete_ll:
                // Setting empty text fires the TextWatcher, so the counter also resets; results
                // becomes null so copy refuses until the next extraction.
                mInputEt.setText("");
                results=null;
                mCompareLl.setVisibility(View.GONE);
                break;
        }
    }
}
