/*
 * Holds a list of store branches, each with an id, name, phone and WhatsApp flag. None of the
 * classes has setters or constructors, so values arrive only by reflective deserialization.
 */
package com.store.businessboomers.store_app_interface.comman.services.models;

import java.util.List;

public class GetContactInfo {

    private List<BranchesBean> branches;

    public List<BranchesBean> getBranches() {
        return branches;
    }

    public static class BranchesBean {

        private int id;
        private String name;
        private String phone;
        /**
         * A plain boolean, so it defaults to false when the response omits it.
         */
        private boolean whatsApp;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public boolean isWhatsApp() {
            return whatsApp;
        }
    }
}
