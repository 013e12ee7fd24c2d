/*
 * Declares the store's HTTP endpoints for Retrofit, which builds the implementation. Most methods
 * return a Call that the caller runs with execute or enqueue; a few return an RxJava Observable
 * that sends the request when subscribed and emits one parsed response. The groups follow a
 * purchase: store and session setup, catalogue lists, cart edits, checkout steps addressed by cart
 * id, payment, then the customer's profile and addresses. The interface keeps no state. Tokens,
 * channel, branch, locale and cart id are passed in on every call, so the caller must hold them
 * between steps.
 */
package com.store.businessboomers.store_app_interface.comman.services.webApi;

import com.store.businessboomers.store_app_interface.comman.services.models.AdminLoginModel;
import com.store.businessboomers.store_app_interface.comman.services.models.Category_Model;
import com.store.businessboomers.store_app_interface.comman.services.models.CheckVisitorBody;
import com.store.businessboomers.store_app_interface.comman.services.models.CheckVisitorResponse;
import com.store.businessboomers.store_app_interface.comman.services.models.CouponPost;
import com.store.businessboomers.store_app_interface.comman.services.models.CouponResponse;
import com.store.businessboomers.store_app_interface.comman.services.models.CreateCartModel;
import com.store.businessboomers.store_app_interface.comman.services.models.CustomerOrders;
import com.store.businessboomers.store_app_interface.comman.services.models.CustomerOrdersV2;
import com.store.businessboomers.store_app_interface.comman.services.models.EldeNoRequest;
import com.store.businessboomers.store_app_interface.comman.services.models.EldeNoResponse;
import com.store.businessboomers.store_app_interface.comman.services.models.EmptyResponseModel;
import com.store.businessboomers.store_app_interface.comman.services.models.Exchaneg_Rate_Model;
import com.store.businessboomers.store_app_interface.comman.services.models.FilterModelResponse;
import com.store.businessboomers.store_app_interface.comman.services.models.GetContactInfo;
import com.store.businessboomers.store_app_interface.comman.services.models.GetCountriesModel;
import com.store.businessboomers.store_app_interface.comman.services.models.GetProfileResponse;
import com.store.businessboomers.store_app_interface.comman.services.models.GetStoreResponse;
import com.store.businessboomers.store_app_interface.comman.services.models.HomePageMultiFilter;
import com.store.businessboomers.store_app_interface.comman.services.models.HomeSlider;
import com.store.businessboomers.store_app_interface.comman.services.models.Locales;
import com.store.businessboomers.store_app_interface.comman.services.models.LoginModel;
import com.store.businessboomers.store_app_interface.comman.services.models.LoginResponse;
import com.store.businessboomers.store_app_interface.comman.services.models.LoginSend;
import com.store.businessboomers.store_app_interface.comman.services.models.MezzaDataModel;
import com.store.businessboomers.store_app_interface.comman.services.models.MezzaModelResponse;
import com.store.businessboomers.store_app_interface.comman.services.models.MpgsRequest;
import com.store.businessboomers.store_app_interface.comman.services.models.MpgsResponse;
import com.store.businessboomers.store_app_interface.comman.services.models.Online_MyCart_Model;
import com.store.businessboomers.store_app_interface.comman.services.models.OrderPaymentStatus;
import com.store.businessboomers.store_app_interface.comman.services.models.PaymentMethodModel;
import com.store.businessboomers.store_app_interface.comman.services.models.Profile_Update;
import com.store.businessboomers.store_app_interface.comman.services.models.RefreshBody;
import com.store.businessboomers.store_app_interface.comman.services.models.RefreshResponse;
import com.store.businessboomers.store_app_interface.comman.services.models.RegisterIsPublishedBody;
import com.store.businessboomers.store_app_interface.comman.services.models.RegisterIsPublishedResponse;
import com.store.businessboomers.store_app_interface.comman.services.models.Registration;
import com.store.businessboomers.store_app_interface.comman.services.models.RegistrationResponse;
import com.store.businessboomers.store_app_interface.comman.services.models.SendAdvancedFilterModel;
import com.store.businessboomers.store_app_interface.comman.services.models.SendLocals;
import com.store.businessboomers.store_app_interface.comman.services.models.SendMultiCartItems;
import com.store.businessboomers.store_app_interface.comman.services.models.SendMultiItemResponse;
import com.store.businessboomers.store_app_interface.comman.services.models.SendTimeResponse;
import com.store.businessboomers.store_app_interface.comman.services.models.Send_Addressing;
import com.store.businessboomers.store_app_interface.comman.services.models.Shipping.UpdateResponse;
import com.store.businessboomers.store_app_interface.comman.services.models.Shipping_Method_Model;
import com.store.businessboomers.store_app_interface.comman.services.models.SingleProduct;
import com.store.businessboomers.store_app_interface.comman.services.models.StaticPagesResponse;
import com.store.businessboomers.store_app_interface.comman.services.models.StoreIdentityResponse;
import com.store.businessboomers.store_app_interface.comman.services.models.ThemeModel;
import com.store.businessboomers.store_app_interface.comman.services.models.TimeSlots;
import com.store.businessboomers.store_app_interface.comman.services.models.Token_Model;
import com.store.businessboomers.store_app_interface.comman.services.models.UPGResponse;
import com.store.businessboomers.store_app_interface.comman.services.models.UpdateAddressRequest;
import com.store.businessboomers.store_app_interface.comman.services.models.UpdateAddressResponse;
import com.store.businessboomers.store_app_interface.comman.services.models.UpdateCartQuantity;
import com.store.businessboomers.store_app_interface.comman.services.models.UpdateRecord_Search;
import com.store.businessboomers.store_app_interface.comman.services.models.User_Update_Send;
import com.store.businessboomers.store_app_interface.comman.services.models.payment.FinishOnlinePayment;
import com.store.businessboomers.store_app_interface.comman.services.models.payment.FinishOnlineResponse;
import com.store.businessboomers.store_app_interface.comman.services.models.payment.FinishResponseModel;
import com.store.businessboomers.store_app_interface.comman.services.models.payment.PaymentAcceptResponseOrders;
import com.store.businessboomers.store_app_interface.comman.services.models.payment.PaymentAcceptResponsePayment;
import com.store.businessboomers.store_app_interface.comman.services.models.payment.PaymentAcceptResponseToken;
import com.store.businessboomers.store_app_interface.comman.services.models.payment.PaymentAcceptSendOrders;
import com.store.businessboomers.store_app_interface.comman.services.models.payment.PaymentAcceptSendPayment;
import com.store.businessboomers.store_app_interface.comman.services.models.payment.PaymentAcceptSendToken;
import com.store.businessboomers.store_app_interface.comman.services.models.user_address.UserAddressAddBody;
import com.store.businessboomers.store_app_interface.comman.services.models.user_address.UserAddressAddResponse;
import com.store.businessboomers.store_app_interface.comman.services.models.user_address.UserAddressDeleteResponse;
import com.store.businessboomers.store_app_interface.comman.services.models.user_address.UserAddressGetResponse;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The store's REST API, under MyApplication.Base_Url (logService: the store register at
 * BuildConfig.LOGIN_BUILD; AcceptPayment: the Accept gateway).
 */
