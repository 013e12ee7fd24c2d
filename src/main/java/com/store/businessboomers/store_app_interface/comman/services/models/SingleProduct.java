/*
 * Read-only tree describing one product: code, name, description, rating, and new, featured,
 * bestseller and combination flags. It also holds a combination price, a main taxon, English and
 * Arabic translations, images, and variants with their own prices, option values and images.
 * Further branches cover options, attributes with values, add-ons with selectable variants,
 * associated products and product taxons. Several nested classes are reused across branches:
 * TranslationsBean serves the product, add-ons, add-on variants, attributes, attribute values and
 * options, while ImagesBeanX and VariantsBeanX serve both the product and its associated products.
 * The only setter is on the add-on variant's selected flag.
 */
package com.store.businessboomers.store_app_interface.comman.services.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SingleProduct {

    private String code;
    private String name;
    private String description;
    /**
     * A float, so the rating keeps only about seven significant digits.
     */
    private float rating;
    /**
     * Gson maps the JSON key new onto newX, because new cannot be a Java field name.
     */
    @SerializedName("new")
    private boolean newX;
    private boolean featured;
    private boolean bestseller;
    /**
     * The getter is named isIsCombination, so bean introspection reports a property called
     * isCombination.
     */
    private boolean isCombination;
    private MainTaxonBean mainTaxon;
    /**
     * Only the price is read from this object. The field stays null when not filled, and
     * getCombinationPrice().getPrice() then throws NullPointerException.
     */
    private CombinationPriceBean combinationPrice;
    private TranslationsBean translations;
    private List<ImagesBeanX> images;
    private List<VariantsBeanX> variants;
    private List<OptionsBean> options;
    private List<AttributesBean> attributes;
    private List<AddonsBean> addons;
    private List<AssociationsBean> associations;
    private List<ProductTaxonsBean> productTaxons;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public float getRating() {
        return rating;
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

    public boolean isIsCombination() {
        return isCombination;
    }

    public MainTaxonBean getMainTaxon() {
        return mainTaxon;
    }

    public CombinationPriceBean getCombinationPrice() {
        return combinationPrice;
    }

    public TranslationsBean getTranslations() {
        return translations;
    }

    public List<ImagesBeanX> getImages() {
        return images;
    }

    public List<VariantsBeanX> getVariants() {
        return variants;
    }

    public List<OptionsBean> getOptions() {
        return options;
    }

    public List<AttributesBean> getAttributes() {
        return attributes;
    }

    public List<AddonsBean> getAddons() {
        return addons;
    }

    public List<AssociationsBean> getAssociations() {
        return associations;
    }

    public List<ProductTaxonsBean> getProductTaxons() {
        return productTaxons;
    }

    /**
     * Only en_US and ar_EG have fields. Translations for any other locale have nowhere to be
     * stored in this object.
     */
    public static class TranslationsBean {

        /**
         * The field names must match the locale keys, so renaming them stops Gson from mapping
         * them by name.
         */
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

    public static class MainTaxonBean {

        private String code;

        public String getCode() {
            return code;
        }
    }

    public static class CombinationPriceBean {

        /**
         * An int, so a fractional combination price cannot be held.
         */
        private int price;

        public int getPrice() {
            return price;
        }
    }

    /**
     * Has the same single code field as MainTaxonBean but is a separate class. productTaxons is a
     * list of these, while mainTaxon is a single object.
     */
    public static class ProductTaxonsBean {

        private String code;

        public String getCode() {
            return code;
        }
    }

    /**
     * Holds a price and an original price side by side, both ints that read 0 when not filled.
     */
    public static class PricesBean {

        private int price;
        private int original_price;

        public int getPrice() {
            return price;
        }

        public int getOriginal_price() {
            return original_price;
        }
    }

    public static class AddonsBean {

        private boolean optional;
        private boolean multiple_select;
        private TranslationsBean translations;
        /**
         * Despite the singular name, this is a list of VariantBean entries, and it is null when
         * not filled.
         */
        private List<VariantBean> variant;

        public boolean isOptional() {
            return optional;
        }

        public boolean isMultiple_select() {
            return multiple_select;
        }

        public TranslationsBean getTranslations() {
            return translations;
        }

        public List<VariantBean> getVariant() {
            return variant;
        }

        /**
         * The only class here with a setter. A caller can flip selected after the object is
         * filled, and it starts as false.
         */
        public static class VariantBean {

            private int ID;
            private int price;
            private TranslationsBean translations;
            private boolean selected;

            public int getID() {
                return ID;
            }

            public int getPrice() {
                return price;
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

    public static class AssociationsBean {

        private List<AssociatedProductsBean> associated_products;

        public List<AssociatedProductsBean> getAssociated_products() {
            return associated_products;
        }

        public static class AssociatedProductsBean {

            private String code;
            private String name;
            /**
             * Uses the same new-to-newX mapping as the top-level product field.
             */
            @SerializedName("new")
            private boolean newX;
            private boolean featured;
            private boolean bestseller;
            private boolean discounted;
            private TranslationsBean translations;
            /**
             * Reuses the product-level image and variant classes, so code that reads them works
             * the same for associated products.
             */
            private List<ImagesBeanX> images;
            private List<VariantsBeanX> variants;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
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

            public List<ImagesBeanX> getImages() {
                return images;
            }

            public List<VariantsBeanX> getVariants() {
                return variants;
            }
        }
    }

    /**
     * Each attribute has a name, translations and a list of values, and every value has its own
     * name and translations.
     */
    public static class AttributesBean {

        private String name;
        private TranslationsBean translations;
        private List<ValuesBean> values;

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

    public static class ImagesBeanX {

        private String path;

        public String getPath() {
            return path;
        }
    }

    /**
     * option_values shares the OptionValuesBean type with VariantsBeanX.optionValues.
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

    public static class VariantsBeanX {

        private String code;
        /**
         * Stock is a String rather than a number, so callers convert it before comparing
         * quantities, and it is null when not filled.
         */
        private String stock;
        private boolean tracked;
        /**
         * getPrices returns this list itself, and it is null when not filled.
         */
        private List<PricesBean> prices;
        private List<OptionValuesBean> optionValues;
        private List<ImagesBeanXX> images;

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

        public List<OptionValuesBean> getOptionValues() {
            return optionValues;
        }

        public List<ImagesBeanXX> getImages() {
            return images;
        }

        /**
         * Has the same single path field as ImagesBeanX but is a separate type. Variant images and
         * product images therefore cannot share one list without copying.
         */
        public static class ImagesBeanXX {

            private String path;

            public String getPath() {
                return path;
            }
        }
    }
}
