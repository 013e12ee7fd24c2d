package com.store.businessboomers.store_app_interface.comman.services.models;

import java.util.List;

/**
 * Models a cart: line items, addons, adjustments, a currency code, a promotion total and a
 * disablePurchase flag. Only ItemsBean.quantity and ItemsBean.total have setters, so a line can be
 * updated locally without a new response. The two setters are independent: with quantity 2,
 * unitPrice 150 and total 300, setQuantity(3) leaves total at 300 until setTotal(450) is also
 * called. Variants reuse the package-level OptionValuesBean for their option values.
 */
public class Online_MyCart_Model {

    private List<ItemsBean> items;
    private List<AddonsBean> addons;
    private List<AdjustmentsBeanX> adjustments;
    private String currencyCode;
    /**
     * An int from the response. Nothing here derives it from the adjustments list.
     */
    private int promotionTotal;
    /**
     * Defaults to false when the response omits it.
     */
    private boolean disablePurchase;

    public List<ItemsBean> getItems() {
        return items;
    }

    public List<AddonsBean> getAddons() {
        return addons;
    }

    public List<AdjustmentsBeanX> getAdjustments() {
        return adjustments;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public int getPromotionTotal() {
        return promotionTotal;
    }

    public boolean isDisablePurchase() {
        return disablePurchase;
    }

    /**
     * Per-locale names for the cart, with only a name field, unlike the listing model's
     * translations, which also carry a description.
     */
    public static class TranslationsBean {

        private NameBean en_US;
        private NameBean ar_EG;

        public NameBean getEn_US() {
            return en_US;
        }

        public NameBean getAr_EG() {
            return ar_EG;
        }

        public static class NameBean {

            private String name;

            public String getName() {
                return name;
            }
        }
    }

    public static class AddonsBean {

        private TranslationsBean translations;
        /**
         * Named in the singular but holds a list, so callers iterate it even when it holds one
         * entry.
         */
        private List<VariantBean> variant;

        public TranslationsBean getTranslations() {
            return translations;
        }

        public List<VariantBean> getVariant() {
            return variant;
        }

        public static class VariantBean {

            private String name;
            private TranslationsBean translations;

            public String getName() {
                return name;
            }

            public TranslationsBean getTranslations() {
                return translations;
            }
        }
    }

    /**
     * One adjustment on the cart, given as a type string and an int amount. Callers sort
     * adjustments by type, because this class keeps no grouping.
     */
    public static class AdjustmentsBeanX {

        private String type;
        private int amount;

        public String getType() {
            return type;
        }

        public int getAmount() {
            return amount;
        }
    }

    public static class ItemsBean {

        private int id;
        private int quantity;
        /**
         * The price of one unit. The total field is read separately and is not computed from this.
         */
        private int unitPrice;
        private int total;
        private List<UnitsBean> units;
        private VariantBean variant;

        public int getId() {
            return id;
        }

        public int getQuantity() {
            return quantity;
        }

        /**
         * Changes only the quantity. The caller must call setTotal as well, or the stored total
         * will no longer match quantity times unitPrice.
         */
        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public int getUnitPrice() {
            return unitPrice;
        }

        public int getTotal() {
            return total;
        }

        /**
         * Overwrites the total directly. Nothing here checks it against quantity or unitPrice.
         */
        public void setTotal(int total) {
            this.total = total;
        }

        public List<UnitsBean> getUnits() {
            return units;
        }

        public VariantBean getVariant() {
            return variant;
        }

        /**
         * Has no fields, so each element keeps no data. Only how many units there are can be read.
         */
        public static class UnitsBean {
        }

        public static class VariantBean {

            private String code;
            private boolean tracked;
            /**
             * Stock is split per sales channel, APP_STORE and WEB, each read through its own
             * getter. A channel missing from the response leaves that StockBean null.
             */
            private ChannelStocksBean channelStocks;
            private TranslationsBean translations;
            private List<OptionValuesBean> optionValues;
            private ProductBean product;

            public String getCode() {
                return code;
            }

            public boolean isTracked() {
                return tracked;
            }

            public ChannelStocksBean getChannelStocks() {
                return channelStocks;
            }

            public TranslationsBean getTranslations() {
                return translations;
            }

            public List<OptionValuesBean> getOptionValues() {
                return optionValues;
            }

            public ProductBean getProduct() {
                return product;
            }

            public static class ChannelStocksBean {

                private StockBean APP_STORE;
                private StockBean WEB;

                public StockBean getAPP_STORE() {
                    return APP_STORE;
                }

                public StockBean getWEB() {
                    return WEB;
                }

                public static class StockBean {

                    /**
                     * Stock is an int here, unlike the String stock in the listing and home
                     * models.
                     */
                    private int stock;

                    public int getStock() {
                        return stock;
                    }
                }
            }

            public static class ProductBean {

                private String code;
                private String main_taxon;
                private TranslationsBean translations;
                /**
                 * Uses the same ImageBean type as the images list, so one path getter serves both
                 * the thumbnail and the gallery.
                 */
                private ImageBean thumbnailImage;
                private List<ImageBean> images;

                public String getCode() {
                    return code;
                }

                public String getMain_taxon() {
                    return main_taxon;
                }

                public TranslationsBean getTranslations() {
                    return translations;
                }

                public ImageBean getThumbnailImage() {
                    return thumbnailImage;
                }

                public List<ImageBean> getImages() {
                    return images;
                }

                public static class ImageBean {

                    private String path;

                    public String getPath() {
                        return path;
                    }
                }
            }
        }
    }
}
