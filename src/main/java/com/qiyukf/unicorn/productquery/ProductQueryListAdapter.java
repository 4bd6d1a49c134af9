package com.qiyukf.unicorn.productquery;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.qiyukf.unicorn.cache.SessionHelper;
import com.qiyukf.unicorn.imagepicker.model.OrderCardAttachment;
import com.qiyukf.unicorn.ui.OrderTabPage.OrderItem;
import com.qiyukf.unicorn.ui.productquery.Call.Canceller;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of one tab of the order query: a tap sends that order to the staff as an order card
 * (command 121) and closes the dialog.
 */
class ProductQueryListAdapter extends ArrayAdapter<OrderItem> {
    private Canceller listener;

    ProductQueryListAdapter(Context context, List<OrderItem> items) {
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, new ArrayList<>(items));
    }

    void create(Canceller listener) {
        this.listener = listener;
    }

    void NO_TAG(List<OrderItem> items) {
        addAll(items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        final OrderItem item = getItem(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(item.getTitle());
        ((TextView) view.findViewById(android.R.id.text2)).setText(item.getPayMoney() + "  " + item.getOrderStatus());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCard(item);
            }
        });
        return view;
    }

    private void sendCard(OrderItem item) {
        OrderCardAttachment card = new OrderCardAttachment();
        card.setTitle(item.getTitle());
        card.setDesc(item.getDesc());
        card.setIcon(item.getPicture());
        card.setLinkUrl(item.getUrl());
        card.setOrderId(item.getOrderId());
        card.setOrderSku(item.getOrderSku());
        card.setOrderTime(item.getOrderTime());
        card.setOrderStatus(item.getOrderStatus());
        card.setPayMoney(item.getPayMoney());
        card.setOrderCount(item.getOrderCount());
        card.setPrice(item.getPrice());
        card.setSendByUser(1);
        SessionHelper.sendCommand(card, SessionHelper.getSessionId());
        if (listener != null) {
            listener.onCancel();
        }
    }
}
