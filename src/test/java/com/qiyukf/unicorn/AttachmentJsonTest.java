package com.qiyukf.unicorn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.qiyukf.unicorn.base.message.EntryConfig;
import com.qiyukf.unicorn.evaluation.card.SessionInfo;
import com.qiyukf.unicorn.ui.CustomAttachment;
import com.qiyukf.unicorn.ui.NotificationParser;
import com.qiyukf.unicorn.ui.StaffCardAttachment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The wire rules the link rests on: commands out as {"cmd":N, keys...}, content back to attachments. */
@RunWith(RobolectricTestRunner.class)
public class AttachmentJsonTest {

    @Test
    public void aCommandIsWrittenWithItsIdAndOnlyItsSetKeys() throws Exception {
        EntryConfig entry = new EntryConfig();
        entry.setStaffId(7);
        entry.setFromTitle("Contact us");
        JSONObject json = new JSONObject(entry.toJsonString(true));

        assertEquals(1, json.getInt("cmd"));
        assertEquals(7, json.getLong("staffid"));
        assertEquals("Contact us", json.getString("fromTitle"));
        assertFalse(json.has("fromCustom"));
    }

    @Test
    public void contentIsParsedIntoTheClassOfItsCommand() {
        NotificationParser parser = NotificationParser.getInstance();
        Object card = parser.parseContent("{\"cmd\":2,\"code\":200,\"sessionid\":\"1001\",\"staffname\":\"Lin\",\"stafftype\":1,\"realStaffid\":3}");
        assertTrue(card instanceof StaffCardAttachment);
        StaffCardAttachment staff = (StaffCardAttachment) card;
        assertEquals(1001, staff.getSessionId());
        assertEquals("Lin", staff.getStaffName());
        assertEquals(3, staff.getRealStaffId());

        SessionInfo queue = (SessionInfo) parser.parseContent("{\"cmd\":15,\"before\":2,\"showNum\":1,\"inqueueNotify\":\"wait\"}");
        assertEquals(2, queue.getIcon());
        assertTrue(queue.isShowNum());
        assertEquals("wait", queue.getSetLevel());

        // a robot's answer card: one answer and no label shows the answer itself
        com.qiyukf.unicorn.evaluation.card.Session answer = (com.qiyukf.unicorn.evaluation.card.Session) parser.parseContent(
                "{\"cmd\":10106,\"questionAnswer\":{\"answer_list\":\"[{\\\"question\\\":\\\"Refund?\\\",\\\"answer\\\":\\\"Within 7 days\\\"}]\"}}");
        assertEquals("Within 7 days", answer.getName(org.robolectric.RuntimeEnvironment.getApplication()));

        // an evaluation record (10101) and a rating result (51) with their tags
        com.qiyukf.unicorn.ui.EvaluationMessage record = (com.qiyukf.unicorn.ui.EvaluationMessage) parser.parseContent(
                "{\"cmd\":10101,\"evaluation\":100,\"sessionid\":1001,\"tagList\":[\"fast\"],\"evaluation_setting\":{}}");
        assertEquals(1001, record.getSessionId());
        assertEquals("fast", record.getTagList().get(0));
        com.qiyukf.unicorn.base.message.BaseCallback result = (com.qiyukf.unicorn.base.message.BaseCallback) parser.parseContent(
                "{\"cmd\":51,\"evaluation\":1,\"remarks\":\"slow\",\"evaluation_setting\":{\"title\":\"Rate us\"}}");
        assertEquals("slow", result.getRemarks());
        assertEquals("Rate us", result.getEvaluationSetting().getId());
    }

    @Test
    public void unknownCommandsAndBrokenContentGiveNothing() {
        NotificationParser parser = NotificationParser.getInstance();
        assertNull(parser.parseContent("{\"cmd\":999999}"));
        assertNull(parser.parseContent("not json"));
        assertNull(CustomAttachment.findAttachment(""));
    }
}