public interface ApiInterface {

    // The store and its settings

    @POST("v1/stores/check")
    Call<RegisterIsPublishedResponse> storeCheck(@Header("Content-Type") String contentType, @Body RegisterIsPublishedBody body);

    /**
     * Sends the same RegisterIsPublishedBody as storeCheck but returns the full GetStoreResponse.
     * It sets no Content-Type header, so the body's media type comes from the converter.
     */
    @POST("v1/stores")
    Call<GetStoreResponse> getStore(@Body RegisterIsPublishedBody body);

    /**
     * Overloaded with the customer login further down. Java picks between them by body type,
     * AdminLoginModel here and LoginSend there, so passing the other model calls the other
     * endpoint.
     */
    @POST("v1/login")
    Call<LoginResponse> login(@Body AdminLoginModel body);

    /**
     * An explicit Content-Type header replaces the media type the converter gives the body. The
     * string must parse as a media type, or Retrofit rejects the call with
     * IllegalArgumentException before anything is sent.
     */
    @POST("v1/refresh")
    Call<RefreshResponse> refresh(@Header("Content-Type") String contentType, @Body RefreshBody body);

    @Multipart
    @POST("oauth/v2/token")
    Call<Token_Model> token(@Part("client_id") RequestBody clientId, @Part("client_secret") RequestBody clientSecret,
                            @Part("grant_type") RequestBody grantType, @Part("username") RequestBody username,
                            @Part("password") RequestBody password);

    /**
     * Authorization is sent exactly as passed, so the caller adds any scheme prefix the server
     * expects; a null value leaves the header out.
     */
    @GET("v1/store/identity")
    Call<StoreIdentityResponse> getStoreIdentity(@Header("Authorization") String authorization);

    /**
     * Returning Observable needs an RxJava call adapter on the Retrofit instance. The request
     * starts only on subscription and emits one ThemeModel or an error.
     */
    @GET("v1/theme")
    Observable<ThemeModel> theme(@Query("locale") String locale);

