package app.media.upload.file.audio.Call;

import android.media.MediaRecorder;

/**
 * Audio file kinds a recording can be written as.
 */
public enum RecordType {
    AMR(MediaRecorder.OutputFormat.AMR_NB, ".amr"),
    AAC(MediaRecorder.OutputFormat.AAC_ADTS, ".aac");

    private final int outputFormat;
    private final String fileSuffix;

    RecordType(int outputFormat, String fileSuffix) {
        this.outputFormat = outputFormat;
        this.fileSuffix = fileSuffix;
    }

    public int getOutputFormat() {
        return outputFormat;
    }

    public String getFileSuffix() {
        return fileSuffix;
    }
}
