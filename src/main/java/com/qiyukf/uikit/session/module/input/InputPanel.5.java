package com.qiyukf.uikit.session.module.input;
import android.graphics.Color;
import android.text.TextUtils;
import com.qiyukf.uikit.session.emoji.EmojiSelectedListener;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.SessionManager;
import com.qiyukf.unicorn.model.ActionPanelData;
import com.qiyukf.unicorn.ui.panel.action.AlbumAction;
import com.qiyukf.unicorn.ui.panel.action.BaseAction;
import com.qiyukf.unicorn.action.photo.CameraAction;
import com.qiyukf.unicorn.ui.panel.action.CreateWorksheetAction;
import com.qiyukf.unicorn.ui.panel.action.CustomAction;
import com.qiyukf.unicorn.action.photo.EvaluateAction;
import com.qiyukf.unicorn.ui.panel.action.FileAction;
import com.qiyukf.unicorn.ui.panel.action.QueryProductAction;
import com.qiyukf.unicorn.ui.panel.action.QueryWorksheetAction;
import com.qiyukf.unicorn.action.photo.QuitSessionAction;
import com.qiyukf.unicorn.ui.panel.action.SelectVideoAction;
import com.qiyukf.unicorn.ui.panel.action.TakeVideoAction;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import app.common.session.panel.module.PanelDelegate;
import app.common.ui.panel.listener.PanelCallback;
import app.common.util.log.core.Logger;

public class InputPanel implements PanelCallback.Callback, EmojiSelectedListener {
   private PanelDelegate delegate;