    /**
     * No token is sent; everything the server checks travels in CheckVisitorBody.
     */
    @POST("v1/visitors/check")
    Call<CheckVisitorResponse> vistiorCheck(@Body CheckVisitorBody body);

    /**
     * The lookup uses POST, so a SendLocals body must be supplied even though nothing is changed
     * by name here.
     */
    @POST("v1/locales")
    Call<Locales> locales(@Body SendLocals body);

    /**
     * Takes no arguments, so the request carries only what the Retrofit client adds to every call.
     */
    @GET("v1/contact")
    Call<GetContactInfo> getContactInfo();

    /**
     * Also an Observable, so nothing is sent until something subscribes.
     */
    @GET("v1/pages")
    Observable<StaticPagesResponse> getStaticPages(@Header("Authorization") String authorization);

    /**
     * A null branch is left out of the query string rather than sent as the text null.
     */
    @GET("v1/countries")
    Call<GetCountriesModel> get_checkout_country(@Header("Authorization") String authorization, @Query("branch") String branch);

    // The catalogue

    @GET("v1/home/sliders")
    Call<HomeSlider> HomeSlider();

    /**
     * All four filters are query values, and each null one is dropped. For example, channel "a",
     * country "b" and a null branch and locale send only ?channel=a&country=b.
     */
    @GET("v1/home/products")
    Call<HomePageMultiFilter> HomeFilter(@Query("channel") String channel, @Query("country") String country,
                                         @Query("branch") String branch, @Query("locale") String locale);

    /**
     * Categories are filtered only by country; channel and branch are not sent.
     */
    @GET("v1/taxons")
    Call<Category_Model> Category_Model(@Query("country") String country);

    /**
     * Returns the same FilterModelResponse type as GetCustom, getFilterModelResponse and Search,
     * so one parser serves every product list.
     */
    @GET("v1/filters")
    Call<FilterModelResponse> GetFilter(@Query("channel") String channel, @Query("branch") String branch);

    /**
     * The filter criteria go as a JSON body from SendAdvancedFilterModel, while channel and branch
     * stay in the query.
     */
    @POST("v1/products/custom")
    Call<FilterModelResponse> GetCustom(@Query("channel") String channel, @Query("branch") String branch, @Body SendAdvancedFilterModel body);

    /**
     * Like GetCustom but with an added locale query. Parameter order does not matter to Retrofit,
     * because each annotation says where its value goes.
     */
    @POST("v1/products/filter")
    Call<FilterModelResponse> getFilterModelResponse(@Query("channel") String channel, @Query("branch") String branch,
                                                     @Body SendAdvancedFilterModel body, @Query("locale") String locale);

    /**
     * The search terms go in the UpdateRecord_Search body, while channel and branch stay in the
     * query.
     */
    @POST("v1/products/search")
    Call<FilterModelResponse> Search(@Query("channel") String channel, @Query("branch") String branch, @Body UpdateRecord_Search body);

    /**
     * Selects one product by the code query value; with a null code only channel is sent.
     */
    @GET("v1/products")
    Call<SingleProduct> getSingleProduct(@Query("channel") String channel, @Query("code") String code);

    // Carts

    @Multipart
    @POST("v1/carts/")
    Call<CreateCartModel> create_cart(@Part("customer") RequestBody customer, @Part("channel") RequestBody channel,
                                      @Part("localeCode") RequestBody localeCode);

    /**
     * Here cartId travels as a query value, while the checkout calls below put the same id in the
     * path.
     */
    @GET("v1/carts")
    Call<Online_MyCart_Model> get_Cart_item(@Query("channel") String channel, @Header("Authorization") String authorization,
                                            @Query("cartId") String cartId);

    /**
     * The trailing slash is part of the requested path, and the Authorization header follows the
     * body in the parameter list without effect on the request.
     */
    @POST("v1/carts/items/")
    Call<SendMultiItemResponse> SendCartItems(@Query("channel") String channel, @Body SendMultiCartItems body,
                                              @Header("Authorization") String authorization);

    /**
     * Authenticates with an access_token query value instead of an Authorization header. cartId
     * and itemId pick the line, and UpdateCartQuantity carries the new amount.
     */
    @PUT("v1/carts/items")
    Call<EmptyResponseModel> update_cart_item(@Query("access_token") String accessToken, @Header("Content-Type") String contentType,
                                              @Query("cartId") String cartId, @Query("itemId") String itemId, @Body UpdateCartQuantity body);

