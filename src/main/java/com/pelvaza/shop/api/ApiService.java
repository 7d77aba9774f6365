/*
 * Declares Retrofit calls for SMS login, unbinding, sending a verification code and fetching two
 * agreement texts; each returns the raw ResponseBody, and each POST sends exactly two form fields,
 * data and sign.
 */
package com.pelvaza.shop.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ApiService {
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @FormUrlEncoded
    @POST("api/smsLogin")
    Call<ResponseBody> sendLogin(@Field("data") String data, @Field("sign") String sign);

    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @FormUrlEncoded
    @POST("api/unBind")
    Call<ResponseBody> unBind(@Field("data") String data, @Field("sign") String sign);

    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @FormUrlEncoded
    @POST("api/sendCode")
    Call<ResponseBody> sendVerificationCode(@Field("data") String data, @Field("sign") String sign);

    /**
     * These GETs take no parameters and leave parsing of the raw body to the caller.
     */
    @GET("api/agreement/agreement")
    Call<ResponseBody> getAgreement();

    @GET("api/agreement/desc")
    Call<ResponseBody> getDesc();

}
