package com.store.businessboomers.store_app_interface.comman.helpers.fort;

/**
 * One LannoTix payment request; amount is in minor units as text.
 */
public class PayFortData {
    /**
     * PayFortPayment puts each field into the request map under its snake_case key, such as
     * customer_email.
     */
    public String amount;
    public String command;
    public String currency;
    public String customerEmail;
    public String language;
    public String merchantReference;
}