    /**
     * Same addressing as update_cart_item but with DELETE and no body, so the Content-Type header
     * goes out as a plain header.
     */
    @DELETE("v1/carts/items")
    Call<EmptyResponseModel> delete_cart_item(@Query("access_token") String accessToken, @Header("Content-Type") String contentType,
                                              @Query("cartId") String cartId, @Query("itemId") String itemId);

    /**
     * {cartId} is replaced by the encoded cartId. A null path value makes Retrofit throw before
     * sending, unlike null query or header values, which are only left out.
     */
    @PUT("v1/carts/{cartId}/coupon")
    Call<CouponResponse> coupon(@Path("cartId") String cartId, @Header("Content-Type") String contentType,
                                @Header("Authorization") String authorization, @Body CouponPost body, @Query("locale") String locale);

    // Checkout

    @PUT("v1/checkouts/{cartId}/address")
    Call<UpdateResponse> updateRecord(@Header("Authorization") String authorization, @Body Send_Addressing body, @Path("cartId") String cartId);

    /**
     * Lists shipping choices for the cart; the picked one goes back through send_shipping_method.
     */
    @GET("v1/checkouts/shipping")
    Call<Shipping_Method_Model> get_shipping_methods(@Query("channel") String channel, @Header("Authorization") String authorization,
                                                     @Query("cartId") String cartId);

    /**
     * Takes a raw RequestBody, so the caller sets both its content and its media type and no
     * converter runs.
     */
    @PUT("v1/checkouts/{cartId}/shipping")
    Call<EmptyResponseModel> send_shipping_method(@Header("Authorization") String authorization, @Body RequestBody body,
                                                  @Path("cartId") String cartId);

    /**
     * Reads the payment choices for the cart named in the path.
     */
    @GET("v1/checkouts/{cartId}/payment")
    Call<PaymentMethodModel> get_payment_method(@Header("Authorization") String authorization, @Path("cartId") String cartId);

    /**
     * Sends a platform header next to the token, as upg does, and the body is a raw RequestBody
     * built by the caller.
     */
    @PUT("v1/checkouts/{cartId}/payment")
    Call<EmptyResponseModel> send_payment_method(@Header("Authorization") String authorization, @Header("platform") String platform,
                                                 @Body RequestBody body, @Path("cartId") String cartId);

    /**
     * Fetches the slots for one cart; the chosen slot is sent back with sendSelectedTime.
     */
    @GET("v1/checkouts/{cartId}/time-slots")
    Call<TimeSlots> get_Time_Slots(@Header("Authorization") String authorization, @Path("cartId") String cartId);

    @PUT("v1/checkouts/{cartId}/time-slot")
    Call<SendTimeResponse> sendSelectedTime(@Header("Authorization") String authorization, @Path("cartId") String cartId,
                                            @Query("date") String date, @Query("time") String time, @Query("day") String day);

    /**
     * Also a PUT with no body. notes goes in the query, so the text is URL-encoded and a null note
     * is left out.
     */
    @PUT("v1/checkouts/complete")
    Call<FinishResponseModel> Complete_order(@Header("Authorization") String authorization, @Query("notes") String notes,
                                             @Query("cartId") String cartId);

    /**
     * Reads order status under v1/orders, using the cart id as the path value.
     */
    @GET("v1/orders/{cartId}/status")
    Call<OrderPaymentStatus> get_order_status(@Header("Content-Type") String contentType, @Header("Authorization") String authorization,
                                              @Path("cartId") String cartId);

    // Payments

    @POST("v1/payments/finish")
    Call<FinishOnlineResponse> finishOrder(@Header("Content-Type") String contentType, @Header("Authorization") String authorization,
                                           @Body FinishOnlinePayment body);

    /**
     * Sends no Authorization header, unlike the upg call below.
     */
    @POST("v1/mpgs/{cartId}")
    Call<MpgsResponse> mpgs(@Path("cartId") String cartId, @Body MpgsRequest body);

    /**
     * The body is a raw RequestBody, and the platform header is sent as with send_payment_method.
     */
    @POST("v1/upg/{cartId}")
    Call<UPGResponse> upg(@Header("Authorization") String authorization, @Header("platform") String platform,
                          @Path("cartId") String cartId, @Body RequestBody body);

    /**
     * Posts a MezzaDataModel and returns a MezzaModelResponse, without any token.
     */
    @POST("v1/upg/callback")
    Call<MezzaModelResponse> upgCallBack(@Body MezzaDataModel body);

    /**
     * Sends only an EldeNoRequest body, with no headers.
     */
    @POST("v1/eldeno")
    Call<EldeNoResponse> eldeNo(@Body EldeNoRequest body);

