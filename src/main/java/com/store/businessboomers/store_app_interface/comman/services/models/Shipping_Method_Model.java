/*
 * Read-only reply listing shipments, where each shipment has its own list of shipping methods.
 * Each method carries a code, name, price, description and estimated time. Getters return the
 * stored lists directly, and an unfilled list stays null, so callers check for null before
 * iterating.
 */
package com.store.businessboomers.store_app_interface.comman.services.models;

import java.util.List;

public class Shipping_Method_Model {

    private List<ShipmentsBean> shipments;

    public List<ShipmentsBean> getShipments() {
        return shipments;
    }

    public static class ShipmentsBean {

        private List<MethodsBean> methods;

        public List<MethodsBean> getMethods() {
            return methods;
        }

        public static class MethodsBean {

            private String code;
            private String name;
            /**
             * An int, so a fractional amount cannot be held here.
             */
            private int price;
            private String description;
            private String estimated_time;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public int getPrice() {
                return price;
            }

            public String getDescription() {
                return description;
            }

            public String getEstimated_time() {
                return estimated_time;
            }
        }
    }
}
