/*
 * Binds ListItem rows from a ProductInfo into recycled list views, showing each row as either a
 * shop header or a product card. getView inflates a row once and caches its child views in a Call
 * holder kept as the view's tag. It then passes the item and holder to create, which picks the
 * visible section and fills it. Tapping a product card either opens its url through the configured
 * name handler or shows a BotProductDetailDialog. That dialog's result is forwarded to the
 * callback set through setKind.
 */
package com.qiyukf.unicorn.bot.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.ui.EvaluationSettings.ListItem;
import com.qiyukf.unicorn.ui.EvaluationSettings.ProductInfo;

import java.util.List;

public class BotProductAdapter extends BaseAdapter {
    /**
     * The backing list is taken from config.getItems() in the constructor, and getCount, getItem
     * and getPosition all work on this same list.
     */
    private List<ListItem> id;
    private Context name;
    /**
     * This optional callback is set by setKind and stays null until then, so create checks for
     * null before forwarding a dialog result to it.
     */
    private BotProductDetailDialog.AbortableCallback icon;

    public BotProductAdapter(Context context, ProductInfo config) {
        this.id = config.getItems();
        this.name = context;
    }

    public int getCount() {
        return this.id.size();
    }

    public ListItem getItem(int position) {
        return this.id.get(position);
    }

    public long getItemId(int position) {
        return (long) position;
    }

    public void setKind(BotProductDetailDialog.AbortableCallback callback) {
        this.icon = callback;
    }

    /**
     * Appends itemList to the end of id, so items already at existing positions stay where they
     * are.
     */
    public void getPosition(List<ListItem> itemList) {
        this.id.addAll(itemList);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView = convertView;
        // Only a new view is inflated and given a holder. A recycled convertView already carries
        // its Call tag, so the findViewById lookups run once per view.
        if (itemView == null) {
            itemView = LayoutInflater.from(this.name).inflate(R.layout.ysf_item_bot_product_list, null);
            itemView.setTag(new Call(itemView));
        }
        final ListItem id = this.getItem(position);
        this.create(id, (Call) itemView.getTag());
        return itemView;
    }

    /**
     * Every row holds both sections, so each branch sets the visibility of bindItem and infoParent
     * explicitly. Without this, a recycled view could keep showing the other row type's section.
     */
    private void create(final ListItem id, final Call holder) {
        // "1" is a shop header row, "0" a product row
        if ("1".equals(id.create())) {
            holder.bindItem.setVisibility(View.VISIBLE);
            holder.infoParent.setVisibility(View.GONE);
            // With an empty image source the shop image is hidden, so a recycled row does not show
            // a stale picture.
            if (TextUtils.isEmpty(id.setKind())) {
                holder.SCOPE_ALL.setVisibility(View.GONE);
            } else {
                app.CollectionUtils.AttachmentType.EmojiImageLoader.load(id.setKind(), holder.SCOPE_ALL, holder.SCOPE_ALL.getWidth(), holder.SCOPE_ALL.getHeight());
                holder.SCOPE_ALL.setVisibility(View.VISIBLE);
            }
            holder.NO_TAG.setText(id.setSize());
            if (!TextUtils.isEmpty(id.bindItem())) {
                holder.subTitle.setText(id.bindItem());
                holder.subTitle.setVisibility(View.VISIBLE);
            } else {
                holder.subTitle.setVisibility(View.GONE);
            }
        } else if ("0".equals(id.create())) {
            holder.bindItem.setVisibility(View.GONE);
            holder.infoParent.setVisibility(View.VISIBLE);
            // The product image follows the same rule: it is loaded and shown only when setKind()
            // is non-empty, and hidden otherwise.
            if (!TextUtils.isEmpty(id.setKind())) {
                app.CollectionUtils.AttachmentType.EmojiImageLoader.load(id.setKind(), holder.getPosition, holder.getPosition.getWidth(), holder.getPosition.getHeight());
                holder.getPosition.setVisibility(View.VISIBLE);
            } else {
                holder.getPosition.setVisibility(View.GONE);
            }
            holder.getLength.setText(id.setSize());
            holder.create.setText(id.getMoney());
            holder.setKind.setText(id.getSku());
            holder.status.setText(id.getStatus());
            holder.setSize.setText(id.bindItem());
            // A new listener is set on every bind and captures this row's item, so a recycled view
            // never acts on the item it showed before.
            holder.infoParent.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // "url" opens a link, "block" shows the product in a dialog
                    if ("url".equals(id.getType()) && com.qiyukf.unicorn.BotProductAdapter.getConfig().name != null) {
                        com.qiyukf.unicorn.BotProductAdapter.getConfig().name.open(BotProductAdapter.this.name, id.getUrl());
                    } else if ("block".equals(id.getType())) {
                        // A fresh dialog is built on each tap, and getLength hands it the item
                        // before show is called.
                        final BotProductDetailDialog SCOPE_ALL = new BotProductDetailDialog(BotProductAdapter.this.name);
                        SCOPE_ALL.getLength(id);
                        // The callback forwards the chosen ListItem to icon when one is set, then
                        // dismisses the dialog, so the dialog closes even when no callback was
                        // given.
                        SCOPE_ALL.create(new BotProductDetailDialog.AbortableCallback() {
                            public void SCOPE_ALL(ListItem listItem) {
                                if (BotProductAdapter.this.icon != null) {
                                    BotProductAdapter.this.icon.SCOPE_ALL(listItem);
                                }

                                SCOPE_ALL.dismiss();
                            }
                        });
                        SCOPE_ALL.show();
                    }

                }
            });
        }

    }

    /**
     * Caches one row's child views. It is built once per inflated view and stored as that view's
     * tag.
     */
    protected class Call {
        private ImageView getPosition;
        private ImageView SCOPE_ALL;
        private TextView getLength;
        private TextView subTitle;
        private TextView create;
        private TextView setKind;
        private TextView status;
        private TextView setSize;
        private TextView NO_TAG;
        private RelativeLayout infoParent;
        private LinearLayout bindItem;

        public Call(View view) {
            this.SCOPE_ALL = (ImageView) view.findViewById(R.id.ysf_iv_item_bot_product_shop_img);
            this.NO_TAG = (TextView) view.findViewById(R.id.ysf_tv_item_bot_product_shop_name);
            this.subTitle = (TextView) view.findViewById(R.id.ysf_tv_item_bot_product_sub_title);
            this.getPosition = (ImageView) view.findViewById(R.id.ysf_iv_bot_product_detail_img);
            this.getLength = (TextView) view.findViewById(R.id.ysf_tv_bot_product_detail_title);
            this.create = (TextView) view.findViewById(R.id.ysf_tv_bot_product_detail_money);
            this.setKind = (TextView) view.findViewById(R.id.ysf_tv_bot_product_detail_sku);
            this.setSize = (TextView) view.findViewById(R.id.ysf_tv_bot_product_detail_info);
            this.status = (TextView) view.findViewById(R.id.ysf_tv_bot_product_detail_status);
            this.infoParent = (RelativeLayout) view.findViewById(R.id.ysf_item_bot_product_info_parent);
            this.bindItem = (LinearLayout) view.findViewById(R.id.ysf_ll_bot_product_shop_parent);
        }
    }
}
