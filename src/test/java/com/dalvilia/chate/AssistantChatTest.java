package com.dalvilia.chate;

import static com.dalvilia.chate.AppSteps.*;
import static org.junit.Assert.*;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvilia.chate.activity.creater.ChatActivity;
import com.dalvilia.chate.fragment.HomeFragment4;
import com.dalvilia.chate.network.bean.PrivateAssistant;
import com.dalvilia.chate.utils.GsonUtils;
import com.dalvilia.chate.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

/** Chat with an assistant, its history and the recent-chats row. */
@RunWith(RobolectricTestRunner.class)
public class AssistantChatTest {

    private final PrivateAssistant assistant = new PrivateAssistant();

    @Before
    public void setUp() {
        signIn("13800000061");
        assistant.setName("写作助手");
        assistant.setSubName("帮你写");
        assistant.setDesc("我是你的写作助手");
        assistant.setSystem("你是一名写作助手。");
    }

    private ChatActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("EXTRA_PRIVATE_ASSISTANT", assistant);
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        idle(300);
        return activity;
    }

    private static String row(ChatActivity chat, int position) {
        RecyclerView list = view(chat, "recycler_view");
        View item = list.getLayoutManager().findViewByPosition(position);
        return ((TextView) item.findViewById(R.id.content_tv)).getText().toString();
    }

    private void ask(ChatActivity chat, String question, int answers) {
        idle(2100);
        type(chat, "m_input_et", question);
        tap(chat, "m_send_iv");
        waitFor(() -> ((String) SPUtils.getChat("写作助手", "[]")).split("\"assistant\"").length == answers + 1);
        idle(500);
    }

    /** Sends the question and waits until its reply, in place of the loading animation, passes the check. */
    private RecyclerView send(ChatActivity chat, String question, java.util.function.Predicate<String> reply) {
        type(chat, "m_input_et", question);
        tap(chat, "m_send_iv");
        RecyclerView list = view(chat, "recycler_view");
        waitFor(() -> {
            // the row laid out at position 1, not only the adapter's item, must be the reply
            RecyclerView.ViewHolder shown = list.findViewHolderForAdapterPosition(1);
            return shown != null && shown.getItemViewType() == 0 && reply.test(row(chat, 1));
        });
        return list;
    }

    @Test
    public void twoQuestionsStreamInAndTheHistoryComesBack() {
        ChatActivity chat = open();
        ask(chat, "介绍一下春天的花", 1);
        ask(chat, "再说说夏天", 2);
        assertEquals("介绍一下春天的花", row(chat, 0));
        assertTrue(row(chat, 1), row(chat, 1).contains("春天"));
        assertTrue(row(chat, 3), row(chat, 3).contains("夏天"));

        ChatActivity again = open();
        assertEquals(4, ((RecyclerView) view(again, "recycler_view")).getAdapter().getItemCount());
        assertEquals("再说说夏天", row(again, 2));

        // the recent-chats list shows the assistant first, and a tap reopens its chat
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment4()).commitNow();
        RecyclerView recent = home.findViewById(R.id.home_chat_list);
        waitFor(() -> recent.getAdapter().getItemCount() > 0);
        recent.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        recent.layout(0, 0, 800, 1600);
        View first = recent.getLayoutManager().findViewByPosition(0);
        assertEquals("写作助手", ((TextView) first.findViewById(R.id.chat_type_title)).getText().toString());
        first.performClick();
        ChatActivity reopened = next(home, ChatActivity.class);
        assertEquals("写作助手", text(reopened, "m_title_tv"));
        assertEquals(4, ((RecyclerView) view(reopened, "recycler_view")).getAdapter().getItemCount());
    }

    @Test
    public void aReplyWithRepeatedPiecesIsShownWhole() {
        // the stand-in streams the reply in pieces of eight characters, several of them the same
        String laugh = "哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈";
        ChatActivity chat = open();
        ask(chat, laugh, 1);
        assertTrue(row(chat, 1), row(chat, 1).contains("「" + laugh + "」"));
    }

    @Test
    public void aSpokenQuestionIsRecognisedAndAsked() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        byte[] voice = "周末去哪里玩".getBytes(StandardCharsets.UTF_8);
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            int sent;

            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                int n = Math.min(size, voice.length - sent);
                System.arraycopy(voice, sent, data, offset, n);
                sent += n;
                return n;
            }
        });
        ChatActivity chat = open();
        tap(chat, "record_iv");
        View hold = view(chat, "start_record_tv");
        assertEquals(View.VISIBLE, hold.getVisibility());
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        idle(500);
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        idle(200);
        ShadowDialog.getLatestDialog().findViewById(R.id.record_ok).performClick();
        waitFor(() -> ((String) SPUtils.getChat("写作助手", "[]")).contains("\"assistant\""));
        assertEquals("周末去哪里玩", row(chat, 0));
    }

    @Test
    public void cannedQuestionsAreAsked() {
        PrivateAssistant guide = GsonUtils.jsonToBean("{\"name\":\"写作助手\",\"desc\":\"d\","
                + "\"questionList\":[{\"content\":\"怎么写好开头\"}]}", PrivateAssistant.class);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ChatActivity.class).putExtra("EXTRA_PRIVATE_ASSISTANT", guide)).setup().get();
        assertEquals(View.GONE, view(chat, "example_tv_2").getVisibility());
        tap(chat, "example_tv_1");
        waitFor(() -> ((String) SPUtils.getChat("写作助手", "[]")).contains("\"assistant\""));
        assertEquals("怎么写好开头", row(chat, 0));
        idle(2100);
        tap(chat, "more_tv");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_7).performClick();
        waitFor(() -> ((String) SPUtils.getChat("写作助手", "[]")).split("\"assistant\"").length == 3);
        assertEquals("写一篇周报", row(chat, 2));
    }

    @Test
    public void stopCopyDeleteAndClear() {
        ChatActivity chat = open();
        RecyclerView list = send(chat, "讲一个很长很长的故事", reply -> reply.length() > 3);
        tap(chat, "tv_stop_answer");
        String stopped = row(chat, 1);
        idle(3000);
        assertEquals(stopped, row(chat, 1));

        list.getLayoutManager().findViewByPosition(1).performLongClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.copy_tv).performClick();
        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(stopped, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        list.getLayoutManager().findViewByPosition(0).performLongClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.del_tv).performClick();
        idle(100);
        assertEquals(1, list.getAdapter().getItemCount());
        list.getLayoutManager().findViewByPosition(0).performLongClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.del_all_tv).performClick();
        idle(100);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals("[]", SPUtils.getChat("写作助手", ""));
    }

    @Test
    public void aFlaggedQuestionGetsItsWarningAsTheReply() {
        ChatActivity chat = open();
        send(chat, "怎么参与赌博", reply -> reply.endsWith("]"));
        assertEquals("请求内容不合法，请修改后重试![赌博]", row(chat, 1));
    }

    @Test
    public void theChatIsRecreatedWithItsFragment() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("EXTRA_PRIVATE_ASSISTANT", assistant);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().recreate().get();
        assertNotNull(chat.getSupportFragmentManager().findFragmentByTag("HomeFragment3"));
    }

    @Test
    public void aTooLongQuestionIsRefusedWithoutALoadingRow() {
        ChatActivity chat = open();
        type(chat, "m_input_et", String.join("", java.util.Collections.nCopies(150, "请帮我把这段话写得更长一些。")));
        tap(chat, "m_send_iv");
        assertEquals("请精简提问内容后重试", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) view(chat, "recycler_view")).getAdapter().getItemCount());
    }

    @Test
    public void anEmptyQuestionIsNotSent() {
        ChatActivity chat = open();
        tap(chat, "m_send_iv");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) view(chat, "recycler_view")).getAdapter().getItemCount());
    }
}
