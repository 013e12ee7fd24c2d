/*
 * Models a product-listing response with three parts: a filter section (price range, option groups
 * and attribute groups), a list of products, and a product count. Gson fills the private fields by
 * name, so each field name, including those with underscores and the @SerializedName-mapped newX,
 * must match its JSON key. Option groups reuse the package-level OptionValuesBean. Attribute
 * values and option values each have a settable selected flag, so UI code can mark filter choices
 * on the same objects the server returned. The nested TranslationsBean is shared by options,
 * attributes, attribute values and products.
 */
package com.store.businessboomers.store_app_interface.comman.services.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FilterModelResponse {

    private FilterBean filter;
    private List<ProductsBean> products;
    /**
     * Read as its own value from the response rather than computed from products, so it can differ
     * from getProducts().size().
     */
    private int products_count;

    public FilterBean getFilter() {
        return filter;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    public int getProducts_count() {
        return products_count;
    }

    /**
     * Holds per-locale texts with exactly two locale slots, en_US and ar_EG, named to match the
     * JSON keys. A locale absent from the JSON leaves its NameBean null, so callers must check for
     * null before calling getName or getDescription.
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
            private String description;

            public String getName() {
                return name;
            }

            public String getDescription() {
                return description;
            }
        }
    }

    /**
     * Filter choices offered alongside the listing. Options and attributes are separate lists with
     * different value types, so code that walks both needs a separate path for each.
     */
    public static class FilterBean {

        private PriceRangeBean price_range;
        private List<OptionsBean> options;
        private List<AttributeBean> attribute;

        public PriceRangeBean getPrice_range() {
            return price_range;
        }

        public List<OptionsBean> getOptions() {
            return options;
        }

        public List<AttributeBean> getAttribute() {
            return attribute;
        }

        /**
         * Price bounds for the range filter, held as ints.
         */
        public static class PriceRangeBean {

            private int min;
            private int max;

            public int getMin() {
                return min;
            }

            public int getMax() {
                return max;
            }
        }

        /**
         * An option group. Its values are the package-level OptionValuesBean, which has setters
         * and a nested value object, unlike the attribute values below.
         */
        public static class OptionsBean {

            private String code;
            private String name;
            private TranslationsBean translations;
            private List<OptionValuesBean> option_values;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public TranslationsBean getTranslations() {
                return translations;
            }

            public List<OptionValuesBean> getOption_values() {
                return option_values;
            }
        }

        /**
         * An attribute group. Its values use the nested ValuesBean, whose only setter is for
         * selected.
         */
        public static class AttributeBean {

            private String code;
            private String name;
            private TranslationsBean translations;
            private List<ValuesBean> values;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public TranslationsBean getTranslations() {
                return translations;
            }

            public List<ValuesBean> getValues() {
                return values;
            }

            public static class ValuesBean {

                private String code;
                private String name;
                /**
                 * A count the server sends for this value. Nothing here computes it from the
                 * products list.
                 */
                private int count;
                private TranslationsBean translations;
                /**
                 * Defaults to false when the JSON omits it. It is the only settable field in
                 * ValuesBean, so the client can toggle it in place and read it back with
                 * isSelected.
                 */
                private boolean selected;

                public String getCode() {
                    return code;
                }

                public String getName() {
                    return name;
                }

                public int getCount() {
                    return count;
                }

                public TranslationsBean getTranslations() {
                    return translations;
                }

                public boolean isSelected() {
                    return selected;
                }

                public void setSelected(boolean selected) {
                    this.selected = selected;
                }
            }
        }
    }

    public static class ProductsBean {

        private String code;
        private String name;
        private String main_taxon;
        private int addonsCheck;
        /**
         * The JSON key "new" is a Java keyword and cannot be a field name, so the annotation maps
         * it onto newX. Renaming the field is safe, but dropping the annotation would leave newX
         * false for every product.
         */
        @SerializedName("new")
        private boolean newX;
        private boolean featured;
        private boolean bestseller;
        private boolean discounted;
        /**
         * Same per-locale shape as the filter translations, so a product name comes from
         * getTranslations().getEn_US() or getAr_EG() after a null check.
         */
        private TranslationsBean translations;
        private List<ImagesBean> images;
        private List<VariantsBean> variants;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getMain_taxon() {
            return main_taxon;
        }

        public int getAddonsCheck() {
            return addonsCheck;
        }

        public boolean isNewX() {
            return newX;
        }

        public boolean isFeatured() {
            return featured;
        }

        public boolean isBestseller() {
            return bestseller;
        }

        public boolean isDiscounted() {
            return discounted;
        }

        public TranslationsBean getTranslations() {
            return translations;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        public List<VariantsBean> getVariants() {
            return variants;
        }

        public static class ImagesBean {

            private String path;

            public String getPath() {
                return path;
            }
        }

        public static class VariantsBean {

            private String code;
            /**
             * Stock is a String in this listing model, not a number, so arithmetic on it needs
             * parsing first.
             */
            private String stock;
            private boolean tracked;
            /**
             * Each variant carries a list of price entries rather than a single price object.
             */
            private List<PricesBean> prices;

            public String getCode() {
                return code;
            }

            public String getStock() {
                return stock;
            }

            public boolean isTracked() {
                return tracked;
            }

            public List<PricesBean> getPrices() {
                return prices;
            }

            public static class PricesBean {

                private int price;
                /**
                 * Sits beside price so both values are kept. Nothing in this class compares them
                 * or sets the discounted flag from them.
                 */
                private int original_price;

                public int getPrice() {
                    return price;
                }

                public int getOriginal_price() {
                    return original_price;
                }
            }
        }
    }
}
