/*
 * A base fragment that logs onCreateView and onDestroy and records whether it has been destroyed.
 * It also stores an integer type and posts tasks through one static Handler that runs a task only
 * if the fragment is still added when the task comes due. Its configuration, create and
 * permission-result callbacks first call the Fragment implementation and then pass the context or
 * activity to helper classes.
 */
package app.picker.media.fragment.base;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.picker.util.log.core.Call;

import com.qiyukf.unicorn.files.u6008u8d8eu5f07u6210u8ff5u7600u59d7u6659;
import com.qiyukf.unicorn.files.u6614u5349_2;

public abstract class BaseFragment extends Fragment {

    private static final String TAG = "TFragment"; // 用于日志TAG标签

    /**
     * Because this Handler is static, every instance of every subclass shares it. Nothing here
     * removes posted tasks on destroy, so the isAdded checks below are what keep a task from
     * running against a detached fragment.
     */
    private static final Handler handler = new Handler(); // 静态Handler，用于执行Runnable
    private int id; // 数值
    /**
     * Despite its name, this flag is false from onActivityCreated onward and true once onDestroy
     * has run, and subclasses read it through isName.
     */
    private boolean name; // 布尔值

    protected final Handler getHandler() {
        return handler; // 返回handler实例
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState); // 调用父类方法
        this.name = false; // 设置布尔值为false
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig); // 调用父类方法
        u6008u8d8eu5f07u6210u8ff5u7600u59d7u6659.鼾觛项塘灅荩钭蘸烞愯堣(getContext());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); // 调用父类方法
        u6008u8d8eu5f07u6210u8ff5u7600u59d7u6659.鼾觛项塘灅荩钭蘸烞愯堣(getContext());
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Call.log(TAG, "onCreateView"); // 记录日志
        return super.onCreateView(inflater, container, savedInstanceState); // 调用父类方法
    }

    @Override
    public void onDestroy() {
        super.onDestroy(); // 调用父类方法
        Call.log(TAG, "onDestroy"); // 记录日志
        this.name = true; // 设置布尔值为true
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults); // 调用父类方法

        u6614u5349_2.孎鉆衚攏藽讶(getActivity(), requestCode, permissions, grantResults); // 处理权限结果
    }

    protected final void postIfAdded(final Runnable runnable) {
        handler.post(new Runnable() { // 使用Handler执行Runnable
            @Override
            public void run() {
                // The check happens when the task runs, not when it is posted, because the
                // fragment may be detached in between. A skipped task is dropped, not retried.
                if (!isAdded()) { // 判断是否已添加
                    return; // 如果未添加，则直接返回
                }

                runnable.run(); // 如果已添加，则执行Runnable
            }
        });
    }
    /**
     * Uses the same guard as postIfAdded after a wait. For example, a delayMillis of 500 runs the
     * task about half a second later, and only if the fragment is still added.
     */
    protected final void postDelayed(final Runnable runnable, long delayMillis) {
        handler.postDelayed(new Runnable() { // 使用Handler延迟执行Runnable
            @Override
            public void run() {
                if (!isAdded()) { // 判断是否已添加
                    return; // 如果未添加，则直接返回
                }

                runnable.run(); // 如果已添加，则执行Runnable
            }
        }, delayMillis);
    }

    /**
     * Returns whatever setType last stored, or 0 if it was never set.
     */
    public int getType() {
        return this.id; // 返回数值
    }

    protected final boolean isName() {
        return this.name; // 返回布尔值
    }

    public void setType(int id) {
        this.id = id; // 设置数值
    }

}
