/*
 * List of exchange rates nested under _embedded, where each item gives a source and a target
 * currency code and a ratio. The field keeps its leading underscore so that, under Gson's default
 * naming, it matches an _embedded key.
 */
package com.store.businessboomers.store_app_interface.comman.services.models;

import java.util.List;

public class Exchaneg_Rate_Model {

    private EmbeddedBean _embedded;

    public EmbeddedBean get_embedded() {
        return _embedded;
    }

    public static class EmbeddedBean {

        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {

            /**
             * ratio is a double and reads 0.0 when absent. Dividing by that gives Infinity, or NaN
             * when the dividend is also 0.
             */
            private double ratio;
            private CurrencyBean sourceCurrency;
            private CurrencyBean targetCurrency;

            public double getRatio() {
                return ratio;
            }

            public CurrencyBean getSourceCurrency() {
                return sourceCurrency;
            }

            public CurrencyBean getTargetCurrency() {
                return targetCurrency;
            }

            public static class CurrencyBean {

                private String code;

                public String getCode() {
                    return code;
                }
            }
        }
    }
}
