/*
 * Stand-in for the customer-service server that the com.qiyukf module reaches over its link
 * (com.qiyukf.unicorn.link.LinkClient): loopback only, frames laid out as com.qiyukf.unicorn.link.LinkPacket
 * (a varint length, the header and a property map; a command or message as its JSON text), packed
 * by the messaging layer's codec (it runs as a plain JVM program, so its property map is a TreeMap).
 * It logs a device in and answers a staff request (command 1) with the queue status (command 15)
 * and a staff card (command 2) followed by the session's menu buttons (command 34), and a work sheet query (command 11050) with the sheets (command
 * 11051), an order query (command 11082) with a page of orders (command 11083), each computed from
 * the request, keeps the user cards (command 83) and the order cards (command 121) it receives,
 * confirming each order card with a card message (command 124) that holds the order. A chat message (it has a
 * "msgType") gets the staff's answer. Leaving (command 26) closes the open session (command 6), a
 * quick-reply search (command 24) gets the questions containing the typed text (command 25), a
 * text with trash words gets an audit result naming them (command 42), a rating (command 51)
 * is taken once a session (200, then 415). A picture, voice, video or file message brings its file
 * (base64), kept when its size and md5 match (else 415) and answered like a text; a voice file's
 * text (command 11140) is read from it as the speech stand-in reads a recording (command 11141). A
 * session whose messages the visitor has read (command 11142) is marked read. Its sessions allow a
 * recall (command 11135) of the visitor's messages, each answered with notification 28. Each
 * command or message is acknowledged under its serial with its code. A command longer than 4096
 * characters goes as chunks (command 405) of its base64 text.
 * Run: java ... com.qiyukf.stub.ServiceServer [port]; the app finds it through -Dqiyu.link=127.0.0.1:port.
 */
package com.qiyukf.stub;

import com.qiyukf.unicorn.link.LinkPacket;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import app.im.session.cache.codec.pack.AckRequest;
import app.im.session.cache.codec.pack.AttachmentType;
import app.im.session.cache.codec.pack.Call;

public class ServiceServer implements AutoCloseable {
    private static final String[] STAFF = {"Lin", "Chen", "Zhou"};
    // words the audit masks in a visitor's text (command 42 names those found)
    private static final String[] TRASH_WORDS = {"idiot", "stupid"};
    // the questions the help desk has answers for; a quick-reply search gets those that contain the typed words
    private static final String[] QUESTIONS = {"How do I reset my password?", "How do I change my plan?",
            "Where is my order?", "How do I cancel my order?", "How do I get a refund?", "How do I delete my account?"};

    private final ServerSocket server;
    private final AtomicLong sessions = new AtomicLong(1000);
    private final AtomicInteger waiting = new AtomicInteger();
    private static final int ORDERS = 7;
    private static final String[] ORDER_STATUS = {"Unpaid", "Shipped"};
    /** The order cards (command 121) the staff received, as sent. */
    public final List<JSONObject> cards = new CopyOnWriteArrayList<>();
    /** The files received with messages, by their md5. */
    public final java.util.Map<String, byte[]> files = new java.util.concurrent.ConcurrentHashMap<>();
    /** The user cards (command 83) set, as sent. */
    public final List<JSONObject> userCards = new CopyOnWriteArrayList<>();
    /** the sessions the visitor has read (command 11142) */
    public final java.util.Set<Long> readSessions = java.util.concurrent.ConcurrentHashMap.newKeySet();

    public ServiceServer(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(this::acceptLoop, "service-server");
        accept.setDaemon(true);
        accept.start();
    }

