/*
 * Collects sign-up details (names, email, phone, company, company code, gender and a fireBase
 * string) plus a nested user block with an enabled flag and a plain password. The class has only
 * setters, so the values can be read back only through reflection. Any field that is not set stays
 * null.
 */
package com.store.businessboomers.store_app_interface.comman.services.models;

public class Registration {

    private String firstName;
    private String lastName;
    private String email;
    private String phoneNumber;
    private String company;
    private String companyCode;
    private String gender;
    private String fireBase;
    private UserBean user;

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setFireBase(String fireBase) {
        this.fireBase = fireBase;
    }

    /**
     * Keeps the given UserBean reference itself, so later changes to that object also show up
     * here.
     */
    public void setUser(UserBean user) {
        this.user = user;
    }

    public static class UserBean {

        /**
         * Primitive boolean, so an unset flag reads false rather than absent.
         */
        private boolean enabled;
        private String plainPassword;

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public void setPlainPassword(String plainPassword) {
            this.plainPassword = plainPassword;
        }
    }
}
