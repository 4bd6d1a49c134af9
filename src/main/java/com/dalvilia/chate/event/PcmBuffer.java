/*
 * Mutable holder for a block of 16-bit PCM samples plus a separate sample count.
 */
package com.dalvilia.chate.event;

public class PcmBuffer {

    private short[] samples;

    private int length;

    /**
     * The array is stored by reference, not copied, and length is not checked against
     * samples.length.
     */
    public PcmBuffer(short[] samples, int length) {
        this.samples = samples;
        this.length = length;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setSamples(short[] samples) {
        this.samples = samples;
    }

    public short[] getSamples() {
        return samples;
    }
}
