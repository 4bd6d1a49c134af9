package app.im.session.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.qiyukf.nimlib.sdk.msg.model.u68fau5bebu5ac8u94b9u931bu8f6cu8428u96fdu5285u8d41u6258;
import com.qiyukf.unicorn.ui.StaffCardAttachment;

import app.im.session.sdk.msg.constant.MsgDirectionEnum;
import app.im.session.sdk.msg.constant.MsgStatusEnum;
import app.im.session.sdk.msg.constant.MsgTypeEnum;
import app.im.session.sdk.msg.constant.SessionTypeEnum;

@RunWith(RobolectricTestRunner.class)
public class ChatMessage2Test {

    private static ChatMessage2 message(String uuid) {
        ChatMessage2 message = new ChatMessage2();
        message.setSessionId("s1");
        message.setSessionType(SessionTypeEnum.Ysf);
        message.setMsgType(MsgTypeEnum.custom.getValue());
        message.setUuid(uuid);
        message.setTime(1000L);
        message.櫜撯籠壊暀碭攔晨齡覮(MsgDirectionEnum.In);
        message.排昝嘙蛛筈狤憯耈(MsgStatusEnum.success);
        return message;
    }

    // A customer-service message: its stored attachment text becomes the module's attachment,
    // and the message with its attachment survives a copy through its serialized form.
    @Test
    public void customMessageParsesItsAttachmentAndCopies() {
        ChatMessage2 message = message("u1");
        message.setAttachmentJson("{\"cmd\":2,\"code\":200,\"groupid\":7}");
        assertTrue(message.楓曳飵軤刻枌薙幟() instanceof StaffCardAttachment);
        assertEquals(MsgTypeEnum.custom, message.熕伣鐮());

        ChatMessage2 copy = message.deepClone();
        assertNotNull(copy);
        assertEquals("s1", copy.getSessionId());
        assertEquals("u1", copy.靶驊岠());
        assertTrue(copy.楓曳飵軤刻枌薙幟() instanceof StaffCardAttachment);
        assertTrue(copy.嫆鵱朌璖棒纚饯拌飾曯任(message));
        assertTrue(copy.getAttachmentJson(true).contains("\"groupid\":7"));
    }

    // Only switches turned off are stored, and reading the text back restores them.
    @Test
    public void configStoresOnlyDisabledSwitches() {
        ChatMessage2 message = message("u2");
        u68fau5bebu5ac8u94b9u931bu8f6cu8428u96fdu5285u8d41u6258 config = new u68fau5bebu5ac8u94b9u931bu8f6cu8428u96fdu5285u8d41u6258();
        config.拘雱顢瞈 = false;
        message.诗戍耡伛躑盓(config);
        assertEquals("{\"k_c7\":false}", message.getConfigJson());

        ChatMessage2 read = message("u2");
        read.setConfigJson(message.getConfigJson());
        assertFalse(read.getConfig().拘雱顢瞈);
        assertTrue(read.getConfig().儈砿辚科圶胎齸狭);
    }

    // A reply takes its parent as the thread root, or the parent's own root when it has one.
    @Test
    public void replyCarriesTheThreadRoot() {
        ChatMessage2 root = message("root");
        root.setServerId(11L);
        ChatMessage2 reply = message("reply");
        reply.蕚钛尾輬衒串呌挔宆痚(root);
        assertEquals("root", reply.峋娐簅軮炏碕獶().嬟鐦揬旻膐鍘穣村饣山忍());
        assertEquals(11L, reply.峋娐簅軮炏碕獶().怈趎弇成迵瘀姗晙());

        ChatMessage2 second = message("second");
        second.蕚钛尾輬衒串呌挔宆痚(reply);
        assertEquals("root", second.峋娐簅軮炏碕獶().嬟鐦揬旻膐鍘穣村饣山忍());
        assertNull(message("x").峋娐簅軮炏碕獶());
    }
}
