/*
 * Generic Retrofit endpoints whose URL is built from one to six path segments, chosen by overload
 * on segment count and parameter types. GETs send a query map, while POST, PUT and the
 * body-carrying DELETE send form fields or a prebuilt body, and every call returns a BaseBean
 * envelope that BoraxCallback can unwrap. Retrofit encodes each path value, so a caller must split
 * a route into separate segments instead of passing "a/b" as one.
 */
package com.pelvaza.shop.api;

import java.io.File;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface MPInterface {
    /**
     * Example: getData("api", "goods", "list", "page", "1", map) with map {size=10} requests
     * api/goods/list/page/1?size=10 against the base URL; Retrofit rejects a null map or a null
     * value inside it.
     */
    @GET("{first}/{second}/{third}/{forth}/{fifth}")
    Call<BaseBean> getData(@Path("first") String first,
                           @Path("second") String second,
                           @Path("third") String third,
                           @Path("forth") String forth,
                           @Path("fifth") String fifth,
                           @QueryMap Map<String, String> map);

    @GET("{first}/{second}/{third}/{forth}")
    Call<BaseBean> getData(@Path("first") String first,
                           @Path("second") String second,
                           @Path("third") String third,
                           @Path("forth") String forth,
                           @QueryMap Map<String, String> map);

    @GET("{first}/{second}/{third}")
    Call<BaseBean> getData(@Path("first") String first,
                           @Path("second") String second,
                           @Path("third") String third,
                           @QueryMap Map<String, String> map);

    @GET("{first}/{second}")
    Call<BaseBean> getData(@Path("first") String first,
                           @Path("second") String second,
                           @QueryMap Map<String, String> map);

    @GET("{first}")
    Call<BaseBean> getData(@Path("first") String first,
                           @QueryMap Map<String, String> map);

    /**
     * The whole payload travels as a single form field named data, so the caller serialises it
     * into one string first.
     */
    @FormUrlEncoded
    @PUT("{first}/{second}/{third}")
    Call<BaseBean> putData(@Path("first") String first,
                           @Path("second") String second,
                           @Path("third") String third,
                           @Field("data") String data);

    /**
     * Retrofit's plain DELETE annotation allows no body, so the generic HTTP form with hasBody is
     * what lets the form-encoded data field be sent.
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "{first}/{second}/{third}", hasBody = true)
    Call<BaseBean> putDelete(@Path("first") String first,
                             @Path("second") String second,
                             @Path("third") String third,
                             @Field("data") String data);

    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "{first}/{second}/{third}/{forth}", hasBody = true)
    Call<BaseBean> putDelete(@Path("first") String first,
                             @Path("second") String second,
                             @Path("third") String third,
                             @Path("forth") String forth,
                             @Field("data") String data);

    /**
     * Each map entry becomes one form field, and the six segments are joined in order to form the
     * path.
     */
    @FormUrlEncoded
    @POST("{first}/{second}/{third}/{forth}/{fifth}/{sixth}")
    Call<BaseBean> postData(@Path("first") String first,
                            @Path("second") String second,
                            @Path("third") String third,
                            @Path("forth") String forth,
                            @Path("fifth") String fifth,
                            @Path("sixth") String sixth,
                            @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("{first}/{second}/{third}/{forth}/{fifth}")
    Call<BaseBean> postData(@Path("first") String first,
                            @Path("second") String second,
                            @Path("third") String third,
                            @Path("forth") String forth,
                            @Path("fifth") String fifth,
                            @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("{first}/{second}/{third}/{forth}")
    Call<BaseBean> postData(@Path("first") String first,
                            @Path("second") String second,
                            @Path("third") String third,
                            @Path("forth") String forth,
                            @FieldMap Map<String, String> map);

    /**
     * Single-segment form POST, kept apart from the body variants below because those take a
     * RequestBody instead of a field map.
     */
    @FormUrlEncoded
    @POST("{first}")
    Call<BaseBean> postData(@Path("first") String first,
                            @FieldMap Map<String, String> map);

    /**
     * Without FormUrlEncoded the RequestBody is sent as given, so the caller must build
     * form-encoded content that matches the fixed Content-Type header.
     */
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST("{first}/{second}/{third}")
    Call<BaseBean> postData(@Path("first") String first,
                            @Path("second") String second,
                            @Path("third") String third,
                            @Body RequestBody replyCommentParam);

    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST("{first}/{second}")
    Call<BaseBean> postData(@Path("first") String first,
                            @Path("second") String second,
                            @Body RequestBody replyCommentParam);

    /**
     * Sends a form POST, not a GET; each File value is turned into a string field by Retrofit
     * rather than uploaded as file content.
     */
    @FormUrlEncoded
    @POST("{first}/{second}/{third}")
    Call<BaseBean> getDataPath(@Path("first") String first,
                           @Path("second") String second,
                           @Path("third") String third,
                           @FieldMap Map<String, File> map);

    /**
     * Each map key names one multipart part and its RequestBody supplies that part's content and
     * media type; the relative path is resolved against the Retrofit base URL.
     */
    @Multipart
    @POST("UploadFile")
    Call<BaseBean> postUploadPic(@PartMap Map<String, RequestBody> params);
}
