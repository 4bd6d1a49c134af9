package com.dalvilia.chate;

import static com.dalvilia.chate.AppSteps.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvilia.chate.activity.creater.ChatActivity;
import com.dalvilia.chate.fragment.PrivateAssistantFragment;
import com.dalvilia.chate.fragment.PrivateAssistantFragment2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The assistant catalogue (request 1018) opens a chat with the tapped assistant. */
@RunWith(RobolectricTestRunner.class)
public class AssistantCatalogueTest {

    @Test
    public void anAssistantOfTheCatalogueOpensItsChat() {
        server();
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PrivateAssistantFragment2()).commitNow();
        waitFor(() -> home.findViewById(R.id.assistant_rv) != null
                && ((RecyclerView) home.findViewById(R.id.assistant_rv)).getAdapter().getItemCount() == 9);
        RecyclerView all = home.findViewById(R.id.assistant_rv);
        all.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        all.layout(0, 0, 800, 1600);
        View first = all.getLayoutManager().findViewByPosition(1);
        String name = ((TextView) first.findViewById(R.id.assistant_title)).getText().toString();
        first.performClick();
        ChatActivity chat = next(home, ChatActivity.class);
        assertEquals(name, text(chat, "m_title_tv"));
    }

    @Test
    public void aPresetAssistantOpensItsChat() {
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PrivateAssistantFragment()).commitNow();
        RecyclerView presets = home.findViewById(R.id.recycler_view);
        presets.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        presets.layout(0, 0, 800, 1600);
        assertEquals(8, presets.getAdapter().getItemCount());
        presets.getLayoutManager().findViewByPosition(1).performClick();
        ChatActivity chat = next(home, ChatActivity.class);
        assertEquals("医疗顾问", text(chat, "m_title_tv"));
        assertEquals("您好我是您的私人医疗顾问，您可以向我咨询任何医疗相关问题。", text(chat, "chat_title"));
    }
}
