/*
 * Holds a push notification's image, numeric id, title, text and sound. Every field is final, so
 * all five are fixed when the constructor runs.
 */
package com.store.businessboomers.store_app_interface.comman.helpers.firebase;

/**
 * What a push message carries for its notification.
 */
public class NotificationData {
    private final String image;
    private final int id;
    private final String title;
    private final String text;
    private final String sound;

    public NotificationData(String image, int id, String title, String text, String sound) {
        this.image = image;
        this.id = id;
        this.title = title;
        this.text = text;
        this.sound = sound;
    }
}
