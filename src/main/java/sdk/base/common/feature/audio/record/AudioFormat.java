package sdk.base.common.feature.audio.record;

import android.media.MediaRecorder;

/** The file format of a voice recording. */
public enum AudioFormat {
    AAC(MediaRecorder.OutputFormat.AAC_ADTS, ".aac"),
    AMR(MediaRecorder.OutputFormat.AMR_NB, ".amr");

    public final int outputFormat;
    public final String suffix;

    AudioFormat(int outputFormat, String suffix) {
        this.outputFormat = outputFormat;
        this.suffix = suffix;
    }
}
