/*
 * Shows a list of strings, one per row: onCreateViewHolder makes an ExampleHolder, which inflates
 * item_ai_draw_example, and onBind writes the string at that position into its content_tv text
 * view.
 */
package com.dalvilia.chate.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalvilia.chate.R;
import com.dalvilia.chate.adapter.option.BaseTextAdapter;
import com.dalvilia.chate.adapter.option.OptionListeners;

public class AiDrawExampleAdapter extends BaseTextAdapter<String> {

    public AiDrawExampleAdapter(Context context) {
        super(context);
    }
    @NonNull
    @Override
    public OptionListeners<?>.BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // parent and viewType are ignored, so every row gets the same holder type and layout.
        return new ExampleHolder();
    }

    private final class ExampleHolder extends OptionListeners<OptionListeners<?>.BaseHolder>.BaseHolder {

        private final TextView contentView;

        private ExampleHolder() {
            super(R.layout.item_ai_draw_example);
            contentView = findViewById(R.id.content_tv);
        }

        @Override
        public void onBind(int position) {
            // The text comes from the enclosing adapter's item at this position.
            contentView.setText(AiDrawExampleAdapter.this.getItem(position));
        }
    }
}
