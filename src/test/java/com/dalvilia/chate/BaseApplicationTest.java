package com.dalvilia.chate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dalvilia.chate.clipboard.AppContextHolder;
import com.dalvilia.chate.db.ChatTypeRepository;
import com.dalvilia.chate.db.entity.ChatType;
import com.dalvilia.chate.utils.FileUtil;
import com.dalvilia.chate.utils.GsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class BaseApplicationTest {

    /** Runs the query on the app's background thread, as the app does; Room refuses the main thread. */
    static <T> T query(Callable<T> query) throws Exception {
        FutureTask<T> task = new FutureTask<>(query);
        AppContextHolder.execute(task);
        return task.get(60, TimeUnit.SECONDS);
    }

    @Test
    public void manifestApplicationBootsAndSeedsTheChatTypesFromTheAsset() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof BaseApplication);
        List<ChatType> seed = GsonUtils.jsonToList(FileUtil.readJson(app, "chat_type.data"), ChatType.class);
        assertTrue(seed.size() > 0);
        // up to a minute: the seeding runs off the main thread and the machine may be busy
        long deadline = System.currentTimeMillis() + 60000;
        while (query(() -> ChatTypeRepository.getInstance().count()) < seed.size() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertEquals(seed.size(), (int) query(() -> ChatTypeRepository.getInstance().count()));
        for (ChatType row : seed) {
            ChatType stored = query(() -> ChatTypeRepository.getInstance().findByTitle(row.title));
            assertNotNull(row.title, stored);
            assertEquals(row.system, stored.system);
        }
    }
}
