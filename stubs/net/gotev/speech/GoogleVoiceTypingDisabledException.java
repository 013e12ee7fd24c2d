package net.gotev.speech;

/**
 * Stand-in for net.gotev.speech.GoogleVoiceTypingDisabledException (gotev speech, not served): the
 * recogniser refused to listen (voice typing is turned off).
 */
public class GoogleVoiceTypingDisabledException extends Exception {
    public GoogleVoiceTypingDisabledException() {
        super("Google voice typing must be enabled");
    }
}
