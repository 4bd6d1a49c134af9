/*
 * Screen that compares two texts typed by the user. On the compare button, both inputs are checked
 * for sensitive words one after the other through SensitivityCheckUtils, and each outcome is
 * posted as a message code to messageHandler. On a pass, the handler shows the similarity
 * percentage and colors the characters of the second text that match the first. originalText and
 * compareText are captured at click time and read later by the handler and highlightMatches.
 * checkStage records which of the two checks produced a failure message.
 */
package com.dalvilia.chate.activity.home;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvilia.baseutils.BaseUtils.ToastUtil;
import com.dalvilia.chate.BackHandler.SensitivityCallback;
import com.dalvilia.chate.BaseActivity;
import com.dalvilia.chate.R;
import com.dalvilia.chate.utils.SensitivityCheckUtils;
import com.dalvilia.chate.utils.SimilarityUtils;
import com.dalvilia.chate.utils.StringUtil;
import com.dalvilia.chate.utils.Utils;
import com.dalvilia.chate.widget.ChineseNumberEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompareActivity extends BaseActivity {

    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_size1_tv)
    TextView mSize1Tv;
    @BindView(R.id.m_input1_et)
    ChineseNumberEditText mInput1Et;
    @BindView(R.id.m_size2_tv)
    TextView mSize2Tv;
    @BindView(R.id.m_input2_et)
    ChineseNumberEditText mInput2Et;
    @BindView(R.id.m_similarity_tv)
    TextView mSimilarityTv;
    @BindView(R.id.m_txt_tv)
    TextView mTxtTv;
    @BindView(R.id.m_compare_ll)
    LinearLayout mCompareLl;

    /**
     * Captured from the input boxes on each compare click and read again after the checks report
     * back; the delete buttons also overwrite them from the current box contents.
     */
    String originalText, compareText;//原文、比较文本
    /**
     * Set to 1 before the first check and to 2 once the original text passes, so the 3000 and 4000
     * messages can name the box that caused them.
     */
    int checkStage = 1;//检测阶段   1原文   2比较文本

    @Override
    protected int getLayoutId() {
        return R.layout.activity_compare;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        Utils.setStatusBar(this, mRootLl);
        mTitleTv.setText("文本比较");

        // The edit listener hands over a count i, which is shown unchanged as that box's word
        // count.
        mInput1Et.setOnEditListener(i -> {
            updateSize1(i);
        });

        mInput2Et.setOnEditListener(i -> {
            updateSize2(i);
        });

    }

    /**
     * 更新原文本字数
     */
    private void updateSize1(int i) {
        mSize1Tv.setText("字数 " + i);
    }

    /**
     * 更新比较文本字数
     */
    private void updateSize2(int i) {
        mSize2Tv.setText("字数 " + i);
    }

    /**
     * 计算编辑距离：动态规划
     */
    private static int editDistance(String s1, String s2) {
        char[] a = s1.toCharArray();
        char[] b = s2.toCharArray();
        int m = s1.length(), n = s2.length();
        // dp[i][j] holds the edit distance between the first i characters of s1 and the first j of
        // s2; row 0 and column 0 are the cost of inserting or deleting everything, e.g. dp[3][0] =
        // 3.
        int[][] dp = new int[m + 1][n + 1];
        for (int i = 0; i <= m; i++)
            dp[i][0] = i;
        for (int j = 0; j <= n; j++)
            dp[0][j] = j;
        for (int i = 1; i <= m; i++)
            for (int j = 1; j <= n; j++)
                if (a[i - 1] == b[j - 1])
                    dp[i][j] = dp[i - 1][j - 1];
                else {
                    // t1 and t2 together cover the left (insert), upper (delete) and diagonal
                    // (replace) cells, so the smaller of them is the minimum of all three; for "a"
                    // vs "b" this gives 1 + min(1, 1, 0) = 1.
                    int t1 = Math.min(dp[i][j - 1], dp[i - 1][j]);
                    int t2 = Math.min(dp[i - 1][j], dp[i - 1][j - 1]);
                    dp[i][j] = 1 + (t1 > t2 ? t2 : t1);
                }

        // The bottom-right cell covers both whole strings; for "kitten" and "sitting" it is 3.
        return dp[m][n];
    }

    /**
     * 计算编辑距离：递归
     */
    private static int recursiveEditDistance(String str1, String str2) {
        // Once one string is exhausted, each remaining character of the other costs one step,
        // removed one at a time until both are empty.
        if (str2.length() != 0 && str1.length() == 0)
            return recursiveEditDistance(str1, str2.substring(1)) + 1;

        if (str2.length() == 0 && str1.length() != 0)
            return recursiveEditDistance(str1.substring(1), str2) + 1;

        if (str2.length() == 0 && str1.length() == 0)
            return 0;

        // Equal first characters cost nothing. Otherwise the three calls try dropping a character
        // from str1, from str2 or from both, and the cheapest result plus one is returned. Each
        // mismatch spawns three calls, so the call count grows exponentially with length. Example:
        // "ab" vs "ba" gives 1 + min(1, 1, 1) = 2.
        if (str1.charAt(0) == str2.charAt(0))
            return recursiveEditDistance(str1.substring(1), str2.substring(1));
        else {
            int num1 = recursiveEditDistance(str1.substring(1), str2);
            int num2 = recursiveEditDistance(str1, str2.substring(1));
            int num3 = recursiveEditDistance(str1.substring(1), str2.substring(1));

            int min1 = (num1 < num2) ? num1 : num2;
            int min2 = (num2 < num3) ? num2 : num3;
            int min = (min1 < min2) ? min1 : min2;

            return min + 1;
        }
    }

    /**
     * 分别获取左右字符串的每个单字在原文中的位置,然后再去除前后顺序紊乱的项
     */

    private void highlightMatches() {
        //用这个Map在匹配中记录位置
        Map<String, Integer> his = new HashMap<>();
        //key为串2的下标 value为匹配到的串1下标，未匹配时是-1
        //<串2下标，值>
        Map<Integer, Integer> map = new HashMap<>();
        // his remembers, per character, the index in originalText matched last, so repeated
        // characters in compareText map to successive occurrences rather than all to the first
        // one.
        List<String> str1List = new ArrayList<>();
        List<String> str2List = new ArrayList<>();
        List<Integer> listNum = new ArrayList<>();

        //将字符串Txt变成 字符的集合，方便查询
        for (int i = 0; i < originalText.length(); i++) {
            str1List.add(originalText.charAt(i) + "");
        }
        //将字符串str2 变成 字符的集合
        for (int i = 0; i < compareText.length(); i++) {
            str2List.add(compareText.charAt(i) + "");
            map.put(i, -1);//初始化map数据
        }
        //对比找出匹配的位置
        for (int i = 0; i < str2List.size(); i++) {
            // Scans originalText from its start and takes the first equal character lying beyond
            // the one recorded in his. For original "abca" and compare "aaa", the first 'a' takes
            // 0 and the second takes 3. The third finds nothing past 3 and stays -1.
            for (int j = 0; j < str1List.size(); j++) {
                boolean open = str2List.get(i).equals(str1List.get(j));
                if (open) {
                    if (his.get(str2List.get(i)) == null) {
                        his.put(str2List.get(i), j);
                        map.put(i, j);
                        break;
                    } else {
                        if (his.get(str2List.get(i)) < j) {
                            his.put(str2List.get(i), j);
                            map.put(i, j);
                            break;
                        }
                    }
                }
            }
        }
        //将value装入集合
        for (Map.Entry<Integer, Integer> entry : map.entrySet()) {
            // Values are collected in the map's iteration order and then read back by position i
            // in the coloring loop.
            listNum.add(entry.getValue());
        }
        //遍历数据   不是-1的就给他颜色改了
        SpannableStringBuilder style = new SpannableStringBuilder(compareText.toString());
        for (int i = 0; i < compareText.length(); i++) {
            // Only matched positions get the fixed foreground color; unmatched characters keep the
            // TextView's default color.
            if (listNum.get(i) != -1) {
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        mTxtTv.setMovementMethod(LinkMovementMethod.getInstance());
        mTxtTv.setText(style);
    }


    /**
     * Built with Handler(Callback), so it uses the Looper of the thread that constructs the
     * activity; results from the sensitivity callbacks are handled on that thread.
     */
    Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Once the activity is finishing, messages are ignored so no views of a closing screen
            // are touched.
            if (CompareActivity.this.isFinishing()) {
                return false;
            }
            switch (msg.what) {
                // Reached only after both texts passed; it reveals the result panel, fills in the
                // SimilarityUtils percentage and highlights the matching characters.
                case 1000://检测通过
                    mCompareLl.setVisibility(View.VISIBLE);
                    SimilarityUtils similarityUtils = new SimilarityUtils();
                    //1.获取相似度
                    mSimilarityTv.setText("相似度：" + similarityUtils.getSimilarity(originalText, compareText) + "%");
                    //2.动态设置字体效果，相似度高亮
                    highlightMatches();
                    break;
                case 3000://存在敏感字
                    // checkStage is 1 while the original is being checked and 2 once it has
                    // passed, which picks the box named in the tip.
                    if (checkStage == 1) {
                        Utils.showTip(CompareActivity.this, "原文本检测到敏感词，请重新输入!", "取消", "知道了", null);
                    } else {
                        Utils.showTip(CompareActivity.this, "比较文本检测到敏感词，请重新输入!", "取消", "知道了", null);
                    }
                    dismissLoading();
                    break;
                case 4000://检测失败
                    if (checkStage == 1) {
                        ToastUtil.NO_TAG(CompareActivity.this, "原文本检测失败,请重试或者联系客服");
                    } else {
                        ToastUtil.NO_TAG(CompareActivity.this, "比较文本检测失败,请重试或者联系客服");
                    }
                    break;

            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued result messages so none is handled after the activity is destroyed.
        messageHandler.removeCallbacksAndMessages(null);
    }

    @OnClick({R.id.m_back_iv, R.id.m_retry_tv, R.id.m_compare_tv, R.id.m_delete1_ll, R.id.m_delete2_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv://返回
                finish();
                break;
            case R.id.m_compare_tv://开始比较
                // Texts are read here once and reused by the handler and highlightMatches when the
                // checks report back.
                originalText = mInput1Et.getText().toString();
                compareText = mInput2Et.getText().toString();
                if (StringUtil.isEmpty(originalText)) {
                    ToastUtil.NO_TAG(CompareActivity.this, "请输入原文本");
                    return;
                }
                if (StringUtil.isEmpty(compareText)) {
                    ToastUtil.NO_TAG(CompareActivity.this, "请输入要比较文本");
                    return;
                }
                //默认先检测原文
                checkStage = 1;
                // The compare text is checked only from inside the first callback, so the checks
                // run in order and a failing original ends the chain. Level 0 means pass, 1
                // sensitive words and 2 check failed; these map to messages 1000, 3000 and 4000.
                SensitivityCheckUtils.sensitivityCheck(this, originalText, new SensitivityCallback() {
                    @Override
                    public void checkText(int level, List<String> sensitiveWord, String msg) {
                        if (level == 0) {//成功
                            //原文无敏感字，检测比较文本
                            checkStage = 2;
                            SensitivityCheckUtils.sensitivityCheck(CompareActivity.this, compareText, new SensitivityCallback() {
                                @Override
                                public void checkText(int level, List<String> sensitiveWord, String msg) {
                                    if (level == 0) {//成功
                                        messageHandler.sendEmptyMessage(1000);
                                    } else if (level == 1) {//存在敏感字
                                        messageHandler.sendEmptyMessage(3000);
                                    } else if (level == 2) {//检测失败
                                        messageHandler.sendEmptyMessage(4000);
                                    }
                                }
                            });
                        } else if (level == 1) {//存在敏感字
                            messageHandler.sendEmptyMessage(3000);
                        } else if (level == 2) {//检测失败
                            messageHandler.sendEmptyMessage(4000);
                        }
                    }
                });
                break;
            case R.id.m_retry_tv://重新比较
                resetInputs();
                break;
            // Clearing one box keeps the other text; the whole screen is reset only when both
            // boxes end up empty.
            case R.id.m_delete1_ll://输入框1取消
                mInput1Et.setText("");
                originalText = "";
                compareText = mInput2Et.getText().toString();
                if (StringUtil.isEmpty(originalText) && StringUtil.isEmpty(compareText)) {
                    resetInputs();
                }
                break;
            case R.id.m_delete2_ll://输入框2取消
                mInput2Et.setText("");
                originalText = mInput1Et.getText().toString();
                compareText = "";
                if (StringUtil.isEmpty(originalText) && StringUtil.isEmpty(compareText)) {
                    resetInputs();
                }
                break;
        }
    }

    /**
     * 重置输入框
     */
    private void resetInputs() {
        // Also hides the result panel, so old similarity output is not left beside empty inputs.
        mInput1Et.setText("");
        mInput2Et.setText("");
        mCompareLl.setVisibility(View.GONE);
    }

}
