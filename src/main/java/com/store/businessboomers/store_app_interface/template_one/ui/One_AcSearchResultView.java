/*
 * Product search screen. Every edit of the search field cancels the in-flight request and posts a
 * new one, and a successful reply either refills the list behind a two-column grid or shows the
 * empty layout. Typed and spoken input share one path, because a speech result is written into the
 * same field and its text watcher starts the search. The call field holds the latest request so
 * the next edit can cancel it, and arrayList is the list the adapters draw from. Voice input needs
 * Speech set up in onCreate and the record-audio permission granted before listening starts.
 */
package com.store.businessboomers.store_app_interface.template_one.ui;

import android.Manifest;
import android.app.SearchManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.GlobalClass;
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.services.models.FilterModelResponse;
import com.store.businessboomers.store_app_interface.comman.services.models.UpdateRecord_Search;
import com.store.businessboomers.store_app_interface.comman.services.webApi.ApiClient;
import com.store.businessboomers.store_app_interface.databinding.ActivityAcSearchResultBinding;
import com.store.businessboomers.store_app_interface.template_one.adapters.One_Ac_Search_Result_Adapter;

import java.util.ArrayList;
import java.util.List;

import net.gotev.speech.GoogleVoiceTypingDisabledException;
import net.gotev.speech.Speech;
import net.gotev.speech.SpeechDelegate;
import net.gotev.speech.SpeechRecognitionNotAvailable;
import net.gotev.speech.SpeechUtil;
import net.gotev.speech.ui.SpeechProgressView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class One_AcSearchResultView extends AppCompatActivity implements View.OnClickListener, SpeechDelegate {
    private PreferenceHelper helper;
    private String search_text;
    private RecyclerView recycler;
    private ArrayList<FilterModelResponse.ProductsBean> arrayList;
    private One_Ac_Search_Result_Adapter adapter;
    /**
     * Latest text seen by the watcher. It is set on every edit and cleared in onDestroy, and being
     * static it is not tied to this instance until then.
     */
    public static CharSequence userInput;   /*This is user input*/
    private FilterModelResponse searchResponse;
    private SpeechProgressView progress;
    /**
     * Most recent search request; the watcher cancels it before the next one is sent. It stays
     * non-null once the first search has been made.
     */
    private Call<FilterModelResponse> call;
    private LinearLayout linearLayout, button;
    /**
     * Request code for the record-audio permission, matched in onRequestPermissionsResult to tell
     * this request from others.
     */
    private final int PERMISSIONS_REQUEST = 1;
    private ActivityAcSearchResultBinding binding;
    /**
     * Shared by the back and clear buttons, so a tap on either within 500 ms of an accepted tap on
     * the other is dropped as well.
     */
    private long mLastClickTime = 0;

    private static final String ACTION_VOICE_SEARCH = "com.google.android.gms.actions.SEARCH_ACTION";

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleVoiceSearch(intent);
    }

    /**
     * Only shows the query from the voice search action as a toast; it does not start a search. It
     * is reached only from onNewIntent, so the intent that first creates the activity is not
     * checked here.
     */
    private void handleVoiceSearch(Intent intent) {

        if (intent != null && ACTION_VOICE_SEARCH.equals(intent.getAction())) {
            String query = intent.getStringExtra(SearchManager.QUERY);
            Toast.makeText(this, query, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before initialize, which wires the views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ac_search_result);
        changeStatusBarColor();
        initialize();

        // Speech is set up before any click can reach onButtonClick, which goes through
        // Speech.getInstance().
        Speech.init(this, getPackageName());

        linearLayout = (LinearLayout) findViewById(R.id.linearLayout);
        // button and linearLayout swap visibility. Listening hides the button and shows the layout
        // holding the progress view, and a speech result swaps them back.
        button = binding.voiceSesarch;
        button.setOnClickListener(view -> onButtonClick());


        progress = (SpeechProgressView) findViewById(R.id.progress);
        // Colors for the listening animation, handed to setColors in this order.
        int[] colors = {
                ContextCompat.getColor(this, android.R.color.black),
                ContextCompat.getColor(this, android.R.color.darker_gray),
                ContextCompat.getColor(this, android.R.color.black),
                ContextCompat.getColor(this, android.R.color.holo_orange_dark),
                ContextCompat.getColor(this, android.R.color.holo_red_dark)
        };
        progress.setColors(colors);
        // Get_Search_Server reads the currency and branch from helper, so helper must be set
        // before any text change reaches TriggerSearch.
        helper = new PreferenceHelper(this);

    }

    /**
     * Toggles listening, so a tap while listening stops it. Without the permission, a request is
     * sent, and onRequestPermissionsResult starts listening once it is granted.
     */
    private void onButtonClick() {
        if (Speech.getInstance().isListening()) {
            Speech.getInstance().stopListening();
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                onRecordAudioPermissionGranted();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, PERMISSIONS_REQUEST);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSIONS_REQUEST: {
                // An empty grantResults array means the request was cancelled, so it is handled
                // like a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    onRecordAudioPermissionGranted();
                } else {
                    Toast.makeText(this, R.string.permission_required, Toast.LENGTH_LONG).show();
                }
                break;
            }
            default: {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
            }
        }
    }

    private void onRecordAudioPermissionGranted() {
            button.setVisibility(View.GONE);
        linearLayout.setVisibility(View.VISIBLE);


        try {
            // Any prompt still being spoken, such as the repeat prompt from onSpeechResult, is
            // stopped before listening begins.
            Speech.getInstance().stopTextToSpeech();
            // Recognised text comes back to this activity through onSpeechResult.
            Speech.getInstance().startListening(progress, this);

        } catch (SpeechRecognitionNotAvailable exc) {
            showSpeechNotSupportedDialog();

        } catch (GoogleVoiceTypingDisabledException exc) {
            showEnableGoogleVoiceTyping();
        }
    }

    /**
     * The yes button goes through SpeechUtil's Play Store redirect and no simply closes the
     * dialog. Because setCancelable(false) is used, only a button can dismiss it.
     */
    private void showSpeechNotSupportedDialog() {
        DialogInterface.OnClickListener click = (dialogInterface, i) -> {
            switch (i) {
                case DialogInterface.BUTTON_POSITIVE:
                    SpeechUtil.redirectUserToGoogleAppOnPlayStore(this);
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    break;
            }
        };

        new AlertDialog.Builder(this)
                .setMessage(R.string.speech_not_available)
                .setCancelable(false)
                .setPositiveButton(R.string.yes, click)
                .setNegativeButton(R.string.no, click)
                .show();
    }

    private void showEnableGoogleVoiceTyping() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.enable_google_voice_typing)
                .setCancelable(false)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                })
                .show();
    }

    /**
     * On Lollipop and later, the translucent-status flag is cleared and the system-bar-background
     * flag added so that setStatusBarColor takes effect. Both branches use the same color resource
     * and differ only in which Resources object resolves it, chosen by GlobalClass.isOnline.
     */
    private void changeStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (GlobalClass.isOnline) {
                window.setStatusBarColor(MyApplication.res.getColor(R.color.OnePrimaryDark));
            } else {
                window.setStatusBarColor(this.getResources().getColor(R.color.OnePrimaryDark));
            }
        }
    }



    private void initialize() {
        arrayList = new ArrayList<>();
        // This adapter is not attached here. The recycler gets an adapter only after the first
        // successful search response.
        adapter = new One_Ac_Search_Result_Adapter(arrayList, this);
        recycler = binding.searchRecycler;
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new GridLayoutManager(this, 2));
        binding.btnBack.setOnClickListener(this);
        binding.clearSearch.setOnClickListener(this);
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Cancelling lets an older response not replace results for newer text. The
                // cancelled call lands in onFailure, which ignores it, so the progress bar is hidden here
                // instead.
                if (call != null) {
                    binding.toolbarProgress.setVisibility(View.GONE);
                    call.cancel();
                    // Both branches run the same search and differ only in cancelling the previous
                    // call. For example, typing "a" and then "b" sends a request for "a", then
                    // cancels it and sends one for "ab".
                    TriggerSearch(charSequence);  /*This is the user input*/
                    userInput = charSequence;
                } else {
                    TriggerSearch(charSequence);
                    userInput = charSequence;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * One or more characters send a request for the text. Empty text sends none and only hides the
     * progress bar, so the grid keeps the last response. The clear button is shown and the mic
     * hidden in both cases.
     */
    private void TriggerSearch(CharSequence c) {
        if (c.length() >= 1) {
            binding.clearSearch.setVisibility(View.VISIBLE);
            binding.mic.setVisibility(View.GONE);
            binding.trySearch.setVisibility(View.GONE);
            search_text = String.valueOf(c);
            Get_Search_Server();
        } else {
            binding.clearSearch.setVisibility(View.VISIBLE);
            binding.mic.setVisibility(View.GONE);
            binding.toolbarProgress.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnBack) {
            // Example: if the last accepted tap was at 10,000 ms and this one is at 10,300 ms,
            // then 300 < 500 and the tap is ignored.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            finish();
        } else if (id == R.id.clear_search) {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            // setText("") already fires the watcher with empty text, which cancels any in-flight
            // call. The explicit TriggerSearch("") below repeats that empty-text handling.
            binding.etSearch.setText("");
            binding.toolbarProgress.setVisibility(View.GONE);
            TriggerSearch("");
            binding.noSearchLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Always asks for page 1 with up to 100 results for search_text, using the channel currency
     * and branch id from preferences.
     */
    public void Get_Search_Server() {
        String searchPageNo = String.valueOf(1);
        String query = search_text;
        String perPage = "100";
        binding.toolbarProgress.setVisibility(View.VISIBLE);
        // The field is replaced before enqueue, so the next edit cancels this request and not an
        // older one.
        call = ApiClient.create().Search(helper.getchannelCurrency(), helper.getBranchID(), new UpdateRecord_Search(searchPageNo, perPage, query));
        call.enqueue(new Callback<FilterModelResponse>() {
            @Override
            public void onResponse(Call<FilterModelResponse> call, retrofit2.Response<FilterModelResponse> response) {
                if (response.isSuccessful()) {
                    binding.toolbarProgress.setVisibility(View.GONE);
                    searchResponse = response.body();
                    // The shared list is cleared and refilled in place, so the new adapter below
                    // sees only this response's products.
                    if (arrayList != null) {
                        arrayList.clear();
                    }
                    searchResponse = response.body();
                    if (searchResponse != null) {
                        arrayList.addAll(searchResponse.getProducts());
                    }

                    if (searchResponse == null || searchResponse.getProducts().isEmpty()) {
                        binding.noSearchLayout.setVisibility(View.VISIBLE);
                        binding.searchRecycler.setVisibility(View.GONE);

                    } else {
                        binding.searchRecycler.setVisibility(View.VISIBLE);
                        binding.noSearchLayout.setVisibility(View.GONE);

                    }

                    // A fresh adapter is set on each successful reply. This is also the first
                    // point at which the recycler gets an adapter at all.
                    adapter = new One_Ac_Search_Result_Adapter(arrayList, One_AcSearchResultView.this);
                    recycler.setAdapter(adapter);
                } else {
                    // An unsuccessful HTTP status only hides the progress bar, and the previous
                    // results stay on screen.
                    binding.toolbarProgress.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(Call<FilterModelResponse> call, Throwable t) {
                // This checks the failed request passed in, not the field. So an older cancelled
                // request is skipped even after a newer one has replaced the field.
                if (call.isCanceled()) {
                    return;
                }
                binding.toolbarProgress.setVisibility(View.GONE);
                Toast.makeText(One_AcSearchResultView.this, R.string.failed_to_load, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (Speech.getInstance() != null) {
            Speech.getInstance().shutdown();
        }
        // Clearing the static input keeps the last query from outliving this screen.
        userInput = null;
    }

    @Override
    public void onStartOfSpeech() {

    }

    @Override
    public void onSpeechRmsChanged(float value) {

    }

    @Override
    public void onSpeechResult(String result) {
        button.setVisibility(View.VISIBLE);
        linearLayout.setVisibility(View.GONE);
        // Writing the result into the field fires the text watcher, so spoken input follows the
        // same search path as typing.
        binding.etSearch.setText(result);

        // An empty result leaves the field empty, which sends no request, and the spoken prompt
        // asks the user to try again.
        if (result.isEmpty()) {
            Speech.getInstance().say(getString(R.string.repeat));
        }
    }

    @Override
    public void onSpeechPartialResults(List<String> results) {

    }
}