    public int getPort() {
        return server.getLocalPort();
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                Thread t = new Thread(() -> serve(socket), "service-client");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        String account = null;
        String staff = null;
        long session = 0;
        java.util.Set<Long> rated = new java.util.HashSet<>();
        // the visitor's messages of the open session, as "sessionid#uuid"
        java.util.Set<String> sent = new java.util.HashSet<>();
        try (Socket s = socket) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            DataOutputStream out = new DataOutputStream(s.getOutputStream());
            while (true) {
                Frame packet = Frame.read(in);
                if (packet.sid == LinkPacket.SID_LINK && packet.cid == LinkPacket.CID_LOGIN) {
                    String appKey = packet.properties.get(LinkPacket.TAG_APP_KEY);
                    boolean ok = appKey != null && !appKey.isEmpty();
                    account = ok ? "visitor_" + packet.properties.get(LinkPacket.TAG_DEVICE_ID) : null;
                    Frame answer = new Frame(LinkPacket.SID_LINK, LinkPacket.CID_LOGIN, 0, ok ? 200 : 403);
                    if (ok) {
                        answer.properties.put(LinkPacket.TAG_ACCOUNT, account);
                    }
                    write(out, answer);
                    continue;
                }
                if (packet.sid != LinkPacket.SID_MSG || packet.cid != LinkPacket.CID_SEND) {
                    continue;
                }
                JSONObject json = new JSONObject(packet.properties.get(LinkPacket.TAG_BODY));
                if (account != null && json.has("msgType") && session != 0) {
                    sent.add(session + "#" + json.optString("uuid"));
                }
                if (account != null && json.has("msgType") && json.optInt("msgType") != 0 && json.optInt("msgType") != 100) {
                    // a picture, voice, video or file message: its file comes with it
                    String file = upload(json);
                    ack(out, packet.serial, file != null ? 200 : 415);
                    if (file != null) {
                        chat(out, new JSONObject(json.toString()).put("content", file), staff);
                    }
                } else if (account != null && json.has("msgType")) {
                    // a text, or a custom message (a sticker) read as its text
                    ack(out, packet.serial, 200);
                    audit(out, json, session);
                    chat(out, json, staff);
                } else if (account != null) {
                    JSONObject content = new JSONObject(json.optString("content", "{}"));
                    int cmd = content.optInt("cmd");
                    long asked = content.optLong("sessionid");
                    if (cmd == 26) {
                        // leaving: the open session (or the queue) ends, then the end is announced (command 6)
                        ack(out, packet.serial, session != 0 && asked == session ? 200 : 404);
                        if (session != 0 && asked == session) {
                            write(out, message(session, "system", new JSONObject().put("cmd", 6).put("sessionid", session)
                                    .put("close_reason", content.optInt("type")).put("evaluate", rated.contains(session) ? 0 : 1)
                                    .put("message", (staff != null ? staff : "The staff") + " closed the session")));
                            staff = null;
                            session = 0;
                        }
                        continue;
                    } else if (cmd == 11135) {
                        // a recall: a message of the open session is taken back (notification 28), else 404
                        String recalled = content.optString("msgidClient");
                        boolean known = asked == session && sent.remove(recalled);
                        ack(out, packet.serial, known ? 200 : 404);
                        if (known) {
                            write(out, message(session, "system", new JSONObject().put("cmd", 28).put("msgidClient", recalled)
                                    .put("withdrawalmsg", "You recalled a message")));
                        }
                        continue;
                    } else if (cmd == 51) {
                        // a rating: one per session, a second one is refused with 415
                        ack(out, packet.serial, asked == 0 ? 404 : rated.add(asked) ? 200 : 415);
                        continue;
                    }
                    ack(out, packet.serial, 200);
                    if (cmd == 24) {
                        JSONArray found = new JSONArray();
                        String typed = content.optString("content").toLowerCase();
                        for (String question : QUESTIONS) {
                            if (!typed.isEmpty() && question.toLowerCase().contains(typed)) {
                                found.put(new JSONObject().put("value", question));
                            }
                        }
                        write(out, message(session, "system", new JSONObject().put("cmd", 25)
                                .put("sessionid", content.optLong("sessionid")).put("questionContents", found)));
                    } else if (cmd == 1) {
                        staff = requestStaff(out, content);
                        session = sessions.get();
                    } else if (cmd == 11050) {
                        listWorkSheets(out, json.optString("sessionId"), content);
                    } else if (cmd == 11082) {
                        listOrders(out, json.optString("sessionId"), content);
                    } else if (cmd == 121) {
                        cards.add(content);
                        // the staff confirms the order with a card message (command 124) holding it
                        JSONObject product = new JSONObject().put("type", "order").put("orderId", content.optString("orderId"))
                                .put("content", content.optString("title")).put("subContent", content.optString("payMoney"));
                        write(out, message(session, staff != null ? staff : "system", new JSONObject().put("cmd", 124)
                                .put("sessionid", session).put("msgtype", "cardMessage")
                                .put("cards", new JSONArray().put(product).toString())));
                    } else if (cmd == 83) {
                        userCards.add(content);
                    } else if (cmd == 11142) {
                        readSessions.add(content.optLong("sessionid"));
                    } else if (cmd == 11140) {
                        translate(out, session, content);
                    }
                }
            }
        } catch (Exception e) {
            // the client went away
        }
    }

    // Command 1: queue the request (command 15 tells how many are ahead), then assign a staff
    // member of the asked group or the asked one (command 2).
    private String requestStaff(DataOutputStream out, JSONObject request) throws Exception {
        long sessionId = sessions.incrementAndGet();
        int before = waiting.getAndIncrement();
        try {
            write(out, message(sessionId, "system", new JSONObject().put("cmd", 15).put("code", 200)
                    .put("sessionid", sessionId).put("before", before).put("showNum", 1)
                    .put("inqueueNotify", "You are number " + (before + 1) + " in the queue")));
            long staffId = request.optLong("staffid");
            long groupId = request.optLong("groupid");
            if (staffId == 0) {
                staffId = (groupId + sessionId) % STAFF.length + 1;
            }
            String name = STAFF[(int) ((staffId - 1) % STAFF.length)];
            JSONObject card = new JSONObject().put("cmd", 2).put("code", 200).put("sessionid", sessionId)
                    .put("staffid", String.valueOf(staffId)).put("realStaffid", staffId).put("staffname", name)
                    .put("groupid", groupId).put("stafftype", 1).put("before", 0).put("withdrawal", 1)
                    .put("message", name + " joined from " + request.optString("fromTitle", "the app"));
            write(out, message(sessionId, "staff_" + staffId, card));
            // command 34: the session's notice and its menu buttons (rate this member, the orders, end)
            JSONArray buttons = new JSONArray().put(new JSONObject().put("label", "Rate " + name).put("action", "evaluate"))
                    .put(new JSONObject().put("label", "My orders").put("action", "query_product").put("data", "/orders?staff=" + staffId))
                    .put(new JSONObject().put("label", "End").put("action", "close_session"));
            write(out, message(sessionId, "system", new JSONObject().put("cmd", 34).put("sessionid", sessionId)
                    .put("notice", name + " serves you").put("navButtonSetting", new JSONObject().put("button1", buttons))));
            return name;
        } finally {
            waiting.decrementAndGet();
        }
    }

    // A chat message: text gets the staff member's answer, which quotes it back; without a staff
    // member the robot answers (command 60) with the questions that hold the text's words.
    private void chat(DataOutputStream out, JSONObject message, String staff) throws Exception {
        String text = message.optString("content");
        if (staff == null) {
            JSONArray answers = new JSONArray();
            for (int i = 0; i < QUESTIONS.length; i++) {
                for (String word : text.toLowerCase().split("\\W+")) {
                    if (word.length() > 2 && QUESTIONS[i].toLowerCase().contains(word)) {
                        answers.put(new JSONObject().put("id", i + 1).put("question", QUESTIONS[i]).put("answer_flag", 1));
                        break;
                    }
                }
            }
            write(out, message(Long.parseLong(message.optString("sessionId", "0").replace("-", "")), "robot",
                    new JSONObject().put("cmd", 60).put("answer_type", 1).put("answer_label", answers.length() > 0
                            ? "Questions about \"" + text + "\":" : "No answer about \"" + text + "\"")
                            .put("answer_list", answers.toString())));
            return;
        }
        String answer = staff + " read \"" + text + "\" (" + text.length() + " characters) and will answer shortly";
        write(out, new JSONObject().put("sessionId", message.optString("sessionId")).put("sessionType", "Ysf")
                .put("fromAccount", staff == null ? "system" : staff).put("time", System.currentTimeMillis())
                .put("uuid", "r-" + message.optString("uuid")).put("msgType", 0).put("content", answer));
    }

    // The file of a picture, voice, video or file message ("data", base64): kept under its md5 when
    // its size and md5 are those the message names. Its description, or null when it does not match.
    private String upload(JSONObject message) throws Exception {
        JSONObject attachment = new JSONObject(message.optString("content", "{}"));
        byte[] data = java.util.Base64.getDecoder().decode(message.optString("data"));
        StringBuilder md5 = new StringBuilder();
        for (byte b : java.security.MessageDigest.getInstance("MD5").digest(data)) {
            md5.append(String.format("%02x", b));
        }
        if (data.length == 0 || data.length != attachment.optLong("size") || !md5.toString().equals(attachment.optString("md5"))) {
            return null;
        }
        files.put(md5.toString(), data);
        String[] kinds = {"text", "picture", "voice message", "video"};
        int type = message.optInt("msgType");
        return (type < kinds.length ? kinds[type] : "file") + " " + attachment.optString("name") + ", " + data.length + " bytes";
    }

    // Command 11140: the text spoken in a kept voice file (command 11141): 404 for no such file,
    // 422 when it holds no speech.
    private void translate(DataOutputStream out, long session, JSONObject request) throws Exception {
        byte[] voice = files.get(request.optString("md5"));
        String text = voice == null ? "" : speech.Recognizer.recognize(voice, voice.length);
        write(out, message(session, "system", new JSONObject().put("cmd", 11141).put("md5", request.optString("md5"))
                .put("code", voice == null ? 404 : text.isEmpty() ? 422 : 200).put("text", text)));
    }

    // The audit of a text (command 42): the trash words it holds, as written; nothing is sent for a clean text.
    private static void audit(DataOutputStream out, JSONObject message, long session) throws Exception {
        String text = message.optString("content");
        JSONArray found = new JSONArray();
        for (String word : TRASH_WORDS) {
            int at = text.toLowerCase().indexOf(word);
            if (at >= 0) {
                found.put(text.substring(at, at + word.length()));
            }
        }
        if (found.length() > 0) {
            write(out, message(session, "system", new JSONObject().put("cmd", 42).put("sessionId", session)
                    .put("msgIdClient", session + "#" + message.optString("uuid")).put("auditResult", 2).put("trashWords", found)));
        }
    }

    // Command 11050: the asker's work sheets of each asked template (command 11051), one per
    // template, their status following the template id (5 open, 10 in progress, 20 done, 25 turned down).
    private void listWorkSheets(DataOutputStream out, String sessionId, JSONObject request) throws Exception {
        // the module writes a list of numbers as its text, "[7, 9]"
        JSONArray ids = request.has("templateIds") ? new JSONArray(request.get("templateIds").toString()) : null;
        JSONArray list = new JSONArray();
        int[] statuses = {5, 10, 20, 25};
        for (int i = 0; ids != null && i < ids.length(); i++) {
            long id = ids.getLong(i);
            list.put(new JSONObject().put("id", id * 100 + i).put("templateName", "Template " + id)
                    .put("status", statuses[(int) (id % statuses.length)]).put("createTime", System.currentTimeMillis()));
        }
        write(out, message(Long.parseLong(sessionId), "system", new JSONObject().put("cmd", 11051)
                .put("code", ids == null ? 400 : 200).put("list", list)));
    }

    // Command 11082: one page of the asker's orders in the asked tab ("all", or those of one
    // status), as command 11083 with the tabs, the page and the tab's total. No url, no orders (8112).
    private void listOrders(DataOutputStream out, String sessionId, JSONObject request) throws Exception {
        String tab = request.optString("tabId", "all");
        int pageNo = Math.max(1, request.optInt("pageNo", 1));
        int pageSize = request.optInt("pageSize") > 0 ? request.optInt("pageSize") : 5;
        JSONArray tabs = new JSONArray().put(new JSONObject().put("tabId", "all").put("tabName", "All"));
        for (String status : ORDER_STATUS) {
            tabs.put(new JSONObject().put("tabId", status).put("tabName", status));
        }
        JSONArray page = new JSONArray();
        int total = 0;
        for (int n = 1; n <= ORDERS; n++) {
            String status = ORDER_STATUS[n % ORDER_STATUS.length];
            if (tab.equals("all") || tab.equals(status)) {
                total++;
                if (total > (pageNo - 1) * pageSize && page.length() < pageSize) {
                    page.put(new JSONObject().put("orderId", "NO-" + n).put("title", "Order " + n)
                            .put("orderStatus", status).put("payMoney", n * 10 + ".00").put("orderCount", "1"));
                }
            }
        }
        boolean known = !request.optString("requestUrl").isEmpty();
        write(out, message(Long.parseLong(sessionId), "system", new JSONObject().put("cmd", 11083)
                .put("code", known ? 200 : 8112).put("tabList", tabs).put("currentTabId", tab)
                .put("orderList", page).put("total", total)));
    }

    // The code a command or chat message is acknowledged with, under the sequence number it came with.
    private static void ack(DataOutputStream out, int serial, int code) throws Exception {
        write(out, new Frame(LinkPacket.SID_MSG, LinkPacket.CID_SEND, serial, code));
    }

    private static final int SPLIT = 4096;

    private static JSONObject message(long sessionId, String from, JSONObject content) throws Exception {
        return new JSONObject().put("sessionId", String.valueOf(sessionId)).put("sessionType", "Ysf")
                .put("fromAccount", from).put("time", System.currentTimeMillis()).put("content", content.toString());
    }

    // A chat message or command of the server goes out as MSG/PUSH with its JSON text; a command
    // longer than SPLIT goes as chunks (command 405) of its base64 text, put together by the module.
    private static void write(DataOutputStream out, JSONObject json) throws Exception {
        String content = json.optString("content");
        if (!json.has("msgType") && content.length() > SPLIT) {
            String data = java.util.Base64.getEncoder().encodeToString(content.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            int part = SPLIT / 2;
            int count = (data.length() + part - 1) / part;
            String id = java.util.UUID.randomUUID().toString();
            for (int i = 0; i < count; i++) {
                JSONObject chunk = new JSONObject().put("cmd", 405).put("split_id", id).put("split_index", i)
                        .put("split_count", count).put("msg_id", id).put("msg_type", 0)
                        .put("split_content", data.substring(i * part, Math.min(data.length(), (i + 1) * part)));
                write(out, new JSONObject(json.toString()).put("content", chunk.toString()));
            }
            return;
        }
        Frame packet = new Frame(LinkPacket.SID_MSG, LinkPacket.CID_PUSH, 0, 200);
        packet.properties.put(LinkPacket.TAG_BODY, json.toString());
        write(out, packet);
    }

    private static synchronized void write(DataOutputStream out, Frame packet) throws IOException {
        ByteBuffer frame = packet.pack();
        out.write(frame.array(), frame.position(), frame.remaining());
        out.flush();
    }

    // One frame of the link: header, then the property map (its count, then key and text of each, keys ascending).
    private static final class Frame {
        final byte sid;
        final byte cid;
        final int serial;
        final short code;
        final Map<Integer, String> properties = new TreeMap<>();

        Frame(byte sid, byte cid, int serial, int code) {
            this.sid = sid;
            this.cid = cid;
            this.serial = serial;
            this.code = (short) code;
        }

        ByteBuffer pack() {
            Call body = new Call().writeByte(sid).writeByte(cid).writeInt(serial).writeShort(code).writeInt(properties.size());
            for (Map.Entry<Integer, String> property : properties.entrySet()) {
                body.writeInt(property.getKey()).writeString(property.getValue());
            }
            ByteBuffer packed = body.getBuffer();
            byte[] bytes = new byte[packed.remaining()];
            packed.get(bytes);
            return new Call().writeLengthPrefixed(bytes).getBuffer();
        }

        // its varint length (at most 5 bytes), then the body
        static Frame read(DataInputStream in) throws IOException {
            byte[] length = new byte[5];
            int n = 0;
            do {
                length[n] = in.readByte();
            } while ((length[n++] & 0x80) != 0 && n < length.length);
            byte[] bytes = new byte[AckRequest.readVarintFromBytes(length)];
            in.readFully(bytes);
            AttachmentType body = new AttachmentType(bytes);
            Frame frame = new Frame(body.readByte(), body.readByte(), body.readInt(), body.readShort());
            for (int count = body.readInt(); count > 0; count--) {
                frame.properties.put(body.readInt(), body.readString("utf-8"));
            }
            return frame;
        }
    }

    @Override
    public void close() throws IOException {
        server.close();
    }

    public static void main(String[] args) throws Exception {
        ServiceServer server = new ServiceServer(args.length > 0 ? Integer.parseInt(args[0]) : 9092);
        System.out.println("customer-service stand-in on 127.0.0.1:" + server.getPort());
        Thread.currentThread().join();
    }
}
