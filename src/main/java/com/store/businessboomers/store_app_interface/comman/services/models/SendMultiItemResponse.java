/*
 * Holds a status string and a nested response with cart figures: an item count, a cart id, an
 * items total and a currency string.
 */
package com.store.businessboomers.store_app_interface.comman.services.models;

public class SendMultiItemResponse {

    private String status;
    private ResponseBean response;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ResponseBean getResponse() {
        return response;
    }

    public void setResponse(ResponseBean response) {
        this.response = response;
    }

    /**
     * Static nested, so it can be built on its own without a SendMultiItemResponse instance.
     */
    public static class ResponseBean {

        /**
         * All three numbers are ints, so an unset value reads as 0, which looks the same as a real
         * zero. A total with a fractional part cannot be held here.
         */
        private int countCartItems;
        private int cartId;
        private int itemsTotal;
        private String channelCurrency;

        public int getCountCartItems() {
            return countCartItems;
        }

        public void setCountCartItems(int countCartItems) {
            this.countCartItems = countCartItems;
        }

        public int getCartId() {
            return cartId;
        }

        public void setCartId(int cartId) {
            this.cartId = cartId;
        }

        public int getItemsTotal() {
            return itemsTotal;
        }

        public void setItemsTotal(int itemsTotal) {
            this.itemsTotal = itemsTotal;
        }

        public String getChannelCurrency() {
            return channelCurrency;
        }

        public void setChannelCurrency(String channelCurrency) {
            this.channelCurrency = channelCurrency;
        }
    }
}
