/*
 * Holds the home slider as a list of entries, each with only a picture string.
 */
package com.store.businessboomers.store_app_interface.comman.services.models;

import java.util.List;

public class HomeSlider {

    private List<SlidersBean> sliders;

    public List<SlidersBean> getSliders() {
        return sliders;
    }

    public static class SlidersBean {

        private String picture;

        public String getPicture() {
            return picture;
        }
    }
}