   /**
    * Builds panel actions from the configured items, in their given order. A null list gives an
    * empty list. Items with unknown keys, unparsable ids or unmet conditions are skipped, not
    * added as placeholders.
    */
   private List<BaseAction> buildActionItems(List<ActionPanelData.Panel.ActionItem> items, boolean canEvaluate, long sessionId) {
      List<BaseAction> actions = new ArrayList<>();
      if (items == null) {
         return actions;
      }
      Iterator<ActionPanelData.Panel.ActionItem> iterator = items.iterator();

      while (iterator.hasNext()) {
         ActionPanelData.Panel.ActionItem item = iterator.next();
         String key = item.getKey();
         // Map the configured action key to its action type
         int type;
         // Every item must have a non-null key, because a switch on a null String throws
         // NullPointerException before any case is tried.
         switch (key) {
         case "select_photo":
            type = 0;
            break;
         case "select_video":
            type = 1;
            break;
         case "custom":
            type = 2;
            break;
         case "query_worksheet":
            type = 3;
            break;
         case "take_photo":
            type = 4;
            break;
         case "take_video":
            type = 5;
            break;
         case "create_worksheet":
            type = 6;
            break;
         case "query_product":
            type = 7;
            break;
         case "evaluate":
            type = 8;
            break;
         case "select_file":
            type = 9;
            break;
         case "close_session":
            type = 10;
            break;
         case "open_link":
            type = 11;
            break;
         default:
            // Unrecognised keys get -1, which matches no case below, so the item is dropped.
            type = -1;
            break;
         }

         switch (type) {
         case 0: {
            AlbumAction albumAction;
            // TextUtils.isEmpty treats both null and "" as missing, so either falls back to the
            // bundled drawable instead of a remote icon.
            if (TextUtils.isEmpty(item.getIcon())) {
               albumAction = new AlbumAction(R.drawable.ysf_ic_action_album, item.getLabel());
            } else {
               albumAction = new AlbumAction(item.getIcon(), item.getLabel());
            }

            albumAction.setTextColor(Color.parseColor("#666666"));
            actions.add(albumAction);
            break;
         }
         case 1: {
            SelectVideoAction selectVideoAction;
            if (TextUtils.isEmpty(item.getIcon())) {
               selectVideoAction = new SelectVideoAction(R.drawable.ysf_ic_action_select_video, item.getLabel());
            } else {
               selectVideoAction = new SelectVideoAction(item.getIcon(), item.getLabel());
            }

            selectVideoAction.setTextColor(Color.parseColor("#666666"));
            actions.add(selectVideoAction);
            break;
         }
         case 2:
         // Both "custom" and "open_link" become a CustomAction carrying the item's raw data.
         // Neither has a default icon.
         case 11: {
            CustomAction customAction = new CustomAction(item.getIcon(), item.getLabel());
            customAction.setData(item.getData());
            customAction.setTitleColor(Color.parseColor("#666666"));
            actions.add(customAction);
            break;
         }
         case 3: {
            QueryWorksheetAction queryWorksheetAction = new QueryWorksheetAction(item.getIcon(), item.getLabel());

            // Both setters run before add, so a NumberFormatException from either leaves this item
            // out and the rest of the list is still built.
            try {
               queryWorksheetAction.setTicketIds(this.parseWorksheetIds(item.getData()));
               queryWorksheetAction.setClosed(this.isValidId(item.getData()));
               actions.add(queryWorksheetAction);
            } catch (NumberFormatException e) {
               Logger.error("InputPanel", "transfer inquire worksheet id is error", e);
            }
            break;
         }
         case 4: {
            CameraAction cameraAction;
            if (TextUtils.isEmpty(item.getIcon())) {
               cameraAction = new CameraAction(R.drawable.ysf_ic_action_camera, item.getLabel());
            } else {
               cameraAction = new CameraAction(item.getIcon(), item.getLabel());
            }

            cameraAction.setTextColor(Color.parseColor("#666666"));
            actions.add(cameraAction);
            break;
         }
         case 5: {
            TakeVideoAction takeVideoAction;
            if (TextUtils.isEmpty(item.getIcon())) {
               takeVideoAction = new TakeVideoAction(R.drawable.ysf_ic_action_take_video, item.getLabel());
            } else {
               takeVideoAction = new TakeVideoAction(item.getIcon(), item.getLabel());
            }

            takeVideoAction.setTextColor(Color.parseColor("#666666"));
            actions.add(takeVideoAction);
            break;
         }
         case 6: {
            CreateWorksheetAction createWorksheetAction = new CreateWorksheetAction(item.getIcon(), item.getLabel());
            createWorksheetAction.setLabelColor(Color.parseColor("#666666"));
            try {
               // Data "42" gives id 42L. Null, empty or non-numeric data throws
               // NumberFormatException, and the item is omitted.
               createWorksheetAction.setWorksheetId(Long.parseLong(item.getData()));
               actions.add(createWorksheetAction);
            } catch (NumberFormatException e) {
               Logger.error("InputPanel", "transfer worksheet id is error", e);
            }
            break;
         }
         case 7: {
            // A stored id of 0 means no session is recorded under this tag.
            long productSessionId = SessionManager.getInstance().getSessionId(this.delegate.tag);
            // Fall back to the given session id when none is stored
            if (productSessionId == 0L) {
               productSessionId = sessionId;
            }
            actions.add(TextUtils.isEmpty(item.getIcon())
                  ? new QueryProductAction(R.drawable.ysf_ic_action_query_product, item.getLabel(), item.getData(), productSessionId)
                  : new QueryProductAction(item.getIcon(), item.getLabel(), item.getData(), productSessionId));
            break;
         }
         case 8:
            // When canEvaluate is false, the item is skipped, and later actions move up one
            // position.
            if (canEvaluate) {
               EvaluateAction evaluateAction;
               if (TextUtils.isEmpty(item.getIcon())) {
                  evaluateAction = new EvaluateAction(R.drawable.ysf_ic_action_evaluation, item.getLabel());
               } else {
                  evaluateAction = new EvaluateAction(item.getIcon(), item.getLabel());
               }

               evaluateAction.setTitleColor(Color.parseColor("#666666"));
               actions.add(evaluateAction);
            }
            break;
         case 9: {
            FileAction fileAction;
            if (TextUtils.isEmpty(item.getIcon())) {
               fileAction = new FileAction(R.drawable.ysf_ic_action_pick_file, item.getLabel());
            } else {
               fileAction = new FileAction(item.getIcon(), item.getLabel());
            }

            fileAction.setTitleColor(Color.parseColor("#666666"));
            actions.add(fileAction);
            break;
         }
         case 10:
            // Only offered while a session exists
            if (SessionManager.getInstance().getSession(this.delegate.tag) != null) {
               QuitSessionAction quitSessionAction;
               if (TextUtils.isEmpty(item.getIcon())) {
                  quitSessionAction = new QuitSessionAction(R.drawable.ysf_ic_action_quit, item.getLabel());
               } else {
                  quitSessionAction = new QuitSessionAction(item.getIcon(), item.getLabel());
               }

               quitSessionAction.setTitleColor(Color.parseColor("#666666"));
               actions.add(quitSessionAction);
            }
            break;
         default:
            break;
         }
      }

      // Indices are assigned only after all filtering, so they always run 0..n-1 with no gaps in
      // display order. For example, if the third of five items is skipped, the remaining four get
      // 0, 1, 2 and 3. Every action shares the same delegate as host.
      for (int i = 0; i < actions.size(); i++) {
         actions.get(i).setIndex(i);
         actions.get(i).setHost(this.delegate);
      }

      return actions;
   }

}
