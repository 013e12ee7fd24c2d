/*
 * Mutable holder for a name, hostname, username and password with paired getters and setters. It
 * does no checking, so null or empty values pass straight through, and each getter returns exactly
 * what was last set.
 */
package com.store.businessboomers.store_app_interface.comman.services.models;

public class Salesucre {

    private String name;
    private String hostname;
    private String username;
    private String password;

    public void setName(String name) {
        this.name = name;
    }

    public void setHostname(String hostname) {
        this.hostname = hostname;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getName() {
        return name;
    }

    public String getHostname() {
        return hostname;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}
