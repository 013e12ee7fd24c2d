/*
 * Search request of page, limit and search text. All three are Strings, fixed by the constructor
 * and not validated.
 */
package com.store.businessboomers.store_app_interface.comman.services.models;

public class UpdateRecord_Search {

    private String page;
    private String limit;
    private String search_text;

    public UpdateRecord_Search(String page, String limit, String search_text) {
        this.page = page;
        this.limit = limit;
        this.search_text = search_text;
    }
}
