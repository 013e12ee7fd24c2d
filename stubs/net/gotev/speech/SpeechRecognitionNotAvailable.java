package net.gotev.speech;

/**
 * Stand-in for net.gotev.speech.SpeechRecognitionNotAvailable (gotev speech, not served): the
 * device has no speech recogniser.
 */
public class SpeechRecognitionNotAvailable extends Exception {
    public SpeechRecognitionNotAvailable() {
        super("Speech recognition not available");
    }
}
