package com.store.businessboomers.store_app_interface.comman.services.webApi;

import static org.junit.Assert.assertEquals;


import com.store.businessboomers.store_app_interface.comman.services.models.CouponPost;
import com.store.businessboomers.store_app_interface.comman.services.models.FilterModelResponse;
import com.store.businessboomers.store_app_interface.comman.services.models.LoginSend;
import com.store.businessboomers.store_app_interface.comman.services.models.Online_MyCart_Model;
import com.store.businessboomers.store_app_interface.comman.services.models.SendAdvancedFilterModel;
import com.store.businessboomers.store_app_interface.comman.services.models.SendMultiCartItems;
import com.store.businessboomers.store_app_interface.comman.services.models.UpdateCartQuantity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import standin.server.StoreServer;

/** The store server's rules the cart, sign-in and product list rest on, through ApiInterface. */
@RunWith(RobolectricTestRunner.class)
public class StoreServerRulesTest {
    private ApiInterface api;

    @Before
    public void setUp() throws Exception {
        StoreServer.start();
        api = DataServiceGenerator.createService(ApiInterface.class);
    }

    private static int itemsTotal(Online_MyCart_Model cart) {
        int total = 0;
        for (Online_MyCart_Model.ItemsBean item : cart.getItems()) {
            total += item.getTotal();
        }
        return total;
    }

    @Test
    public void cartTotalsFollowAddUpdateDeleteAndCoupon() throws Exception {
        String cartId = String.valueOf(api.create_cart(RequestBody.create(MultipartBody.FORM, "sara@example.com"),
                RequestBody.create(MultipartBody.FORM, "APP_STORE"), RequestBody.create(MultipartBody.FORM, "en_US")).execute().body().getId());
        List<SendMultiCartItems.OrderItemsBean> lines = new ArrayList<>();
        for (String code : new String[]{"SHIRT-M-BLUE", "CAP-BLUE"}) {
            SendMultiCartItems.OrderItemsBean line = new SendMultiCartItems.OrderItemsBean();
            line.setVariantCode(code);
            line.setQty(2);
            lines.add(line);
        }
        SendMultiCartItems items = new SendMultiCartItems();
        items.setCartId(cartId);
        items.setOrderItems(lines);
        assertEquals(32000, api.SendCartItems("APP_STORE", items, "Bearer t").execute().body().getResponse().getItemsTotal());

        Online_MyCart_Model cart = api.get_Cart_item("APP_STORE", "Bearer t", cartId).execute().body();
        String shirt = String.valueOf(cart.getItems().get(0).getId());
        String cap = String.valueOf(cart.getItems().get(1).getId());
        api.update_cart_item("t", "application/json", cartId, shirt, new UpdateCartQuantity("3")).execute();
        api.delete_cart_item("t", "application/json", cartId, cap).execute();
        assertEquals(36000, itemsTotal(api.get_Cart_item("APP_STORE", "Bearer t", cartId).execute().body()));
        assertEquals(400, api.update_cart_item("t", "application/json", cartId, shirt, new UpdateCartQuantity("21")).execute().code());

        CouponPost coupon = new CouponPost();
        coupon.setPromCode("SAVE10");
        assertEquals(-3600, api.coupon(cartId, "application/json", "Bearer t", coupon, "en_US").execute().body().getDiscount());
        assertEquals(32400, itemsTotal(api.get_Cart_item("APP_STORE", "Bearer t", cartId).execute().body()));
        coupon.setPromCode("NOPE");
        assertEquals(404, api.coupon(cartId, "application/json", "Bearer t", coupon, "en_US").execute().code());
    }

    @Test
    public void customerLoginIsRefusedOnAWrongPassword() throws Exception {
        LoginSend login = new LoginSend();
        login.setUsername("sara@example.com");
        login.setPassword("wrong");
        assertEquals(400, api.login(login).execute().code());
        login.setPassword("secret1");
        assertEquals("Sara", api.login(login).execute().body().getFirstName());
    }

    @Test
    public void productListFiltersAndSorts() throws Exception {
        SendAdvancedFilterModel filter = new SendAdvancedFilterModel();
        filter.setTaxons(Collections.singletonList("clothes"));
        filter.setPage(1);
        filter.setLimit(10);
        filter.setSort("price");
        filter.setOrder("desc");
        filter.setAttributes(Collections.singletonList(new SendAdvancedFilterModel.AttributesBean("wool")));
        FilterModelResponse list = api.getFilterModelResponse("Bearer t", "APP_STORE", filter, "en_US").execute().body();
        List<String> codes = new ArrayList<>();
        for (FilterModelResponse.ProductsBean product : list.getProducts()) {
            codes.add(product.getCode());
        }
        assertEquals(Arrays.asList("POLO", "CAP"), codes);

        filter.setAttributes(null);
        filter.setOptions(Collections.singletonList(new SendAdvancedFilterModel.OptionsBean("size_l")));
        filter.setPrice("0:15000");
        assertEquals("SHIRT", api.getFilterModelResponse("Bearer t", "APP_STORE", filter, "en_US").execute().body().getProducts().get(0).getCode());
    }
}
