/*
 * Asks a remote validation endpoint what kind of card a typed card number belongs to, off the UI
 * thread, and then refreshes the card entry views with the answer. onPreExecute creates the AES
 * cipher manager on the UI thread. doInBackground reads the server's RSA public key from the
 * connection, encrypts a JSON request holding the card number with a freshly generated AES key,
 * and exchanges it. onPostExecute decrypts the reply with that same key. The secretKeySpec and
 * requestFailed fields carry state from the background step to the post step, so one instance must
 * run these steps in order, and failures come back as a locally built, unencrypted JSON error
 * instead of an exception.
 */
package com.lannotix.fort.android.sdk.request;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.lannotix.fort.android.sdk.R;
import com.lannotix.fort.android.sdk.activities.services.CommonServiceUtil;
import com.lannotix.fort.android.sdk.activities.services.CreditPaymentService;
import com.lannotix.fort.android.sdk.base.FortSdkCache;
import com.lannotix.sdk.android.dependancies.connection.ConnectionAdapter;
import com.lannotix.sdk.android.dependancies.exceptions.FortException;
import com.lannotix.sdk.android.dependancies.models.SdkRequest;
import com.lannotix.sdk.android.dependancies.models.SdkResponse;
import com.lannotix.sdk.android.dependancies.security.DataSecurityService;
import com.lannotix.sdk.android.dependancies.security.aes.AESCipherManager;
import com.shamanland.fonticon.FontIconView;

import java.security.interfaces.RSAPublicKey;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.HttpsURLConnection;

/**
 * Arguments passed to execute are never read, since all input comes from the constructor; the
 * String result is the server reply, a local error JSON, or null.
 */
public class CardBinValidatorAsyncRequest extends AsyncTask<String, Void, String> {
    private FontIconView           cardTypeIndicator;
    private String                 cardNumber;
    private AESCipherManager       aesCipherManager;
    private Gson                   gson;
    private Activity               context;
    /**
     * Generated in doInBackground and reused in onPostExecute to decrypt the reply, so it stays
     * null if the request never reaches key generation.
     */
    private SecretKeySpec          secretKeySpec                = null;
    private EditText               cvvET;
    private EditText               cardNumberET;
    private CreditPaymentService   creditCardPaymentService;
    private Map<String, Object>    merchantRequestMap;
    private boolean                hasSpecificPaymentOption;
    private TextView               cardNumberErrorTV;
    private TextInputLayout        cardNumberIL;
    private String  environment                  = null;
    /**
     * Set only in the catch block of doInBackground, telling onPostExecute that the result is
     * plain JSON that must not be decrypted.
     */
    private boolean requestFailed                = false;

    public CardBinValidatorAsyncRequest(FontIconView cardTypeIndicator,
                                        String cardNumber,
                                        String environment,
                                        Activity context,
                                        EditText cardNumberET,
                                        EditText cvvET,
                                        boolean hasSpecificPaymentOption,
                                        TextView cardNumberErrorTV,
                                        TextInputLayout cardNumberIL,
                                        Map<String, Object> merchantRequestMap) {
        this.cardTypeIndicator = cardTypeIndicator;
        this.cardNumber = cardNumber;
        this.cvvET = cvvET;
        this.cardNumberET = cardNumberET;
        this.cardNumberErrorTV = cardNumberErrorTV;
        this.cardNumberIL = cardNumberIL;
        this.cardNumber = cardNumber;
        this.environment = environment;
        this.context = context;
        this.hasSpecificPaymentOption = hasSpecificPaymentOption;
        this.gson = new Gson();
        this.creditCardPaymentService = new CreditPaymentService();
        this.merchantRequestMap = merchantRequestMap;
    }

    @Override protected void onPreExecute() {
        super.onPreExecute();
        // Created before the background step because both the key generation there and the
        // decryption in onPostExecute use this same instance.
        aesCipherManager = new AESCipherManager();
    }

    @Override protected String doInBackground(String... strings) {
        try {

            // A task cancelled before it starts returns null, which onPostExecute ignores.
            if (isCancelled()) return null;

            if (environment != null) {
                ConnectionAdapter connection = new ConnectionAdapter();
                HttpsURLConnection httpsURLConnection = connection.setupConnection(environment, "/FortAPI/sdk/validate");
                httpsURLConnection.connect();
                // Without a public key the method returns null, so onPostExecute updates no views.
                RSAPublicKey publicKey = DataSecurityService.getPublicKey(httpsURLConnection);
                if (publicKey != null) {
                    SdkRequest sdkRequest = new SdkRequest();
                    Map<String, Object> map = new HashMap<>();
                    map.put("card_number", cardNumber);
                    sdkRequest.setRequestMap(map);
                    // A new key for each request, kept in the field because the encrypted reply is
                    // decrypted with it later.
                    secretKeySpec = aesCipherManager.generateAESKey();
                    String jsonString = gson.toJson(sdkRequest, SdkRequest.class); // convert object into a json string.
                    String encryptedData = DataSecurityService.encryptRequestData(jsonString, publicKey, secretKeySpec);
                    return connection.exchangeData(httpsURLConnection, encryptedData);
                } else {
                    return null;
                }
            } else {
                // A missing environment goes through the same catch path as network errors, so the
                // caller sees response code 00006 either way.
                throw new FortException("006");
            }
        } catch (Exception e) {
            // Any exception, including the one thrown above, becomes a failed SdkResponse
            // serialized with Gson, with its message taken from the app's string resources through
            // context.
            requestFailed = true;
            SdkResponse response = new SdkResponse();
            Map<String, Object> map = new HashMap<>();
            map.put("status", "00");
            map.put("response_code", "00006");
            map.put("response_message", context.getResources().getString(R.string.pf_technical_problem));
            response.setSuccess(false);
            response.setResponseMap(map);
            return gson.toJson(response);
        }
    }

    @Override protected void onPostExecute(String result) {
        // Checked again because the task may be cancelled while the request is in flight, in which
        // case the views are left untouched.
        if (isCancelled()) return;
        super.onPostExecute(result);
        if (result != null) {
            // The failure JSON built in doInBackground is not encrypted, so only a server reply
            // is passed through decryptMsg.
            if (!requestFailed) {
                result = aesCipherManager.decryptMsg(result, secretKeySpec);
            }
            // The plain JSON, either the decrypted reply or the local error, is stored in a static
            // cache field for other code to read.
            FortSdkCache.CARD_TYPE_FROM_BIN_DETECTOR = result;

            // With a specific payment option, any earlier error styling is cleared before the card
            // number is checked again against the merchant request.
            if(hasSpecificPaymentOption){
                CommonServiceUtil.removeErrorTheme(cardNumberErrorTV, cardNumberIL);
                creditCardPaymentService.validateCardNumber(context, merchantRequestMap, cardNumberET.getText().toString().trim(), cardNumberErrorTV, cardNumberIL, hasSpecificPaymentOption,null);
            }
            // Every non-null result, including the local error response, is handed on to update
            // the card type indicator and the card and CVV fields.
            creditCardPaymentService.updateCardViews(context, hasSpecificPaymentOption, result, cardTypeIndicator, cardNumberET, cvvET);
        }
    }
}
