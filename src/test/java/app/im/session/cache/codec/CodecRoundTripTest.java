package app.im.session.cache.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.zip.Deflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.im.session.cache.ImMessage.AckRequest.BaseTask;
import app.im.session.cache.codec.pack.ApiResult;
import app.im.session.cache.codec.pack.AttachmentType;
import app.im.session.cache.codec.pack.Call;
import app.im.session.cache.codec.pack.Session;

@RunWith(RobolectricTestRunner.class)
public class CodecRoundTripTest {

    @Test
    public void packedValuesUnpackInOrder() {
        Call packer = new Call();
        packer.writeInt(7).writeLong(1L << 40).writeString("héllo").writeVarint(300).writeBoolean(true);
        // grows past the initial 1024 bytes
        packer.writeBytes(new byte[2000]);
        AttachmentType reader = new AttachmentType(packer.getBuffer());
        assertEquals(7, reader.readInt());
        assertEquals(1L << 40, reader.readLong());
        assertEquals("héllo", reader.readString("utf-8"));
        assertEquals(300, reader.readVarint());
        assertTrue(reader.readBoolean());
        assertEquals(2000, reader.remaining());
    }

    @Test
    public void propertyMapRoundTrip() {
        BaseTask map = new BaseTask();
        map.putInt(1, 42);
        map.putString(5, "text");
        Call packer = new Call();
        map.marshal(packer);
        BaseTask read = new BaseTask();
        read.unmarshal(new AttachmentType(packer.getBuffer()));
        assertEquals(42, read.getInt(1));
        assertEquals("text", read.getString(5));
        assertFalse(read.hasKey(2));
    }

    @Test
    public void compressedBodyInflates() {
        byte[] plain = "hello hello hello hello".getBytes();
        Deflater deflater = new Deflater();
        deflater.setInput(plain);
        deflater.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] chunk = new byte[256];
        while (!deflater.finished()) {
            out.write(chunk, 0, deflater.deflate(chunk));
        }
        Call packer = new Call().writeInt(plain.length).writeBytes(out.toByteArray());
        ByteBuffer inflated = ApiResult.uncompress(new AttachmentType(packer.getBuffer()));
        assertEquals(new String(plain), new String(inflated.array(), 0, inflated.limit()));
    }

    @Test(expected = Session.class)
    public void shortBufferFailsAsUnpackError() {
        new AttachmentType(new byte[2]).readInt();
    }
}
