/*
 * Binds ChatType rows to adapter_chat_type through BaseQuickAdapter, showing title and subTitle.
 * The icon is chosen from the same assistant icon map, keyed by the chat type's title.
 */
package com.dalvilia.chate.adapter.option;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalvilia.chate.R;
import com.dalvilia.chate.db.entity.ChatType;
import com.dalvilia.chate.utils.Utils;

public class ChatTypeAdapter extends BaseQuickAdapter<ChatType, ChatTypeAdapter.ChatTypeHolder> {
    public ChatTypeAdapter() {
        super(R.layout.adapter_chat_type);
    }

    @Override
    protected void convert(@NonNull ChatTypeHolder holder, ChatType chatType) {
        ImageView pic = holder.getView(R.id.chat_type_pic);
        TextView title = holder.getView(R.id.chat_type_title);
        TextView content = holder.getView(R.id.chat_type_content);

        // Because the key is the title, a chat type whose title matches an assistant name shows
        // that assistant's icon. A missing key (null) or a -1 entry falls back to
        // ic_assistant_0000.
        Integer mipmap = Utils.getAssistantMap().get(chatType.title);
        if (mipmap == null || mipmap == -1) {
            mipmap = R.mipmap.ic_assistant_0000;
        }
        pic.setImageResource(mipmap);
        title.setText(chatType.title);
        content.setText(chatType.subTitle);
    }

    static class ChatTypeHolder extends BaseViewHolder {

        public ChatTypeHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
