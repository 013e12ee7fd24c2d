package net.gotev.speech;

import java.util.List;

/**
 * Stand-in for net.gotev.speech.SpeechDelegate (gotev speech, not served): told what the recogniser
 * hears.
 */
public interface SpeechDelegate {
    void onStartOfSpeech();

    void onSpeechRmsChanged(float value);

    void onSpeechPartialResults(List<String> results);

    void onSpeechResult(String result);
}
