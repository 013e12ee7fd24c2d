/*
 * Request body for putting several items into a cart in one call. It carries the user email,
 * locale code, cart id, an int saved value and a list of order items. Each item holds a variant
 * code, a quantity and a list of ids.
 */
package com.store.businessboomers.store_app_interface.comman.services.models;

import java.util.ArrayList;
import java.util.List;

public class SendMultiCartItems {

    private String userEmail;
    private String localeCode;
    private String cartId;
    /**
     * Primitive int, so it is 0 when never set.
     */
    private int saved;
    private List<OrderItemsBean> orderItems;

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public void setLocaleCode(String localeCode) {
        this.localeCode = localeCode;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public void setSaved(int saved) {
        this.saved = saved;
    }

    public void setOrderItems(List<OrderItemsBean> orderItems) {
        this.orderItems = orderItems;
    }

    public static class OrderItemsBean {

        private String variantCode;
        private int qty;
        /**
         * Typed as ArrayList rather than List, so callers must pass an ArrayList or a subclass of
         * it.
         */
        private ArrayList<String> ids;

        public void setVariantCode(String variantCode) {
            this.variantCode = variantCode;
        }

        public void setQty(int qty) {
            this.qty = qty;
        }

        public void setIds(ArrayList<String> ids) {
            this.ids = ids;
        }
    }
}
