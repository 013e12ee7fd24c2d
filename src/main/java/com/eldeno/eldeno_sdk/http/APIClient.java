/*
 * Builds and caches one Retrofit client whose base URL depends on StaticVariables.selectedRegion,
 * and rebuilds it when that region changes between calls. An OkHttp interceptor rewrites each POST
 * so its body holds the original form fields followed by SDK version and device build fields, sent
 * as a URL-encoded form. bodyToString turns a body into text for that merge.
 * getBaseUrlBasedOnRegion records the region it used, which getClient compares against on the next
 * call.
 */
package com.eldeno.eldeno_sdk.http;

import android.os.Build;

import com.eldeno.eldeno_sdk.utils.StaticVariables;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

class APIClient {

    /**
     * Shared client, replaced whenever getClient sees a region different from
     * previous_selected_region.
     */
    private static Retrofit retrofit;
    /**
     * Region the cached client was built for; it is updated only inside getBaseUrlBasedOnRegion.
     */
    private static String previous_selected_region = "";


    /**
     * Returns the cached client when one exists and the region is unchanged; otherwise it builds a
     * new client, stores it and returns it.
     */
    static Retrofit getClient(){

        // reuse the existing client while the region is unchanged
        if ( retrofit != null && previous_selected_region.equals(StaticVariables.selectedRegion) )
            return retrofit;

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            httpClient.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request original = chain.request();
                    // POST requests: append SDK and device info to the form body

                    if (original.method().equals("POST")) {
                        Request.Builder requestBuilder = original.newBuilder();
                        RequestBody body_appended = null;
                        RequestBody body_original = null;

                        // SDK and device fields, placed after any fields already in the original
                        // body.
                        FormBody.Builder formBuilder = new FormBody.Builder()
                            .add("sdk_info_version", "0.0.5")
                            .add("sdk_info_os_version", String.valueOf(Build.VERSION.SDK_INT))
                            .add("sdk_info_phone_model", Build.MODEL)
                            .add("sdk_info_phone_brand", Build.BRAND)
                            .add("sdk_info_phone_manufacturer", Build.MANUFACTURER)
                            .add("sdk_info_phone_product", Build.PRODUCT)
                            .add("sdk_info_phone_type", Build.TYPE)
                            .add("sdk_info_phone_user", Build.USER)
                            .add("sdk_info_phone_time", String.valueOf(Build.TIME))
                            .add("sdk_info_phone_display", Build.DISPLAY);

                        RequestBody info_Body = formBuilder.build();

                        body_original = original.body();


                        String body_original_string = bodyToString(body_original);

                        // The "&" is added only when the original body has content. For example,
                        // "a=1" becomes "a=1&sdk_info_version=0.0.5&…", while a null body gives
                        // only the info fields.
                        String appended_body_string = body_original_string + ((body_original_string.length() > 0) ? "&" : "") + bodyToString(info_Body);

                        // The merged body is always sent as form-encoded UTF-8, whatever media
                        // type the original body had.
                        body_appended = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=UTF-8"), appended_body_string);

                        Request request = requestBuilder.post(body_appended).build();

                        return chain.proceed(request);
                    }

                    // Requests other than POST pass through unchanged.
                    return chain.proceed(original);
                }
            });

            OkHttpClient client = httpClient.build();


            // This call also updates previous_selected_region, so it keeps the cache check in
            // getClient in step with the URL that was built.
            String base_url = getBaseUrlBasedOnRegion();

            retrofit = new Retrofit.Builder()
                    .baseUrl(base_url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build();


        return retrofit;
    }

    private static String getBaseUrlBasedOnRegion() {
        String base_url ="https://secure.eldeno.com/";

        previous_selected_region = StaticVariables.selectedRegion;

        // Each listed region swaps part of the host. For example, "egypt" turns "secure" into
        // "secure-egypt", and "saudi" replaces "com" with "sa". Any other value keeps the default
        // URL.
        switch (StaticVariables.selectedRegion){
            case "egypt":
                base_url = base_url.replace("secure","secure-egypt");
                break;
            case "jordan":
                base_url = base_url.replace("secure","secure-jordan");
                break;
            case "oman":
                base_url = base_url.replace("secure","secure-oman");
                break;
            case "saudi":
                base_url = base_url.replace("com","sa");
                break;
            case "global":
                base_url = base_url.replace("secure","secure-global");
                break;
            case "demo":
                base_url = base_url.replace("secure","secure-demo");
                break;
            default:
                // default url
                break;
        }
        return base_url;
    }

    /**
     * Writes the body into an okio Buffer and reads it back as UTF-8. A null body gives "", and an
     * IOException returns a fixed message string in place of the body text.
     */
    static String bodyToString(final RequestBody request){
        try {
            final RequestBody copy = request;
            final Buffer buffer = new Buffer();
            if(copy != null)
                copy.writeTo(buffer);
            else
                return "";
            String value = buffer.readUtf8();
            return value;
        } catch (final IOException e) {
            return "did not work";
        }
    }
}
