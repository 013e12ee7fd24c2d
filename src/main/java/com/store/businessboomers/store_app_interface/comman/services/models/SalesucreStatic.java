/*
 * Builds fixed in-memory lists of Salesucre entries, setting a name, hostname, username and
 * password on each through setters. LoadSalesucreegypt returns twenty entries and LoadSalesucreuae
 * returns thirteen, each in the order they are added, so a given position holds the same branch on
 * every call. Neither method reads a field or outside state. Every call constructs new objects and
 * a new list, so a caller that edits or clears its copy leaves later calls unaffected.
 */
package com.store.businessboomers.store_app_interface.comman.services.models;

import java.util.ArrayList;

/**
 * Has no fields, so any instance works and two instances return equal contents.
 */
public class SalesucreStatic {

    /**
     * Returns a new list of twenty entries named Demo Branch EG-2 through EG-21. The entry at
     * index i carries the label number i + 2, so index 0 is EG-2 and index 19 is EG-21.
     */
    public ArrayList<Salesucre> LoadSalesucreegypt() {
        // Starts at default capacity and grows as the twenty adds arrive; the caller owns the
        // returned list.
        ArrayList<Salesucre> arrayList = new ArrayList<>();
        // Each entry gets its own instance because the list stores references. Reusing one object
        // would leave every slot showing the values from the last setter calls.
        Salesucre salesucre = new Salesucre();
        salesucre.setName("Demo Branch EG-2");
        salesucre.setHostname("eg2.shop.example");
        salesucre.setUsername("api@eg2.shop.example");
        // Every entry in both methods gets the same password literal; only the name, hostname and
        // username differ from entry to entry.
        salesucre.setPassword("PASSWORD_PLACEHOLDER");
        // Added after all four setters run. Because the list holds the reference and not a copy,
        // any later setter call on this object would still show through the list.
        arrayList.add(salesucre);

        // Each block repeats the same four setters with the next label. To add a branch, write a
        // new block with its own variable and add call, placed where its list position should be.
        Salesucre salesucre1 = new Salesucre();
        salesucre1.setName("Demo Branch EG-3");
        salesucre1.setHostname("eg3.shop.example");
        salesucre1.setUsername("api@eg3.shop.example");
        salesucre1.setPassword("PASSWORD_PLACEHOLDER");
        arrayList.add(salesucre1);

        // List position follows add order only. Moving a block changes that branch's index and the
        // index of every block after it.
        Salesucre salesucre2 = new Salesucre();
        salesucre2.setName("Demo Branch EG-4");
        salesucre2.setHostname("eg4.shop.example");
        salesucre2.setUsername("api@eg4.shop.example");
        salesucre2.setPassword("PASSWORD_PLACEHOLDER");
        arrayList.add(salesucre2);

        Salesucre salesucre3 = new Salesucre();
        salesucre3.setName("Demo Branch EG-5");
        salesucre3.setHostname("eg5.shop.example");
        salesucre3.setUsername("api@eg5.shop.example");
        salesucre3.setPassword("PASSWORD_PLACEHOLDER");
        arrayList.add(salesucre3);

        Salesucre salesucre4 = new Salesucre();
        salesucre4.setName("Demo Branch EG-6");
        salesucre4.setHostname("eg6.shop.example");
        salesucre4.setUsername("api@eg6.shop.example");
        salesucre4.setPassword("PASSWORD_PLACEHOLDER");
        arrayList.add(salesucre4);

        Salesucre salesucre5 = new Salesucre();
        salesucre5.setName("Demo Branch EG-7");
        salesucre5.setHostname("eg7.shop.example");
        salesucre5.setUsername("api@eg7.shop.example");
        salesucre5.setPassword("PASSWORD_PLACEHOLDER");
        arrayList.add(salesucre5);

        Salesucre salesucre6 = new Salesucre();
        salesucre6.setName("Demo Branch EG-8");
        salesucre6.setHostname("eg8.shop.example");
        salesucre6.setUsername("api@eg8.shop.example");
        salesucre6.setPassword("PASSWORD_PLACEHOLDER");
        arrayList.add(salesucre6);

        Salesucre salesucre7 = new Salesucre();
        salesucre7.setName("Demo Branch EG-9");
        salesucre7.setHostname("eg9.shop.example");
        salesucre7.setUsername("api@eg9.shop.example");
        salesucre7.setPassword("PASSWORD_PLACEHOLDER");
        arrayList.add(salesucre7);

        // The labels move from one digit to two here; the hostname keeps the plain number, so
        // EG-10 maps to eg10.
        Salesucre salesucre8 = new Salesucre();
        salesucre8.setName("Demo Branch EG-10");
        salesucre8.setHostname("eg10.shop.example");
        salesucre8.setUsername("api@eg10.shop.example");
        salesucre8.setPassword("PASSWORD_PLACEHOLDER");
        arrayList.add(salesucre8);

        Salesucre salesucre9 = new Salesucre();
        salesucre9.setName("Demo Branch EG-11");
        salesucre9.setHostname("eg11.shop.example");
        salesucre9.setUsername("api@eg11.shop.example");
        salesucre9.setPassword("PASSWORD_PLACEHOLDER");
        arrayList.add(salesucre9);

        Salesucre salesucre10 = new Salesucre();
        salesucre10.setName("Demo Branch EG-12");
        salesucre10.setHostname("eg12.shop.example");
        salesucre10.setUsername("api@eg12.shop.example");
        salesucre10.setPassword("PASSWORD_PLACEHOLDER");
        arrayList.add(salesucre10);

        // Variable suffixes run two behind the label numbers, so salesucre11 holds EG-13.
        Salesucre salesucre11= new Salesucre();
        salesucre11.setName("Demo Branch EG-13");
        salesucre11.setHostname("eg13.shop.example");
        salesucre11.setUsername("api@eg13.shop.example");
        salesucre11.setPassword("PASSWORD_PLACEHOLDER");
        arrayList.add(salesucre11);

        Salesucre salesucre12 = new Salesucre();
        salesucre12.setName("Demo Branch EG-14");
        salesucre12.setHostname("eg14.shop.example");
        salesucre12.setUsername("api@eg14.shop.example");
        salesucre12.setPassword("PASSWORD_PLACEHOLDER");
        arrayList.add(salesucre12);

        Salesucre salesucre13 = new Salesucre();
        salesucre13.setName("Demo Branch EG-15");
        salesucre13.setHostname("eg15.shop.example");
        salesucre13.setUsername("api@eg15.shop.example");
        salesucre13.setPassword("PASSWORD_PLACEHOLDER");
        arrayList.add(salesucre13);

        Salesucre salesucre14 = new Salesucre();
        salesucre14.setName("Demo Branch EG-16");
        salesucre14.setHostname("eg16.shop.example");
        salesucre14.setUsername("api@eg16.shop.example");
        salesucre14.setPassword("PASSWORD_PLACEHOLDER");
        arrayList.add(salesucre14);

        Salesucre salesucre15 = new Salesucre();
        salesucre15.setName("Demo Branch EG-17");
        salesucre15.setHostname("eg17.shop.example");
        salesucre15.setUsername("api@eg17.shop.example");
        salesucre15.setPassword("PASSWORD_PLACEHOLDER");
        arrayList.add(salesucre15);

        Salesucre salesucre16 = new Salesucre();
        salesucre16.setName("Demo Branch EG-18");
        salesucre16.setHostname("eg18.shop.example");
        salesucre16.setUsername("api@eg18.shop.example");
        salesucre16.setPassword("PASSWORD_PLACEHOLDER");
        arrayList.add(salesucre16);

        Salesucre salesucre17 = new Salesucre();
        salesucre17.setName("Demo Branch EG-19");
        salesucre17.setHostname("eg19.shop.example");
        salesucre17.setUsername("api@eg19.shop.example");
        salesucre17.setPassword("PASSWORD_PLACEHOLDER");
        arrayList.add(salesucre17);

        Salesucre salesucre18 = new Salesucre();
        salesucre18.setName("Demo Branch EG-20");
        salesucre18.setHostname("eg20.shop.example");
        salesucre18.setUsername("api@eg20.shop.example");
        salesucre18.setPassword("PASSWORD_PLACEHOLDER");
        arrayList.add(salesucre18);

        // Last entry of this list; the list holds twenty elements after its add.
        Salesucre salesucre19 = new Salesucre();
        salesucre19.setName("Demo Branch EG-21");
        salesucre19.setHostname("eg21.shop.example");
        salesucre19.setUsername("api@eg-21.shop.example");
        salesucre19.setPassword("PASSWORD_PLACEHOLDER");
        arrayList.add(salesucre19);


        // Nothing is cached, so the same twenty-entry list is rebuilt from scratch on every call.
        return arrayList;
    }

