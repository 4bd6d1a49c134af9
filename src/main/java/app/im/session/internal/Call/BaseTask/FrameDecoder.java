/*
 * Gathers incoming ByteBuffer chunks into one cumulation buffer, calls the subclass's decode on it
 * until no progress is made, and forwards each decoded object to the next handler. Other message
 * types skip decoding. Bytes that decode leaves unread stay in cumulation between calls, so one
 * instance holds the partial data of one stream; end flushes them with a final decode.
 */
package app.im.session.internal.Call.BaseTask;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import app.im.session.internal.Call.AckRequest.AbortableCallback;

/**
 * A helper/convenience class to handle buffered streams of frames.
 */

public abstract class FrameDecoder extends AbortableCallback {

    /**
     * Buffer in read mode holding bytes not yet decoded; null when nothing is pending.
     */
    private ByteBuffer cumulation;

    protected FrameDecoder() {
        super();
    }

    @Override
    public final void onMessage(Object message) {
        if (!(message instanceof ByteBuffer)) {
            super.onMessage(message);
            return;
        }
        List<Object> out = new ArrayList<Object>();
        try {
            // Incoming buffers are expected in write mode; the flip turns the written bytes into
            // the readable range.
            ByteBuffer m = (ByteBuffer)message;
            ((Buffer) m).flip();

            if (cumulation == null ) {
                // The first chunk is kept as is, not copied.
                cumulation = m;
            } else {
                // Both branches build a fresh buffer sized to the unread bytes plus the new chunk,
                // copy the unread part in, then append m. For example, 3 unread bytes and 5 new
                // ones give a buffer of capacity 8 whose readable range ends up as 0 to 8.
                if (cumulation.capacity() - cumulation.limit() < m.remaining()) {
                    // not enough room, make a new buffer.
                    ByteBuffer newList = ByteBuffer.allocate(m.remaining() + cumulation.remaining());
                    newList.put(cumulation);
                    ((Buffer) newList).flip();
                    cumulation = newList;
                } else {
                    ByteBuffer append = ByteBuffer.allocate(cumulation.remaining() + m.remaining());
                    append.put(cumulation);
                    ((Buffer) append).flip();
                    cumulation = append;
                }
                ((Buffer) cumulation).position(cumulation.limit()).limit(cumulation.capacity());
                cumulation.put(m);
                ((Buffer) cumulation).flip();
            }
            decodeAll(cumulation, out);
        } catch (DecodingException t) {
            throw t;
        } catch (Throwable t) {
            throw new DecodingException(t);
        } finally {
            // Runs even when decoding throws, so objects decoded before the failure are still
            // forwarded; a fully read cumulation is dropped so the next chunk starts fresh.
            if (cumulation != null && cumulation.remaining() <= 0) {
                cumulation = null;
            }

            int size = out.size();
            for (int i = 0; i < size; i++) {
                super.onMessage(out.get(i));
            }
        }
    }

    @Override
    public final void onComplete() {
        super.onComplete();
    }

    @Override
    public void end() {
        List<Object> out = new ArrayList<Object>();
        try {
            if (cumulation != null) {
                decodeAll(cumulation, out);
                // This extra call lets the subclass emit a last frame from leftover bytes that
                // decodeAll could not complete.
                decode(cumulation, out);
            } else {
                decode(ByteBuffer.allocate(0), out);
            }
        } catch (DecodingException t) {
            throw t;
        } catch (Exception e) {
            throw new DecodingException(e);
        } finally {
            if (cumulation != null) {
                cumulation = null;
            }

            int size = out.size();
            for (int i = 0; i < size; i++) {
                super.onMessage(out.get(i));
            }
            super.end();
        }
    }

    /**
     * Decodes the received packets so far into a frame.
     *
     * @param input     the cumulative buffer of received packets so far.
     *                  Note that the buffer might be empty, which means you should not make an attempt to read any data from it.
     * @param output    the {@link List} to which decoded messages should be added
     *
     * @throws Exception if an errors occurred.
     */
    protected abstract void decode(ByteBuffer input, List<Object> output) throws Exception;

    private void decodeAll(ByteBuffer m, List<Object> out) {
        try {

            while (m.remaining() > 0) {
                int size = out.size();
                int l = m.remaining();
                decode(m, out);
                // no message output
                if (size == out.size()) {
                    if (l == m.remaining()) {
                        break;
                    }
                    continue;
                }
                // Output without reading would repeat forever on the same bytes, so it is
                // rejected.
                if (l == m.remaining()) {
                    throw new DecodingException(getClass().getSimpleName() +
                                    ".decode() did not read anything but decoded a message.");
                }
            }
        } catch (DecodingException t) {
            throw t;
        } catch (Throwable t) {
            throw new DecodingException(t);
        }
    }

}
