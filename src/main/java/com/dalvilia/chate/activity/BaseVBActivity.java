package com.dalvilia.chate.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.dalvilia.chate.R;

import java.lang.reflect.ParameterizedType;

/**
 * Base of the screens built on a view binding: VB is inflated through its static
 * inflate(LayoutInflater) and handed out by bindBackButton().
 */
public abstract class BaseVBActivity<VB extends ViewBinding> extends AppCompatActivity {
    private VB binding;
    private View titleBar;
    private ProgressDialog loading;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Class<?> type = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            binding = (VB) type.getMethod("inflate", LayoutInflater.class).invoke(null, getLayoutInflater());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        setContentView(binding.getRoot());
        initView();
    }

    protected abstract void initView();

    protected VB bindBackButton() {
        return binding;
    }

    protected void initTitleBar(View bar) {
        titleBar = bar;
        bar.findViewById(R.id.m_back_iv).setOnClickListener(v -> finish());
    }

    protected void setTitleText(String title) {
        ((TextView) titleBar.findViewById(R.id.m_title_tv)).setText(title);
    }

    protected void showLoadingTip(String text) {
        runOnUi(() -> {
            if (loading == null) {
                loading = new ProgressDialog(this);
            }
            loading.setMessage(text);
            loading.show();
        });
    }

    protected void dismissLoading() {
        runOnUi(() -> {
            if (loading != null) {
                loading.dismiss();
            }
        });
    }

    protected void runOnUi(Runnable runnable) {
        runOnUiThread(runnable);
    }

    protected void showToast(String text) {
        runOnUi(() -> Toast.makeText(this, text, Toast.LENGTH_SHORT).show());
    }
}
