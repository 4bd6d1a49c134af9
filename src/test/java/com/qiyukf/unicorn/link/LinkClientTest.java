package com.qiyukf.unicorn.link;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.qiyukf.stub.ServiceServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class LinkClientTest {
    private final List<String> heard = new ArrayList<>();
    private final LinkClient link = new LinkClient(new LinkClient.Listener() {
        @Override
        public void onLogin(int code, String account) {
            heard.add("login " + code + " " + account);
        }

        @Override
        public void onMessage(JSONObject message) {
            heard.add(message.optString("content"));
        }

        @Override
        public void onClosed() {
        }
    });

    @After
    public void tearDown() {
        link.close();
        System.clearProperty(LinkClient.SETTING);
    }

    // up to a minute: the stand-in's answers cross threads and the machine may be busy
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 60000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void theLinkLogsInAndEachCommandIsAnsweredUnderItsSerialWithItsCode() throws Exception {
        try (ServiceServer server = new ServiceServer(0)) {
            System.setProperty(LinkClient.SETTING, "127.0.0.1:" + server.getPort());
            link.connect("key", "dev1");
            waitFor(() -> !heard.isEmpty());
            int[] codes = new int[2];
            // leaving with no session open is refused (404), a quick-reply search is taken (200)
            link.send(new JSONObject().put("content", "{\"cmd\":26}")).setListener((code, result, e) -> codes[0] = code);
            link.send(new JSONObject().put("content", "{\"cmd\":24,\"content\":\"refund\"}")).setListener((code, result, e) -> codes[1] = code);
            waitFor(() -> codes[1] != 0 && heard.size() == 2);

            assertEquals("login 200 visitor_dev1", heard.get(0));
            assertEquals(404, codes[0]);
            assertEquals(200, codes[1]);
            assertEquals("How do I get a refund?", new JSONObject(heard.get(1)).getJSONArray("questionContents").getJSONObject(0).getString("value"));
        }
    }

    @Test
    public void aFrameSplitAcrossReadsAndFramesSharingOneReadAreEachDecodedOnce() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Thread peer = new Thread(() -> {
                try (Socket s = server.accept()) {
                    LinkPacket login = new LinkPacket(LinkPacket.SID_LINK, LinkPacket.CID_LOGIN);
                    login.properties.putString(LinkPacket.TAG_ACCOUNT, "a");
                    byte[] answer = bytes(login.frame());
                    OutputStream out = s.getOutputStream();
                    out.write(answer, 0, 3);
                    out.flush();
                    Thread.sleep(100);
                    out.write(answer, 3, answer.length - 3);
                    out.write(concat(bytes(push("one")), bytes(push("two"))));
                    out.flush();
                    Thread.sleep(1000);
                } catch (Exception ignored) {
                }
            });
            peer.start();
            System.setProperty(LinkClient.SETTING, "127.0.0.1:" + server.getLocalPort());
            link.connect("key", "dev1");
            waitFor(() -> heard.size() == 3);

            assertEquals("[login 200 a, one, two]", heard.toString());
        }
    }

    private static ByteBuffer push(String text) throws Exception {
        LinkPacket packet = new LinkPacket(LinkPacket.SID_MSG, LinkPacket.CID_PUSH);
        packet.properties.putString(LinkPacket.TAG_BODY, new JSONObject().put("content", text).toString());
        return packet.frame();
    }

    private static byte[] bytes(ByteBuffer buffer) {
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        return bytes;
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] both = new byte[a.length + b.length];
        System.arraycopy(a, 0, both, 0, a.length);
        System.arraycopy(b, 0, both, a.length, b.length);
        return both;
    }
}
