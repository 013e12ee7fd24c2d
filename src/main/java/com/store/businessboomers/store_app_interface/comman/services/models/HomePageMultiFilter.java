/*
 * Groups home-page products into three lists: featured, bestseller and new. The three element
 * classes extend ProductBean and add nothing, so every list holds the same fields and one adapter
 * can handle all three. Gson maps the JSON key "new" onto newX, both at list level and on each
 * product. This product shape differs from the listing model: it has a single translation rather
 * than per-locale texts, a single prices object per variant rather than a list, and camelCase
 * originalPrice.
 */
package com.store.businessboomers.store_app_interface.comman.services.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomePageMultiFilter {

    private ItemsBean items;

    public ItemsBean getItems() {
        return items;
    }

    public static class ItemsBean {

        private List<FeaturedBean> featured;
        private List<BestsellerBean> bestseller;
        /**
         * "new" is a Java keyword, so the list is stored as newX. Without this annotation the list
         * would stay null.
         */
        @SerializedName("new")
        private List<NewBean> newX;

        public List<FeaturedBean> getFeatured() {
            return featured;
        }

        public List<BestsellerBean> getBestseller() {
            return bestseller;
        }

        public List<NewBean> getNewX() {
            return newX;
        }

        /**
         * The common product shape behind all three list types. Its fields are read-only and
         * filled by Gson.
         */
        public static class ProductBean {

            private String code;
            private int addonsCheck;
            /**
             * Held as a float, so fractional ratings such as 4.5 keep their decimals.
             */
            private float averageRating;
            /**
             * Maps the per-product "new" flag onto newX for the same keyword reason as the list
             * above.
             */
            @SerializedName("new")
            private boolean newX;
            private boolean featured;
            private boolean bestseller;
            /**
             * One translation object rather than a per-locale map, so it carries only the name and
             * short description sent in this response.
             */
            private TranslationBean translation;
            private List<ImagesBean> images;
            private List<VariantsBean> variants;

            public String getCode() {
                return code;
            }

            public int getAddonsCheck() {
                return addonsCheck;
            }

            public float getAverageRating() {
                return averageRating;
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

            public TranslationBean getTranslation() {
                return translation;
            }

            public List<ImagesBean> getImages() {
                return images;
            }

            public List<VariantsBean> getVariants() {
                return variants;
            }

            public static class TranslationBean {

                private String name;
                private String shortDescription;

                public String getName() {
                    return name;
                }

                public String getShortDescription() {
                    return shortDescription;
                }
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
                 * Stock is a String here, as in the listing model, so it needs parsing before any
                 * numeric check.
                 */
                private String stock;
                private boolean tracked;
                /**
                 * A single prices object per variant, unlike the listing model's list of prices,
                 * so there is no indexing step here.
                 */
                private PricesBean prices;

                public String getCode() {
                    return code;
                }

                public String getStock() {
                    return stock;
                }

                public boolean isTracked() {
                    return tracked;
                }

                public PricesBean getPrices() {
                    return prices;
                }

                public static class PricesBean {

                    private int price;
                    private int originalPrice;

                    public int getPrice() {
                        return price;
                    }

                    public int getOriginalPrice() {
                        return originalPrice;
                    }
                }
            }
        }

        /**
         * Adds no members. It exists so each JSON list gets its own declared element type while
         * sharing ProductBean's fields.
         */
        public static class BestsellerBean extends ProductBean {
        }

        public static class FeaturedBean extends ProductBean {
        }

        public static class NewBean extends ProductBean {
        }
    }
}
