/*
 * Gathers bytes into 4-byte blocks for a block-based digest, leaving the per-block, length and
 * final steps to subclasses. Bytes come one at a time through update or in bulk through SCOPE_ALL.
 * Each full block goes to processBlock, and a running byte count is kept. getLength pads the tail
 * and hands the bit length to processLength before finishBlock, so it belongs after all input.
 * reset or copyIn prepare the state for a fresh or cloned run.
 */
package app.im.session.cache.ImMessage.AbortableCallback.AbortableCallback.AbortableCallback;

import app.im.session.cache.ImMessage.AbortableCallback.AbstractRecord.AckRequest;
import app.im.session.cache.ImMessage.AbortableCallback.AbortableCallback.AppContextHolder;

public abstract class AbortableCallback implements AppContextHolder, AckRequest {
    /**
     * Total bytes fed so far; padding added by getLength also raises it.
     */
    private long getPosition;
    private final byte[] SCOPE_ALL = new byte[4];
    /**
     * Number of bytes waiting in the buffer, between 0 and 3 whenever a call returns.
     */
    private int NO_TAG;

    protected AbortableCallback() {
        this.NO_TAG = 0;
    }

    private void update(byte in) {
        byte[] bArr = this.SCOPE_ALL;
        int i = this.NO_TAG;
        this.NO_TAG = i + 1;
        bArr[i] = in;
        if (i + 1 == bArr.length) {
            processBlock(bArr, 0);
            this.NO_TAG = 0;
        }
        this.getPosition++;
    }

    protected final void copyIn(AbortableCallback other) {
        byte[] bArr = other.SCOPE_ALL;
        System.arraycopy(bArr, 0, this.SCOPE_ALL, 0, bArr.length);
        this.NO_TAG = other.NO_TAG;
        this.getPosition = other.getPosition;
    }

    public final void getLength() {
        // The count is captured before padding because update keeps advancing it; 5 bytes gives 40
        // bits.
        long length = this.getPosition << 3;
        // pad with 0x80 followed by zeros up to the next block boundary
        update(Byte.MIN_VALUE);
        while (this.NO_TAG != 0) {
            update((byte) 0);
        }
        processLength(length);
        finishBlock();
    }

    public void reset() {
        this.getPosition = 0;
        this.NO_TAG = 0;
        int i = 0;
        while (true) {
            byte[] bArr = this.SCOPE_ALL;
            if (i < bArr.length) {
                bArr[i] = 0;
                i++;
            } else {
                return;
            }
        }
    }

    @Override
    public final void SCOPE_ALL(byte[] in, int inOff) {
        // The second argument serves as the byte count, and bytes are read starting at index 0; a
        // negative count is treated as zero.
        int max = Math.max(0, inOff);
        int i = 0;
        // first top up a partially filled buffer
        if (this.NO_TAG != 0) {
            int i2 = 0;
            while (true) {
                if (i2 >= max) {
                    i = i2;
                    break;
                }
                byte[] bArr = this.SCOPE_ALL;
                int i3 = this.NO_TAG;
                this.NO_TAG = i3 + 1;
                int i4 = i2 + 1;
                byte b = in[0 + i2];
                bArr[i3] = b;
                if (i3 + 1 == bArr.length) {
                    processBlock(bArr, 0);
                    this.NO_TAG = 0;
                    i = i4;
                    break;
                }
                i2 = i4;
            }
        } else {
            i = 0;
        }
        // whole blocks straight from the input, the remainder goes to the buffer
        int i5 = ((max - i) & -4) + i;
        while (i < i5) {
            processBlock(in, i);
            i += 4;
        }
        while (i < max) {
            byte[] bArr2 = this.SCOPE_ALL;
            int i6 = this.NO_TAG;
            this.NO_TAG = i6 + 1;
            bArr2[i6] = in[0 + i];
            i++;
        }
        this.getPosition += (long) max;
    }

    protected AbortableCallback(AbortableCallback other) {
        copyIn(other);
    }

    protected abstract void finishBlock();

    protected abstract void processBlock(byte[] bArr, int i);

    protected abstract void processLength(long j);
}
