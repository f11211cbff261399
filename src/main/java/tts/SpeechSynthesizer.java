/*
 * Thin static pass-through to TextToSpeech.synthesizeToFile; the result is SUCCESS or ERROR for
 * queuing the request, and the engine writes the audio later as it finishes.
 */
package tts;

import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.speech.tts.TextToSpeech;

public final class SpeechSynthesizer {
    /**
     * Speaks text into the given file descriptor (API 30 and up); returns the engine's status.
     */
    public static int synthesizeToFile(TextToSpeech tts, String text, Bundle params, ParcelFileDescriptor fd, String utteranceId) {
        return tts.synthesizeToFile(text, params, fd, utteranceId);
    }
}
