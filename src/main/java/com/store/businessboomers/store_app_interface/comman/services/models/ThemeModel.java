/*
 * Mirrors a theme payload: a status string plus a response that wraps a theme object. The theme
 * holds colours, font sizes and font families for the header, footer, body and three heading
 * levels, plus a css string. Gson SerializedName annotations bind each styled field to a JSON key
 * that starts with two dashes; such keys cannot be Java identifiers, so the field names differ
 * from the wire names. Reads go response, then theme, then field, and any level is null when its
 * key is absent.
 */
package com.store.businessboomers.store_app_interface.comman.services.models;

import com.google.gson.annotations.SerializedName;

/**
 * The top level carries the status string beside the response. Neither has a default value, so
 * both are null when absent.
 */
public class ThemeModel {

    private String status;
    /**
     * Null when the response key is missing, so check it before calling getTheme.
     */
    private ResponseBean response;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ResponseBean getResponse() {
        return response;
    }

    public void setResponse(ResponseBean response) {
        this.response = response;
    }

    /**
     * Wraps the theme object one level down, so reads go through getResponse().getTheme().
     */
    public static class ResponseBean {

        /**
         * Null when the theme key is missing or set to JSON null.
         */
        private ThemeBean theme;

        public ThemeBean getTheme() {
            return theme;
        }

        public void setTheme(ThemeBean theme) {
            this.theme = theme;
        }

        /**
         * Each annotated field takes its value from the JSON key named in its annotation, not from
         * its field name. Renaming a field is harmless, but changing an annotation string breaks
         * the match and leaves that field null.
         */
        public static class ThemeBean {

            /**
             * Colour fields are typed String, so each value is kept as the text received, with no
             * parsing into a colour.
             */
            @SerializedName("--header-bg-color")
            private String headerbgcolor;
            @SerializedName("--header-link-color")
            private String headerlinkcolor;
            /**
             * Size and family fields are typed Object, so Gson picks the Java type from the JSON
             * value. A string stays a String, a number such as 16 arrives as the Double 16.0, and
             * an object becomes a map. Callers must check the type before using the value.
             */
            @SerializedName("--header-link-font-size")
            private Object headerlinkfontsize;
            @SerializedName("--header-link-font-family")
            private Object headerlinkfontfamily;
            @SerializedName("--footer-bg-color")
            private String footerbgcolor;
            @SerializedName("--footer-link-color")
            private String footerlinkcolor;
            @SerializedName("--footer-link-font-size")
            private Object footerlinkfontsize;
            @SerializedName("--footer-link-font-family")
            private Object footerlinkfontfamily;
            @SerializedName("--body-bg-color")
            private String bodybgcolor;
            @SerializedName("--body-link-color")
            private String bodylinkcolor;
            @SerializedName("--body-link-font-size")
            private Object bodylinkfontsize;
            @SerializedName("--body-link-font-family")
            private Object bodylinkfontfamily;
            /**
             * The heading styles repeat the same colour, size and family triple for h1, h2 and h3.
             */
            @SerializedName("--h1-color")
            private String h1color;
            @SerializedName("--h1-font-size")
            private Object h1fontsize;
            @SerializedName("--h1-font-family")
            private Object h1fontfamily;
            @SerializedName("--h2-color")
            private String h2color;
            @SerializedName("--h2-font-size")
            private Object h2fontsize;
            @SerializedName("--h2-font-family")
            private Object h2fontfamily;
            @SerializedName("--h3-color")
            private String h3color;
            @SerializedName("--h3-font-size")
            private Object h3fontsize;
            @SerializedName("--h3-font-family")
            private Object h3fontfamily;
            /**
             * The only field without an annotation, so its JSON key is the field name itself, css.
             */
            private String css;

            /**
             * Returns whatever the css key held, or null when that key was missing.
             */
            public String getCss() {
                return css;
            }

            public void setCss(String css) {
                this.css = css;
            }

            public String getHeaderbgcolor() {
                return headerbgcolor;
            }

            public void setHeaderbgcolor(String headerbgcolor) {
                this.headerbgcolor = headerbgcolor;
            }

            public String getHeaderlinkcolor() {
                return headerlinkcolor;
            }