    /**
     * The relative path has no v1 prefix, so it resolves against the base URL of whichever
     * Retrofit instance implements this interface.
     */
    @POST("tokens")
    Call<PaymentAcceptResponseToken> acceptToken(@Header("Content-Type") String contentType, @Body PaymentAcceptSendToken body);

    /**
     * Same relative form as acceptToken, with its own Content-Type header.
     */
    @POST("orders")
    Call<PaymentAcceptResponseOrders> acceptOrder(@Header("Content-Type") String contentType, @Body PaymentAcceptSendOrders body);

    /**
     * Also relative and header-typed like acceptToken and acceptOrder.
     */
    @POST("payment_keys")
    Call<PaymentAcceptResponsePayment> acceptPayment(@Header("Content-Type") String contentType, @Body PaymentAcceptSendPayment body);

    // Customers

    @POST("v1/customers/login")
    Call<LoginModel> login(@Body LoginSend body);

    /**
     * Sends two credentials, Authorization and a separate jwt header, and the email becomes an
     * encoded path segment.
     */
    @GET("v1/customers/{email}")
    Observable<GetProfileResponse> getcustomersinfo(@Header("Authorization") String authorization, @Header("jwt") String jwt,
                                                    @Path("email") String email);

    /**
     * Same path and headers as getcustomersinfo, but a PUT with User_Update_Send as the body.
     */
    @PUT("v1/customers/{email}")
    Call<Profile_Update> Update_User(@Header("Authorization") String authorization, @Header("jwt") String jwt,
                                     @Body User_Update_Send body, @Path("email") String email);

    /**
     * The v1 list takes only channel and locale; paging and customer selection exist only in the
     * v2 call below.
     */
    @GET("v1/customers/orders")
    Call<CustomerOrders> getCustomerorders(@Query("channel") String channel, @Query("locale") String locale);

    /**
     * page is a String, so the caller formats the number, for example "2". A null page or customer
     * is omitted from the URL.
     */
    @GET("v2/customers/orders")
    Call<CustomerOrdersV2> getCustomerordersV2(@Query("channel") String channel, @Query("locale") String locale,
                                               @Query("page") String page, @Query("customer") String customer);

    /**
     * The new address goes in the body, while the owning userId goes in the path.
     */
    @POST("v1/customers/{userId}/addresses")
    Call<UserAddressAddResponse> AddressAdd(@Header("Content-Type") String contentType, @Header("Authorization") String authorization,
                                            @Body UserAddressAddBody body, @Path("userId") String userId);

    /**
     * Returns an Observable, so the GET runs on subscription; userId must not be null.
     */
    @GET("v1/customers/{userId}/addresses")
    Observable<UserAddressGetResponse> AddressGet(@Header("Content-Type") String contentType, @Header("Authorization") String authorization,
                                                  @Path("userId") String userId);

    /**
     * Both path values must be non-null; addressId picks one address under userId.
     */
    @PUT("v1/customers/{userId}/addresses/{addressId}")
    Call<UpdateAddressResponse> updateAddress(@Header("Content-Type") String contentType, @Header("Authorization") String authorization,
                                              @Body UpdateAddressRequest body, @Path("userId") String userId,
                                              @Path("addressId") String addressId);

    /**
     * Uses the same two path values as updateAddress, returns an Observable, and sends no body.
     */
    @DELETE("v1/customers/{userId}/addresses/{addressId}")
    Observable<UserAddressDeleteResponse> AddressDelete(@Header("Content-Type") String contentType, @Header("Authorization") String authorization,
                                                        @Path("userId") String userId, @Path("addressId") String addressId);

    // Registration, password reset, coupon removal and exchange rates

    @POST("v1/customers")
    Call<RegistrationResponse> register(@Body Registration body);

    /**
     * Call<Void> skips body conversion, so only the status code tells success. The request is a
     * POST with no body and the email in the path.
     */
    @POST("v1/customers/{email}/password-reset")
    Call<Void> resetPassword(@Path("email") String email);

    /**
     * Shares the path of coupon but uses DELETE with no body and no Content-Type header.
     */
    @DELETE("v1/carts/{cartId}/coupon")
    Call<CouponResponse> removeCoupon(@Path("cartId") String cartId, @Header("Authorization") String authorization,
                                      @Query("locale") String locale);

    /**
     * Takes only the Authorization header; no query values are sent.
     */
    @GET("v1/exchange-rates")
    Call<Exchaneg_Rate_Model> getExchangeRates(@Header("Authorization") String authorization);
}
