/*
 * Holds payment options as two nested lists: each payment entry holds its own list of methods, so
 * listing every method means walking both levels.
 */
package com.store.businessboomers.store_app_interface.comman.services.models;

import java.util.List;

public class PaymentMethodModel {

    private List<PaymentsBean> payments;

    public List<PaymentsBean> getPayments() {
        return payments;
    }

    public static class PaymentsBean {

        private List<MethodsBean> methods;

        public List<MethodsBean> getMethods() {
            return methods;
        }

        public static class MethodsBean {

            private String code;
            private String name;
            /**
             * The method type as a String. This class does not define or check which values it may
             * take.
             */
            private String type;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public String getType() {
                return type;
            }
        }
    }
}
