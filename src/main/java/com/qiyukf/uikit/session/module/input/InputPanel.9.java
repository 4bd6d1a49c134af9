package com.qiyukf.uikit.session.module.input;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import com.qiyukf.uikit.session.emoji.EmoticonPicker;
import com.qiyukf.unicorn.BotProductAdapter;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.evaluation.EvaluationEvents.Card.QuestionListResult;
import com.qiyukf.unicorn.chattheme.StickerPanel;
import com.qiyukf.unicorn.ui.input.action.AlbumAction;
import com.qiyukf.unicorn.ui.input.action.BaseAction;
import com.qiyukf.unicorn.action.photo.CameraAction;
import com.qiyukf.unicorn.action.photo.PhotoAction;
import com.qiyukf.unicorn.bridge.cache.record.CacheRecord;
import framework.common.session.module.ModuleContainer;
import framework.common.ui.input.widget.core.ActionProvider;
import framework.common.util.log.LogUtil;
import java.util.ArrayList;
import java.util.List;

// This file is one part of the InputPanel class. It covers building the action list,
// handling activity results, setting input text and updating the item list.
// Members used here but declared in other parts:
//   public void updateInputState(boolean, boolean)
//   currentInputActionProvider
public class InputPanel implements ActionProvider, EmoticonPicker {

    private EditText editText;

    private List<BaseAction> actions;

    private Session configProvider;

    private String pendingText;

    private int panelType = 0;

    private QuickReplyPanel.QuickReplyAdapter adapter;
    private ModuleContainer.Delegate delegate;

    protected List<BaseAction> getActionList() {
        List<BaseAction> actions2 = new ArrayList<>();
        CacheRecord inputPanelOption = BotProductAdapter.getLevel().fileSize;
        LogUtil.Logger.log("InputPanel", "getActionList() inputPanelOption= " + inputPanelOption);
        // A non-empty provider list replaces the defaults entirely. An empty or absent one falls
        // back to album plus camera.
        if (inputPanelOption != null && inputPanelOption.dirty) {
            if (inputPanelOption.owner != null && inputPanelOption.owner.provider != null
                    && inputPanelOption.owner.provider.listRecords().size() != 0) {
                LogUtil.Logger.log("InputPanel", "actionListProvider size= " + inputPanelOption.owner.provider.listRecords().size());
                actions2.addAll(inputPanelOption.owner.provider.listRecords());
                return actions2;
            }
            actions2.add(new AlbumAction(R.drawable.ysf_ic_action_album, R.string.ysf_picker_image_folder));
            actions2.add(new CameraAction(R.drawable.ysf_ic_action_camera, R.string.ysf_input_panel_take));
        } else {
            // When no dirty option exists, a single photo action is offered instead.
            actions2.add(new PhotoAction());
            LogUtil.Logger.log("InputPanel", "addImageAction actions=" + actions2);
        }
        return actions2;
    }

    public void setPendingText(String text) {
        this.pendingText = text;
    }

    public void setAutoSend(boolean autoSend) {
        updateInputState(autoSend, false);
    }

    public void setPanelType(int type) {
        this.panelType = type;
    }

    public boolean isActionEnabled() {
        return this.currentInputActionProvider != null &&
                this.currentInputActionProvider.isEnabled();
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK is dropped before either the config provider or an
        // action sees it.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // The config provider gets every OK result, whatever action index the code carries.
        if (this.configProvider != null) {
            this.configProvider.onActivityResult(requestCode, data);
        }
        // Bits 8-15 of the request code hold the 1-based action index; the low byte is the action's own code.
        int index = (requestCode << 16) >> 24;
        // The shift is arithmetic, so a set bit 15 yields a negative index, which the range check
        // rejects. For example, requestCode 0x0203 gives index 2, dispatching to actions[1] with
        // code 3.
        if (index != 0) {
            int index2 = index - 1;
            if (index2 < 0 || index2 >= this.actions.size()) {
                LogUtil.Logger.log("InputPanel", "request code out of actions' range");
                return;
            }
            BaseAction action = this.actions.get(index2);
            if (action != null) {
                // Only the low byte is passed, so the action sees the code it issued itself.
                action.onActivityResult(requestCode & 255, resultCode, data);
            }
        }
    }

    public void setInputText(String text) {
        this.editText.setText(text);
        // Text must be non-null. The caret is placed after its last character.
        this.editText.setSelection(text.length());
    }

    public void onActionClicked(QuestionListResult action) {
        // Visibility changes only when the action type matches this delegate's tag index.
        if (action.getType() == BotProductAdapter.getSession().getActionIndex(delegate.tag)) {
            adapter.updateVisibility(action.getValue());
        }
    }

    @Override
    public void onItemsUpdated(List<StickerPanel> items) {
        BotProductAdapter.getSession().setItems(BotProductAdapter.getSession().findItems(delegate.tag), items);
    }

    @Override
    public void onDestroy() {

    }

}
