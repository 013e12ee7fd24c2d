/*
 * Validation error reply reduced to one path: errors, then shippingAddress, then a phoneNumber
 * string. Any level may be null, so readers must check each getter in turn.
 */
package com.store.businessboomers.store_app_interface.comman.services.models;

public class ErrorPhone {

    private ErrorsBean errors;

    public ErrorsBean getErrors() {
        return errors;
    }

    public static class ErrorsBean {

        private ShippingAddressBean shippingAddress;

        public ShippingAddressBean getShippingAddress() {
            return shippingAddress;
        }

        public static class ShippingAddressBean {

            private String phoneNumber;

            public String getPhoneNumber() {
                return phoneNumber;
            }
        }
    }
}
