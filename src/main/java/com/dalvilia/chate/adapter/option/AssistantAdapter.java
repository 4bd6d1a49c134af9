/*
 * Binds PrivateAssistant entries to adapter_assistant rows through BaseQuickAdapter. convert sets
 * the title and subtitle from the assistant's name and sub-name. It picks the row icon by looking
 * the name up in Utils.getAssistantMap.
 */
package com.dalvilia.chate.adapter.option;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalvilia.chate.R;
import com.dalvilia.chate.network.bean.PrivateAssistant;
import com.dalvilia.chate.utils.Utils;

public class AssistantAdapter extends BaseQuickAdapter<PrivateAssistant, AssistantAdapter.AssistantHolder> {

    public AssistantAdapter() {
        super(R.layout.adapter_assistant);
    }

    @Override
    protected void convert(@NonNull AssistantHolder holder, PrivateAssistant assistant) {
        TextView title = holder.getView(R.id.assistant_title);
        TextView content = holder.getView(R.id.assistant_subtitle);
        ImageView pic = holder.getView(R.id.assistant_pic);

        Integer mipmap = Utils.getAssistantMap().get(assistant.getName());

        title.setText(assistant.getName());
        content.setText(assistant.getSubName());
        // The lookup gives null when the name has no entry, and the map may also hold -1. In
        // either case the row falls back to ic_assistant_0000, so setImageResource always gets a
        // resource id.
        if (mipmap == null || mipmap == -1){
            mipmap = R.mipmap.ic_assistant_0000;
        }
        pic.setImageResource(mipmap);
    }
    static class AssistantHolder extends BaseViewHolder {

        public AssistantHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
