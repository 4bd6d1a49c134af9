package com.dalvilia.chate.activity.mine;

import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvilia.chate.BaseActivity;
import com.dalvilia.chate.R;
import com.dalvilia.chate.ads.BillsFetcher;
import com.dalvilia.chate.network.bean.Bills;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的账单：BillsFetcher（1030）取回的每一笔支付
 */
public class BillsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bills;
    }

    @Override
    protected void initData() {
        setTitleText("我的账单");
        bindBackButton();
        TextView emptyTv = findViewById(R.id.m_empty_tv);
        emptyTv.setText("加载中...");
        new BillsFetcher(this).fetchBills(new BillsFetcher.BillsCallback() {
            @Override
            public void onSuccess(Bills bills) {
                List<String> rows = new ArrayList<>();
                if (bills.data != null) {
                    for (Bills.Bill bill : bills.data) {
                        rows.add(bill.name + "  " + bill.price + "\n" + bill.time);
                    }
                }
                runOnUiThread(() -> {
                    ((ListView) findViewById(R.id.m_bills_lv)).setAdapter(new ArrayAdapter<>(BillsActivity.this, android.R.layout.simple_list_item_1, rows));
                    emptyTv.setText(rows.isEmpty() ? "暂无账单" : "");
                });
            }

            @Override
            public void onFailed(String message) {
                runOnUiThread(() -> emptyTv.setText(message));
            }
        });
    }
}