            public void setHeaderlinkcolor(String headerlinkcolor) {
                this.headerlinkcolor = headerlinkcolor;
            }

            /**
             * Returns the raw Object as deserialized; a caller that expects a number should also
             * handle a Double, a String or null.
             */
            public Object getHeaderlinkfontsize() {
                return headerlinkfontsize;
            }

            public void setHeaderlinkfontsize(Object headerlinkfontsize) {
                this.headerlinkfontsize = headerlinkfontsize;
            }

            public Object getHeaderlinkfontfamily() {
                return headerlinkfontfamily;
            }

            public void setHeaderlinkfontfamily(Object headerlinkfontfamily) {
                this.headerlinkfontfamily = headerlinkfontfamily;
            }

            public String getFooterbgcolor() {
                return footerbgcolor;
            }

            public void setFooterbgcolor(String footerbgcolor) {
                this.footerbgcolor = footerbgcolor;
            }

            public String getFooterlinkcolor() {
                return footerlinkcolor;
            }

            public void setFooterlinkcolor(String footerlinkcolor) {
                this.footerlinkcolor = footerlinkcolor;
            }

            public Object getFooterlinkfontsize() {
                return footerlinkfontsize;
            }

            public void setFooterlinkfontsize(Object footerlinkfontsize) {
                this.footerlinkfontsize = footerlinkfontsize;
            }

            public Object getFooterlinkfontfamily() {
                return footerlinkfontfamily;
            }

            public void setFooterlinkfontfamily(Object footerlinkfontfamily) {
                this.footerlinkfontfamily = footerlinkfontfamily;
            }

            public String getBodybgcolor() {
                return bodybgcolor;
            }

            public void setBodybgcolor(String bodybgcolor) {
                this.bodybgcolor = bodybgcolor;
            }

            public String getBodylinkcolor() {
                return bodylinkcolor;
            }

            public void setBodylinkcolor(String bodylinkcolor) {
                this.bodylinkcolor = bodylinkcolor;
            }

            public Object getBodylinkfontsize() {
                return bodylinkfontsize;
            }

            public void setBodylinkfontsize(Object bodylinkfontsize) {
                this.bodylinkfontsize = bodylinkfontsize;
            }

            public Object getBodylinkfontfamily() {
                return bodylinkfontfamily;
            }

            public void setBodylinkfontfamily(Object bodylinkfontfamily) {
                this.bodylinkfontfamily = bodylinkfontfamily;
            }

            public String getH1color() {
                return h1color;
            }

            public void setH1color(String h1color) {
                this.h1color = h1color;
            }

            /**
             * Typed Object like the other sizes, so this value may be a Double or a String
             * depending on the payload.
             */
            public Object getH1fontsize() {
                return h1fontsize;
            }

            public void setH1fontsize(Object h1fontsize) {
                this.h1fontsize = h1fontsize;
            }

            public Object getH1fontfamily() {
                return h1fontfamily;
            }

            public void setH1fontfamily(Object h1fontfamily) {
                this.h1fontfamily = h1fontfamily;
            }

            public String getH2color() {
                return h2color;
            }

            public void setH2color(String h2color) {
                this.h2color = h2color;
            }

            public Object getH2fontsize() {
                return h2fontsize;
            }

            public void setH2fontsize(Object h2fontsize) {
                this.h2fontsize = h2fontsize;
            }

            public Object getH2fontfamily() {
                return h2fontfamily;
            }

            public void setH2fontfamily(Object h2fontfamily) {
                this.h2fontfamily = h2fontfamily;
            }

            public String getH3color() {
                return h3color;
            }

            public void setH3color(String h3color) {
                this.h3color = h3color;
            }

            public Object getH3fontsize() {
                return h3fontsize;
            }

            public void setH3fontsize(Object h3fontsize) {
                this.h3fontsize = h3fontsize;
            }

            /**
             * Like every accessor in this class, it only reads or writes its field, with no
             * conversion.
             */
            public Object getH3fontfamily() {
                return h3fontfamily;
            }

            public void setH3fontfamily(Object h3fontfamily) {
                this.h3fontfamily = h3fontfamily;
            }
        }

    }


}
