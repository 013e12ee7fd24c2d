/*
 * One shared instance, made by init and dropped by shutdown, creates the recogniser on the first
 * startListening. It holds only the latest call's view and delegate. A session ends once, through
 * finish, which resets the bars and hands the delegate one final text.
 */
package net.gotev.speech;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;

import net.gotev.speech.ui.SpeechProgressView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for net.gotev.speech.Speech (gotev speech, not served): speech to text over the
 * platform's android.speech.SpeechRecognizer, showing the voice level in a SpeechProgressView, and
 * text to speech over android.speech.tts.TextToSpeech.
 */
public class Speech {
    private static Speech instance;

    private final Context context;
    private final String callingPackage;
    private final TextToSpeech textToSpeech;
    private SpeechRecognizer speechRecognizer;
    private SpeechProgressView progressView;
    private SpeechDelegate delegate;
    private boolean listening;
    private String partialResult = "";

    private Speech(Context context, String callingPackage) {
        this.context = context;
        this.callingPackage = callingPackage;
        textToSpeech = new TextToSpeech(context, status -> { });
    }

    public static Speech init(Context context, String callingPackage) {
        if (instance == null) instance = new Speech(context, callingPackage);
        return instance;
    }

    public static Speech getInstance() {
        // Before init or after shutdown, this stub gives null, unlike the library, which throws an
        // IllegalStateException.
        return instance;
    }

    public boolean isListening() {
        return listening;
    }

    public void startListening(SpeechProgressView progressView, SpeechDelegate delegate)
            throws SpeechRecognitionNotAvailable, GoogleVoiceTypingDisabledException {
        if (listening) return;
        if (!SpeechRecognizer.isRecognitionAvailable(context)) throw new SpeechRecognitionNotAvailable();
        if (speechRecognizer == null) {
            speechRecognizer = SpeechRecognizer.createSpeechRecognizer(context);
            speechRecognizer.setRecognitionListener(listener);
        }
        this.progressView = progressView;
        this.delegate = delegate;
        partialResult = "";
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, callingPackage)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                .putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());
        try {
            speechRecognizer.startListening(intent);
        } catch (SecurityException e) {
            throw new GoogleVoiceTypingDisabledException();
        }
        listening = true;
    }

    /** Stops listening; the delegate gets what was heard so far. */
    public void stopListening() {
        if (!listening) return;
        speechRecognizer.cancel();
        finish(partialResult);
    }

    public void say(String message) {
        textToSpeech.speak(message, TextToSpeech.QUEUE_FLUSH, null, "speech");
    }

    public void stopTextToSpeech() {
        textToSpeech.stop();
    }

    public void shutdown() {
        if (speechRecognizer != null) speechRecognizer.destroy();
        textToSpeech.shutdown();
        listening = false;
        instance = null;
    }

    private void finish(String result) {
        listening = false;
        if (progressView != null) progressView.onResultOrOnError();
        if (delegate != null) delegate.onSpeechResult(result);
    }

    private static String first(Bundle results) {
        List<String> list = results == null ? null : results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        return list == null || list.isEmpty() ? "" : list.get(0);
    }

    private final RecognitionListener listener = new RecognitionListener() {
        @Override
        public void onReadyForSpeech(Bundle params) {
        }

        @Override
        public void onBeginningOfSpeech() {
            if (delegate != null) delegate.onStartOfSpeech();
        }

        @Override
        public void onRmsChanged(float rmsdB) {
            if (progressView != null) progressView.onRmsChanged(rmsdB);
            if (delegate != null) delegate.onSpeechRmsChanged(rmsdB);
        }

        @Override
        public void onBufferReceived(byte[] buffer) {
        }

        @Override
        public void onEndOfSpeech() {
        }

        @Override
        public void onError(int error) {
            if (listening) finish(partialResult);
        }

        @Override
        public void onResults(Bundle results) {
            if (listening) finish(first(results));
        }

        @Override
        public void onPartialResults(Bundle partialResults) {
            List<String> list = partialResults.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
            if (list == null || list.isEmpty()) return;
            partialResult = list.get(0);
            if (delegate != null) delegate.onSpeechPartialResults(new ArrayList<>(list));
        }

        @Override
        public void onEvent(int eventType, Bundle params) {
        }
    };
}
