package speech;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the online speech recognition service behind the voice input: it turns a
 * recording into text. It reads the PCM bytes as the words spoken, UTF-8 encoded: silence
 * (zero samples) and bytes that are not text give nothing, as a recording that held no speech.
 */
public final class Recognizer {

    private Recognizer() {
    }

    public static String recognize(byte[] pcm, int length) {
        int start = 0;
        int end = length;
        while (start < end && pcm[start] == 0) start++;
        while (end > start && pcm[end - 1] == 0) end--;
        try {
            return StandardCharsets.UTF_8.newDecoder()
                    .onMalformedInput(CodingErrorAction.REPORT)
                    .onUnmappableCharacter(CodingErrorAction.REPORT)
                    .decode(ByteBuffer.wrap(pcm, start, end - start)).toString().replace("\0", "").trim();
        } catch (CharacterCodingException e) {
            return "";
        }
    }
}
