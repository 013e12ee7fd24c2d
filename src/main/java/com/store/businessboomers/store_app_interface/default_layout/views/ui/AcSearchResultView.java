/*
 * Activity that searches products live as the user types and shows the matches in a two-column
 * grid. Every text change goes through the watcher set up in initialize, which cancels the request
 * held in the call field and passes the text to triggerSearch. Non-empty text reaches
 * Get_Search_Server, which queries page 1 with limit 100 using the currency and branch from
 * PreferenceHelper and attaches a new adapter. Voice input uses the Speech library: onSpeechResult
 * writes the recognized text into the search field, which starts the same search path.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.ui;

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
import com.store.businessboomers.store_app_interface.default_layout.views.adapters.Ac_Search_Result_Adapter;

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

/**
 * 提供搜索视图，包含搜索框、返回操作。
 */
public class AcSearchResultView extends AppCompatActivity implements View.OnClickListener, SpeechDelegate {// 提供搜索视图，

    /**
     * Only intents whose action equals this string are treated as voice searches by
     * handleVoiceSearch.
     */
    private static final String ACTION_VOICE_SEARCH = "com.google.android.gms.actions.SEARCH_ACTION";// 定义常量，语音搜索

    // Defining Permission codes.
    // We can give any value but unique for each permission.
    private final int PERMISSIONS_REQUEST = 1;// 录音权限请求码
    /**
     * Set in onCreate before initialize runs, because initialize reads the search field, buttons
     * and recycler from it.
     */
    private ActivityAcSearchResultBinding binding;// 定义binding，将子布局链接到活动视图
    private SpeechProgressView progress;// 语音进度条
    private LinearLayout linearLayout;// 语音进度布局
    /**
     * Swapped with linearLayout: it is hidden while listening and shown again in onSpeechResult.
     */
    private LinearLayout button;// 语音搜索按钮
    private FilterModelResponse searchResponse;// 定义搜索返回的结果数据
    /**
     * Static, so the latest typed text can be read without a reference to this activity. It is
     * updated on every text change and cleared to null in onDestroy.
     */
    public static CharSequence userInput;// 定义用户输入
    private Ac_Search_Result_Adapter adapter;// 搜索结果的适配器
    private RecyclerView recycler;// 搜索结果列表
    private ArrayList<FilterModelResponse.ProductsBean> arrayList;// Productbean的数据集
    private String search_text;// 搜索文本
    private PreferenceHelper helper;// 偏好助手
    /**
     * Shared by the back and clear buttons, so a tap on either within 500 ms of the last accepted
     * tap on either is ignored.
     */
    private long mLastClickTime = 0;// 初始化时间
    /**
     * Latest search request. The text watcher cancels it before starting another, so a response to
     * outdated text is abandoned.
     */
    private Call<FilterModelResponse> call;// 回应filter modelresponse

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // A new intent only shows its query as a toast; it does not fill the field or start a
        // search.
        handleVoiceSearch(intent);
    }

    private void handleVoiceSearch(final Intent intent) {
        // A null intent or any other action is ignored.
        if (intent != null && ACTION_VOICE_SEARCH.equals(intent.getAction())) {// 获取语音搜索意图
            // Show the recognized voice command
            Toast.makeText(this, intent.getStringExtra(SearchManager.QUERY), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ac_search_result);// 手动设置视图
        changeStatusBarColor();// 设置状态栏颜色

        initialize();// 初始化

        // Initializes the Speech singleton that onButtonClick, onRecordAudioPermissionGranted and
        // onDestroy reach through Speech.getInstance().
        Speech.init(this, getPackageName());// 初始化语音模块

        linearLayout = findViewById(R.id.linearLayout);// 获取语音进度布局
        button = binding.voiceSesarch;// 获取语音搜索按钮
        button.setOnClickListener(v -> onButtonClick());
        progress = findViewById(R.id.progress);// 获取语音搜索的进度视图
        // Five colours handed to the speech progress view that is shown while listening.
        int[] colors = {// 语音搜索过程中的颜色变换
                ContextCompat.getColor(this, android.R.color.black),
                ContextCompat.getColor(this, android.R.color.darker_gray),
                ContextCompat.getColor(this, android.R.color.black),
                ContextCompat.getColor(this, android.R.color.holo_orange_dark),
                ContextCompat.getColor(this, android.R.color.holo_red_dark)
        };
        progress.setColors(colors);
        // Assigned after initialize, but only Get_Search_Server reads it, and that runs only after
        // the user changes the text.
        helper = new PreferenceHelper(this);// 获取偏好
    }

    private void onButtonClick() {
        // The same button toggles, so a tap while listening stops recognition instead of starting
        // it again.
        if (Speech.getInstance().isListening()) {
            Speech.getInstance().stopListening();// 正在监听则停止
        } else {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.RECORD_AUDIO) ==
                    PackageManager.PERMISSION_GRANTED) {
                onRecordAudioPermissionGranted();// 录音功能允许
            } else {
                // Without the permission, this asks for it. The answer arrives in
                // onRequestPermissionsResult under PERMISSIONS_REQUEST, which starts listening if
                // the permission was granted.
                ActivityCompat.requestPermissions(
                        this, new String[]{Manifest.permission.RECORD_AUDIO},
                        PERMISSIONS_REQUEST);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSIONS_REQUEST: {// 请求录音权限的结果

                // An empty grantResults array, as when the request is interrupted, counts as a
                // denial and shows the toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    onRecordAudioPermissionGranted();// 调用录音功能
                } else {
                    Toast.makeText(this, R.string.permission_required, Toast.LENGTH_LONG).show();// 提示需要录音权限
                }
                break;
            }
            default: {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);// 其他请求交给父类处理
                break;
            }
        }
    }

    private void onRecordAudioPermissionGranted() {
        // Swaps the mic button for the progress layout; onSpeechResult swaps them back.
        button.setVisibility(View.GONE);// 隐藏button
        linearLayout.setVisibility(View.VISIBLE);// 显示linearLayout

        try {
            // Stops any spoken prompt, such as the repeat request from onSpeechResult, before
            // recognition begins.
            Speech.getInstance().stopTextToSpeech();// 停止语音播报
            // This activity is the delegate, so the recognized text comes back through
            // onSpeechResult.
            Speech.getInstance().startListening(progress, this);// 开始监听语音，并在进度视图中显示
        } catch (SpeechRecognitionNotAvailable exc) {
            // Each failure to start opens a dialog instead of listening.
            showSpeechNotSupportedDialog();

        } catch (GoogleVoiceTypingDisabledException exc) {
            showEnableGoogleVoiceTyping();
        }
    }

    /**
     * Speech recognition is not available; offer to redirect to the play store to install the Google app.
     */
    private void showSpeechNotSupportedDialog() {
        DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {// 需要安装GoogleApp，选择 Yes/No
            @Override
            public void onClick(DialogInterface paramInt, int which) {
                // Yes sends the user to the Google app's Play Store page. No only closes the
                // dialog, which cannot be dismissed any other way because it is not cancelable.
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        SpeechUtil.redirectUserToGoogleAppOnPlayStore(AcSearchResultView.this);
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        break;
                }
            }
        };

        AlertDialog.Builder dialog = new AlertDialog.Builder(this);// 创建警报窗体，
        dialog.setMessage(R.string.speech_not_available)
                .setCancelable(false).setPositiveButton(R.string.yes, click)
                .setNegativeButton(R.string.no, click).show();// 设置 messge/cancellable
    }

    /**
     * Ask user to enable Google voice typing.
     */
    private void showEnableGoogleVoiceTyping() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);// 弹出窗体
        // The Yes listener is empty, so the dialog just closes on the button press and nothing
        // else happens.
        dialog.setMessage(R.string.enable_google_voice_typing)
                .setCancelable(false).setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface paramDialogInterface, final int paramInt) {
            }
        }).show();// 点击提示窗口的Yes确认选项
    }

    /**
     * 修改状态栏颜色
     */
    private void changeStatusBarColor() {// 状态栏颜色修改函数
        // Window.setStatusBarColor exists from API 21. Clearing FLAG_TRANSLUCENT_STATUS and adding
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for that colour to show.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {// SDK版本不低于21时修改状态栏颜色
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Both branches use the DefaultPrimaryDark colour id. Online mode reads it from
            // MyApplication.res, and offline mode reads it from this activity's own resources.
            if (GlobalClass.isOnline) {// 在线时使用MyApplication的资源
                window.setStatusBarColor(MyApplication.res.getColor(R.color.DefaultPrimaryDark));

            } else {// 替换成状态栏颜色为 默认的primarydark。
                window.setStatusBarColor(getResources().getColor(R.color.DefaultPrimaryDark));
            }
        }
    }


    /**
     * 初始化
     */
    private void initialize() {
        // The adapter built here is not attached to the recycler; the first successful response
        // attaches a fresh one.
        arrayList = new ArrayList<>();
        adapter = new Ac_Search_Result_Adapter(arrayList, this);
        recycler = binding.searchRecycler;// 搜索结果列表
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new GridLayoutManager(this, 2));

        binding.btnBack.setOnClickListener(this);// 返回
        binding.clearSearch.setOnClickListener(this);// 取消搜索，清除搜索内容
        binding.etSearch.addTextChangedListener(new TextWatcher() {// 监听文本变化类
            @Override
            // 观察文本的变化，根据字符的输入触发搜索
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When a request exists, this hides the progress bar and cancels the request
                // before searching again. For non-empty text, Get_Search_Server shows the bar
                // again. Typing "ab" sends a request for "a", then cancels it and sends one for
                // "ab".
                if (call != null) {
                    binding.toolbarProgress.setVisibility(View.GONE);// 隐藏进度条
                    call.cancel();// 取消上一次请求
                    triggerSearch(s);
                    userInput = s;
                } else {
                    triggerSearch(s);
                    userInput = s;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Trigger search
     */
    private void triggerSearch(CharSequence s) {
        // Non-empty text hides the mic and the hint and starts a request. Empty text, as after
        // clearing, makes no request and leaves the previous results in the list; it only hides
        // the progress bar.
        if (s.length() >= 1) {
            binding.clearSearch.setVisibility(View.VISIBLE);// binding.clearsearch
            binding.mic.setVisibility(View.GONE);// binding.mic 麦克风
            binding.trySearch.setVisibility(View.GONE);// 隐藏搜索提示
            search_text = String.valueOf(s);// 转化string
            Get_Search_Server();// 向服务器请求搜索结果
        } else {
            binding.clearSearch.setVisibility(View.VISIBLE);
            binding.mic.setVisibility(View.GONE);
            binding.toolbarProgress.setVisibility(View.GONE);

        }
    }

    /**
     * Handle click listener for the buttons
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btnBack:
                // Back
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                finish();
                break;

            case R.id.clear_search:
                // clear
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Emptying the field fires onTextChanged, which cancels any pending request and
                // calls triggerSearch with empty text. The explicit call after it repeats that
                // with the same effect.
                binding.etSearch.setText("");// 将搜索的内容清空
                binding.toolbarProgress.setVisibility(View.GONE);
                triggerSearch("");
                // Hides the no-results message after clearing; the grid keeps its old contents.
                binding.noSearchLayout.setVisibility(View.GONE);// 隐藏无结果布局
                break;
        }
    }

    /**
     * Query string will be passed and get all matched record based on that query string
     */
    public void Get_Search_Server() {
        // Always asks for page 1 with at most 100 results, with no paging beyond that.
        String page = String.valueOf(1);
        String limit = "100";
        binding.toolbarProgress.setVisibility(View.VISIBLE);// 显示进度条
        // Assigned to the field before enqueue, so the next keystroke can cancel it.
        call = ApiClient.create().Search(helper.getchannelCurrency(), helper.getBranchID(), new UpdateRecord_Search(page, limit, search_text));// 调用rest服务，用户的检索信息
        call.enqueue(new Callback<FilterModelResponse>() {// 响应用户的检索信息，来自于服务器的返回。
            @Override
            public void onResponse(Call<FilterModelResponse> call, Response<FilterModelResponse> response) {
                if (response.isSuccessful()) {
                    binding.toolbarProgress.setVisibility(View.GONE);
                    searchResponse = response.body();
                    // Previous results are dropped before the new ones are added, so the grid
                    // never mixes two queries.
                    if (arrayList != null) {
                        arrayList.clear();// 清除返回的数据集合。
                    }
                    searchResponse = response.body();
                    if (searchResponse != null)
                        arrayList.addAll(searchResponse.getProducts());// 将商品信息添加到arraylist中。
                    // A null body or an empty product list shows the no-results layout instead of
                    // the grid.
                    if (searchResponse == null || searchResponse.getProducts().isEmpty()) {
                        binding.noSearchLayout.setVisibility(View.VISIBLE);// 显示无结果布局
                        binding.searchRecycler.setVisibility(View.GONE);
                    } else {
                        binding.searchRecycler.setVisibility(View.VISIBLE);
                        binding.noSearchLayout.setVisibility(View.GONE);
                    }

                    // A new adapter over the same list is attached on each response, rather than
                    // notifying the existing one.
                    adapter = new Ac_Search_Result_Adapter(arrayList, AcSearchResultView.this);
                    recycler.setAdapter(adapter);
                } else {
                    // A non-2xx reply only hides the progress bar; the old results stay and no
                    // message is shown.
                    binding.toolbarProgress.setVisibility(View.GONE);
                }
            }

            // Cancellation by a newer keystroke also lands here; it is ignored, which keeps the
            // newer request's progress bar visible.
            @Override
            public void onFailure(Call<FilterModelResponse> call, Throwable t) {
                // Other failures, such as network or parsing errors, hide the bar and show a
                // toast, and the grid keeps its previous results.
                if (!call.isCanceled()) {
                    binding.toolbarProgress.setVisibility(View.GONE);
                    Toast.makeText(AcSearchResultView.this, R.string.failed_to_load, Toast.LENGTH_SHORT).show();
                }
            }


        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the Speech singleton started in onCreate and drops the static text so it does
        // not outlive the screen.
        if (Speech.getInstance() != null)
            Speech.getInstance().shutdown();
        userInput=null;
    }

    @Override
    public void onSpeechResult(String result) {
        // Restores the mic button that was hidden when listening started.
        button.setVisibility(View.VISIBLE);
        linearLayout.setVisibility(View.GONE);
        // Writing the result into the field triggers the text watcher, so a voice result is
        // searched exactly like typed text.
        binding.etSearch.setText(result);// 获取语音识别的结果
        if (result.isEmpty()) {
            Speech.getInstance().say(getString(R.string.repeat));// Ask to repeat when the recognized text is empty.
        }
    }

    /**
     * Partial results, volume changes and speech start are not used; these bodies stay empty to
     * satisfy SpeechDelegate.
     */
    @Override
    public void onSpeechPartialResults(List<String> results) {
    }

    @Override
    public void onSpeechRmsChanged(float value) {
    }

    @Override
    public void onStartOfSpeech() {
    }
}