    /**
     * Returns a new list of thirteen entries named Demo Branch AE-1 through AE-13. Here index i
     * carries the label number i + 1, so index 0 is AE-1 and index 12 is AE-13, one step off from
     * the numbering in the other method.
     */
    public ArrayList<Salesucre> LoadSalesucreuae() {
        ArrayList<Salesucre> arrayList = new ArrayList<>();
        // Uses a fresh instance per entry, for the same shared-reference reason as in the other
        // method.
        Salesucre salesucre = new Salesucre();

        // The hostname's number matches the label's, so AE-1 maps to ae1 and AE-13 maps to ae13.
        salesucre.setName("Demo Branch AE-1");
        salesucre.setHostname("ae1.shop.example");
        salesucre.setUsername("api@ae1.shop.example");
        salesucre.setPassword("PASSWORD_PLACEHOLDER");
        arrayList.add(salesucre);

        Salesucre salesucre1 = new Salesucre();
        salesucre1.setName("Demo Branch AE-2");
        salesucre1.setHostname("ae2.shop.example");
        salesucre1.setUsername("api@ae2.shop.example");
        salesucre1.setPassword("PASSWORD_PLACEHOLDER");
        arrayList.add(salesucre1);

        Salesucre salesucre2 = new Salesucre();
        salesucre2.setName("Demo Branch AE-3");
        salesucre2.setHostname("ae3.shop.example");
        salesucre2.setUsername("api@ae3.shop.example");
        salesucre2.setPassword("PASSWORD_PLACEHOLDER");
        arrayList.add(salesucre2);

        Salesucre salesucre3 = new Salesucre();
        salesucre3.setName("Demo Branch AE-4");
        salesucre3.setHostname("ae4.shop.example");
        salesucre3.setUsername("api@ae4.shop.example");
        salesucre3.setPassword("PASSWORD_PLACEHOLDER");
        arrayList.add(salesucre3);

        Salesucre salesucre4 = new Salesucre();
        salesucre4.setName("Demo Branch AE-5");
        salesucre4.setHostname("ae5.shop.example");
        salesucre4.setUsername("api@ae5.shop.example");
        salesucre4.setPassword("PASSWORD_PLACEHOLDER");
        arrayList.add(salesucre4);

        Salesucre salesucre5 = new Salesucre();
        salesucre5.setName("Demo Branch AE-6");
        salesucre5.setHostname("ae6.shop.example");
        salesucre5.setUsername("api@ae6.shop.example");
        salesucre5.setPassword("PASSWORD_PLACEHOLDER");
        arrayList.add(salesucre5);

        Salesucre salesucre6 = new Salesucre();
        salesucre6.setName("Demo Branch AE-7");
        salesucre6.setHostname("ae7.shop.example");
        salesucre6.setUsername("api@ae7.shop.example");
        salesucre6.setPassword("PASSWORD_PLACEHOLDER");
        arrayList.add(salesucre6);

        Salesucre salesucre7 = new Salesucre();
        salesucre7.setName("Demo Branch AE-8");
        salesucre7.setHostname("ae8.shop.example");
        salesucre7.setUsername("api@ae8.shop.example");
        salesucre7.setPassword("PASSWORD_PLACEHOLDER");
        arrayList.add(salesucre7);

        Salesucre salesucre8 = new Salesucre();
        salesucre8.setName("Demo Branch AE-9");
        salesucre8.setHostname("ae9.shop.example");
        salesucre8.setUsername("api@ae9.shop.example");
        salesucre8.setPassword("PASSWORD_PLACEHOLDER");
        arrayList.add(salesucre8);

        // Variable suffixes stay one below the label numbers, so salesucre9 holds AE-10.
        Salesucre salesucre9 = new Salesucre();
        salesucre9.setName("Demo Branch AE-10");
        salesucre9.setHostname("ae10.shop.example");
        salesucre9.setUsername("api@ae10.shop.example");
        salesucre9.setPassword("PASSWORD_PLACEHOLDER");
        arrayList.add(salesucre9);

        Salesucre salesucre10 = new Salesucre();
        salesucre10.setName("Demo Branch AE-11");
        salesucre10.setHostname("ae11.shop.example");
        salesucre10.setUsername("api@ae11.shop.example");
        salesucre10.setPassword("PASSWORD_PLACEHOLDER");
        arrayList.add(salesucre10);

        Salesucre salesucre11 = new Salesucre();
        salesucre11.setName("Demo Branch AE-12");
        salesucre11.setHostname("ae12.shop.example");
        salesucre11.setUsername("api@ae12.shop.example");
        salesucre11.setPassword("PASSWORD_PLACEHOLDER");
        arrayList.add(salesucre11);

        // Final entry; after its add the list holds thirteen elements.
        Salesucre salesucre12 = new Salesucre();
        salesucre12.setName("Demo Branch AE-13");
        salesucre12.setHostname("ae13.shop.example");
        salesucre12.setUsername("api@ae13.shop.example");
        salesucre12.setPassword("PASSWORD_PLACEHOLDER");
        arrayList.add(salesucre12);

        // Returns a fresh list on each call, so no caller sees another caller's changes.
        return arrayList;
    }
}
