/*
 * Fragment that loads the product category tree for the device's country and lists the top-level
 * categories whose count is positive. refresh_menu resets the screen to a progress bar and calls
 * load_Menu, whose MethodSuccessSM result decides between showing the list and showing the error
 * layout. A 401 reply triggers one background token refresh and a reload, limited by Token_Loop;
 * tapping the error layout resets that limit and retries. The back key is consumed and reported by
 * broadcast instead of leaving the fragment.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.ui;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.BroadcastHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.ConstantEnum;
import com.store.businessboomers.store_app_interface.comman.helpers.Refresh_Token;
import com.store.businessboomers.store_app_interface.comman.helpers.Utils;
import com.store.businessboomers.store_app_interface.comman.services.models.Category_Model;
import com.store.businessboomers.store_app_interface.comman.services.webApi.ApiClient;
import com.store.businessboomers.store_app_interface.default_layout.views.adapters.Fragment_Category_Adapter;
import com.store.businessboomers.store_app_interface.default_layout.views.callBack.MethodSuccessSM;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import store_app_interface.Constant;

public class FrCategoryView extends Fragment implements View.OnClickListener {
    private boolean doubleBackToExitPressedOnce = false;
    private RecyclerView fragment_category_recycler;// 获取recyclerview，主要是为了子分类信息呈现
    private Category_Model model_prod;// 获取商品目录
    /**
     * Shared with the adapter, so clearing or filling it changes what the list shows.
     */
    private ArrayList<Category_Model.ChildrenBeanXXXX> data_list_prod;// 获取商品目录，数据对象
    private ProgressBar bar;// 进度条
    private Fragment_Category_Adapter category_adapter;// 类别adapter
    private View view;// 类别view
    /**
     * Counts token refreshes since the last successful load; a 401 triggers a refresh only while
     * it is 0.
     */
    private int Token_Loop;// token刷新重试次数
    private LinearLayout error;//错误指示
    private long mLastClickTime = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_category_view, container, false);
        // Layout type b84 replaces the root's background with body_background.
        if (Constant.type == ConstantEnum.Type.b84)// 切换类型
        {
            RelativeLayout main = view.findViewById(R.id.main);
            main.setBackground(getResources().getDrawable(R.drawable.body_background));// 切换背景文件

        }
        initialize();// 初始化控件
        return view;
    }

    private void initialize() {
        data_list_prod = new ArrayList<Category_Model.ChildrenBeanXXXX>();// 子对象list
        category_adapter = new Fragment_Category_Adapter(data_list_prod, getActivity());// 获取目录适配器

        bar = view.findViewById(R.id.progressBarMenu);// progressbarmenu
        error = view.findViewById(R.id.error_menu);// 异常点击事件
        error.setOnClickListener(this);

        fragment_category_recycler = view.findViewById(R.id.fragment_category_recycler);// 对象的数据列表对象
        fragment_category_recycler.setHasFixedSize(true);// 设置列表
        fragment_category_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));// 设置列表管理器

        // Loading starts as soon as the view is created, so each new view of this fragment fetches
        // the categories again.
        refresh_menu();// 更新列表

    }

    /**
     * 刷新目录。
     */
    private void refresh_menu() {
        // Empties the list before the reload; the recycler stays hidden until the callback reports
        // success.
        if (data_list_prod != null) {//如果数据列表不为空
            data_list_prod.clear();// 清空列表
        }
        bar.setVisibility(View.VISIBLE);// 显示bar
        fragment_category_recycler.setVisibility(View.GONE);// 不显示recyclerview。
        error.setVisibility(View.GONE);// 错误信息
        load_Menu(success -> {// 加载结果回调
            if (success) {// 成功则不显示error
                bar.setVisibility(View.GONE);
                error.setVisibility(View.GONE);
                fragment_category_recycler.setVisibility(View.VISIBLE);
            } else {
                bar.setVisibility(View.GONE);
                error.setVisibility(View.VISIBLE);// error信息
                fragment_category_recycler.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 加载商品目录（category）
     */
    private void load_Menu(MethodSuccessSM callBack) {
        // The device country code is uppercased before the request.
        Call<Category_Model> call = ApiClient.createWithoutChannel().Category_Model(Utils.getDeviceCountryCode(getActivity()).toUpperCase());// 按设备国家代码获取分类
        call.enqueue(new Callback<Category_Model>() {//响应分类信息
            @Override//成功响应回应
            public void onResponse(Call<Category_Model> call, Response<Category_Model> response) {
                if (response.isSuccessful()) {// 现在回来成功
                    Token_Loop = 0;

                    if (response.body() != null) {// 获取回调实体
                        model_prod = response.body();// 转化成entity
                        data_list_prod.clear();// 清空数据集
                        if (model_prod.getChildren() != null) {//判断对象是否为空
                            for (int i = 0; i < model_prod.getChildren().size(); i++) {// 遍历子对象
                                // Only children with a count above 0 are kept, so counts of 3, 0
                                // and 5 give two rows.
                                if (model_prod.getChildren().get(i).getCount() > 0) {//当count大于0
                                    data_list_prod.add(model_prod.getChildren().get(i));// 添加到集合
                                    // The adapter is rebuilt and attached for each kept child, so
                                    // after the loop it covers every kept item. When none are
                                    // kept, no new adapter is attached.
                                    category_adapter = new Fragment_Category_Adapter(data_list_prod, getActivity());// 重建适配器并显示。
                                    fragment_category_recycler.setAdapter(category_adapter);
                                }
                            }
                            // Success is reported even if every child was filtered out, which
                            // shows an empty list rather than the error layout.
                            callBack.InterfaceMethod(true);// 接口实现，根据返回结果
                        } else {// 子分类为空的时候
                            // Missing children, an empty body and other failed statuses all report
                            // false, which shows the error layout.
                            callBack.InterfaceMethod(false);
                        }
                    } else {
                        callBack.InterfaceMethod(false);
                    }

                } else if (response.code() == 401) {// 特殊状态码：401(无权访问)
                    // For example, the first 401 with Token_Loop at 0 refreshes the token and
                    // reloads, raising the count to 1. A second 401 in that reload fails without
                    // refreshing, and a successful load resets the count to 0.
                    if (Token_Loop <= 0) {//如果循环为0或者更小
                        Refresh_Token refresh_token = new Refresh_Token(getActivity());// new实体
                        refresh_token.BackGroundToken(success -> {//进一步响应是否刷新成功
                            if (success) {// 如果刷新成功
                                refresh_menu();// 触发刷新事件
                                // Incremented right after refresh_menu starts the request. The
                                // response arrives later on the callback, so the count is already
                                // 1 when it is checked.
                                Token_Loop = Token_Loop + 1;
                            } else {
                                // A failed refresh shows a toast and falls back to the error
                                // layout.
                                Toast.makeText(getActivity(), getString(R.string.failedtoken), Toast.LENGTH_SHORT).show();// 刷新失败显示
                                callBack.InterfaceMethod(false);
                            }
                        });
                    } else {
                        callBack.InterfaceMethod(false);
                    }
                } else {// 标记返回码，false
                    callBack.InterfaceMethod(false);
                }
            }

            @Override
            public void onFailure(Call<Category_Model> call, Throwable t) {
                // Network errors also fall back to the error layout, where a tap retries.
                callBack.InterfaceMethod(false);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();// 执行超类方法

        // The key listener needs the root view; without one, nothing is set up.
        if (getView() == null) {//异常处理
            return;
        }

        // The root must be focusable and focused, or it never receives key events.
        getView().setFocusableInTouchMode(true);// 设置焦点，以便接收按键事件
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {// 响应按键事件回调

            // Only key-up of back is handled, so one press sends one broadcast. Returning true
            // consumes the event, so the default back handling does not run.
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                // handle back button's click listener
                BroadcastHelper.sendInform(getActivity(), "cartPressedBackquick");
                return true;
            }
            return false;
        });
    }

    @Override
    // 实现OnClickListener 接口
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.error_menu) {//判断是否点击了错误布局
            // Taps less than 500 ms after the last accepted one are ignored.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {//防止重复点击
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();// 记录点击时间

            // Resetting the counter lets a 401 in this retry refresh the token again.
            Token_Loop = 0;// 重置重试次数
            refresh_menu();// 刷新菜单
        }
    }
}
