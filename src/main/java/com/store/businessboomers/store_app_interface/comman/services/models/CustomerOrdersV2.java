/*
 * Order history reply. It holds a list of orders, each with a number, checkout and delivery times,
 * shipping, an integer total and item lines made of a name and an image path. A separate list of
 * tracking states carries a code and a name each. No field here links a tracking state to a
 * particular order.
 */
package com.store.businessboomers.store_app_interface.comman.services.models;

import java.util.List;

public class CustomerOrdersV2 {

    private List<ItemsBean> items;
    private List<TrackingStatesBean> trackingStates;

    public List<ItemsBean> getItems() {
        return items;
    }

    public List<TrackingStatesBean> getTrackingStates() {
        return trackingStates;
    }

    public static class ItemsBean {

        private String number;
        private String checkoutCompletedAt;
        /**
         * checkoutCompletedAt and deliveryTime stay as strings, so any date handling must parse
         * them first.
         */
        private String deliveryTime;
        private String shipping;
        /**
         * total is an int and reads 0 when absent.
         */
        private int total;
        private List<OrderItemsBean> orderItems;

        public String getNumber() {
            return number;
        }

        public String getCheckoutCompletedAt() {
            return checkoutCompletedAt;
        }

        public String getDeliveryTime() {
            return deliveryTime;
        }

        public String getShipping() {
            return shipping;
        }

        public int getTotal() {
            return total;
        }

        public List<OrderItemsBean> getOrderItems() {
            return orderItems;
        }

        public static class OrderItemsBean {

            private String name;
            private ImageBean image;

            public String getName() {
                return name;
            }

            public ImageBean getImage() {
                return image;
            }

            public static class ImageBean {

                private String path;

                public String getPath() {
                    return path;
                }
            }
        }
    }

    public static class TrackingStatesBean {

        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
