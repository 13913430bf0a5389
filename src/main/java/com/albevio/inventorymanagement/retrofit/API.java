/*
 * Declares the server endpoints as a Retrofit interface; every method is a POST whose path is
 * relative to RetrofitClient.BASE_URL. Most calls send one request object as a JSON body through
 * the Gson converter, the business insert and update with an image use multipart parts, and
 * deleting collaborators uses form fields. Each method returns a Call that the caller must execute
 * or enqueue, and the matching response class is parsed by Gson.
 */
package com.albevio.inventorymanagement.retrofit;

import com.albevio.inventorymanagement.model.baseRequest.ChangeStatusSubscriptionRequest;
import com.albevio.inventorymanagement.model.baseRequest.DeleteProductRequest;
import com.albevio.inventorymanagement.model.baseRequest.DeleteTransactionRequest;
import com.albevio.inventorymanagement.model.baseRequest.EditProductRequest;
import com.albevio.inventorymanagement.model.baseRequest.GetAllBusinessRequest;
import com.albevio.inventorymanagement.model.baseRequest.GetAllCollaboratorsRequest;
import com.albevio.inventorymanagement.model.baseRequest.GetAllProductRequest;
import com.albevio.inventorymanagement.model.baseRequest.GetAllTransactionRequest;
import com.albevio.inventorymanagement.model.baseRequest.GetDashboardRequest;
import com.albevio.inventorymanagement.model.baseRequest.GetLowStockRequest;
import com.albevio.inventorymanagement.model.baseRequest.GetProductByIdRequest;
import com.albevio.inventorymanagement.model.baseRequest.GetSelectedBusinessDataRequest;
import com.albevio.inventorymanagement.model.baseRequest.GoogleLoginDataRequest;
import com.albevio.inventorymanagement.model.baseRequest.InsertBussinessRequest;
import com.albevio.inventorymanagement.model.baseRequest.InsertProductRequest;
import com.albevio.inventorymanagement.model.baseRequest.InsertSubscriptionRequest;
import com.albevio.inventorymanagement.model.baseRequest.InsertTransactionRequest;
import com.albevio.inventorymanagement.model.baseRequest.JoinBusinessDataRequest;
import com.albevio.inventorymanagement.model.baseRequest.LeaveBusinessRequest;
import com.albevio.inventorymanagement.model.baseRequest.RegisterRequest;
import com.albevio.inventorymanagement.model.baseRequest.UpdateBusinessDetailRequest;
import com.albevio.inventorymanagement.model.baseRequest.UpdateCollaboratorsRequest;
import com.albevio.inventorymanagement.model.baseResponse.AppSettingBaseModel;
import com.albevio.inventorymanagement.model.baseResponse.BussinessDataList;
import com.albevio.inventorymanagement.model.baseResponse.ChangeStatusSubscriptionResponse;
import com.albevio.inventorymanagement.model.baseResponse.DeleteProductDataList;
import com.albevio.inventorymanagement.model.baseResponse.DeleteTransactionDataList;
import com.albevio.inventorymanagement.model.baseResponse.GetAllBusinessResponse;
import com.albevio.inventorymanagement.model.baseResponse.GetAllCollaboratorsResponse;
import com.albevio.inventorymanagement.model.baseResponse.GetAllProductDataList;
import com.albevio.inventorymanagement.model.baseResponse.GetAllTransactionDataList;
import com.albevio.inventorymanagement.model.baseResponse.GetDashboardList;
import com.albevio.inventorymanagement.model.baseResponse.GetFilterTransactionRequest;
import com.albevio.inventorymanagement.model.baseResponse.GetProductByIdDataList;
import com.albevio.inventorymanagement.model.baseResponse.GetUserBusinessAndDashboardResponse;
import com.albevio.inventorymanagement.model.baseResponse.InsertProductDataList;
import com.albevio.inventorymanagement.model.baseResponse.InsertSubscriptionResponse;
import com.albevio.inventorymanagement.model.baseResponse.InsertTransactionDataList;
import com.albevio.inventorymanagement.model.baseResponse.JoinBusinessDataList;
import com.albevio.inventorymanagement.model.baseResponse.LeaveBusinessResponse;
import com.albevio.inventorymanagement.model.baseResponse.LoginDataList;
import com.albevio.inventorymanagement.model.baseResponse.RegisterResponse;
import com.albevio.inventorymanagement.model.baseResponse.RemoveBusinessCoverPhotoRequest;
import com.albevio.inventorymanagement.model.baseResponse.RemoveBusinessCoverPhotoResponse;
import com.albevio.inventorymanagement.model.baseResponse.UpdateCollaboratorsResponse;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface API {
    /**
     * Sends the sign-in request object as JSON and returns the login data parsed from the reply.
     */
    @POST("google_login")
    Call<LoginDataList> GoogleLogin(@Body GoogleLoginDataRequest obj);

    @POST("simple_login_Register")
    Call<RegisterResponse> getRegisterData(@Body RegisterRequest obj);

    @Multipart
    @POST("insert_business")
    Call<BussinessDataList> InsertBusiness(@Part MultipartBody.Part file, @Part("user_email") RequestBody userEmail, @Part("business_name") RequestBody businessName, @Part("phone") RequestBody phone, @Part("dateFormat") RequestBody dateFormat, @Part("address") RequestBody address, @Part("currency") RequestBody currency, @Part("token") RequestBody token);



    /**
     * Java overload for the same endpoint with no file part, for creating a business without an
     * image.
     */
    @Multipart
    @POST("insert_business")
    Call<BussinessDataList> InsertBusiness(@Part("user_email") RequestBody userEmail, @Part("business_name") RequestBody businessName, @Part("phone") RequestBody phone, @Part("dateFormat") RequestBody dateFormat, @Part("address") RequestBody address, @Part("currency") RequestBody currency, @Part("token") RequestBody token);

    @POST("join_business")
    Call<JoinBusinessDataList> JoinBusiness(@Body JoinBusinessDataRequest obj);

    @POST("get_dashboard")
    Call<GetDashboardList> GetDashboard(@Body GetDashboardRequest obj);

    @POST("insert_product")
    Call<InsertProductDataList> InsertProduct(@Body InsertProductRequest obj);

    /**
     * Records one stock movement; transaction lists later read its type, where "1" means IN.
     */
    @POST("insert_transaction")
    Call<InsertTransactionDataList> InsertTransaction(@Body InsertTransactionRequest obj);

    /**
     * Both transaction endpoints return GetAllTransactionDataList, so one parsing path serves the
     * full list and the filtered list.
     */
    @POST("get_all_transactions")
    Call<GetAllTransactionDataList> GetAllTransaction(@Body GetAllTransactionRequest obj);

    /**
     * The filter request class lives in the response model package but is sent as the JSON body.
     */
    @POST("get_filter_transactions")
    Call<GetAllTransactionDataList> GetFilterTransaction(@Body GetFilterTransactionRequest obj);

    @POST("get_all_products")
    Call<GetAllProductDataList> GetAllProduct(@Body GetAllProductRequest obj);


    @POST("get_productById")
    Call<GetProductByIdDataList> GetProductById(@Body GetProductByIdRequest obj);

    @POST("delete_product")
    Call<DeleteProductDataList> DeleteProduct(@Body DeleteProductRequest obj);

    @POST("delete_transaction")
    Call<DeleteTransactionDataList> DeleteTransaction(@Body DeleteTransactionRequest obj);


    /**
     * Reuses the insert response type, so product insert and update replies parse the same way.
     */
    @POST("update_product")
    Call<InsertProductDataList> UpdateProduct(@Body EditProductRequest obj);

    /**
     * Multipart update that includes a new image file, with business_id naming the business to
     * change.
     */
    @Multipart
    @POST("update_business_detail")
    Call<BussinessDataList> UpdateBusinessDetail(@Part MultipartBody.Part file, @Part("user_email") RequestBody user_email, @Part("business_id") RequestBody business_id, @Part("business_name") RequestBody busines_name, @Part("phone") RequestBody phone, @Part("dateFormat") RequestBody dateFormat, @Part("address") RequestBody address, @Part("currency") RequestBody currency, @Part("token") RequestBody token);

    /**
     * Takes the same request type as the full transaction list but targets a separate endpoint.
     */
    @POST("get_last10_transactions")
    Call<GetAllTransactionDataList> GetLast10Transaction(@Body GetAllTransactionRequest obj);

    @POST("get_lowStock")
    Call<GetAllProductDataList> GetLowStocks(@Body GetLowStockRequest obj);


    /**
     * Reuses the dashboard request and response types for the transaction summary.
     */
    @POST("get_transaction_info")
    Call<GetDashboardList> GetTransactionInfo(@Body GetDashboardRequest obj);


    /**
     * Targets the same insert_business path as the multipart overloads but sends one JSON object
     * instead of separate parts.
     */
    @POST("insert_business")
    Call<BussinessDataList> InsertBussiness(@Body InsertBussinessRequest obj);

    @POST("get_all_business")
    Call<GetAllBusinessResponse> GetAllBusiness(@Body GetAllBusinessRequest obj);


    /**
     * Deleting an owned business and leaving a business share request and response types and
     * differ only in path.
     */
    @POST("delete_my_business")
    Call<LeaveBusinessResponse> DeleteMyBusiness(@Body LeaveBusinessRequest obj);


    @POST("leave_business")
    Call<LeaveBusinessResponse> LeaveBusiness(@Body LeaveBusinessRequest obj);


    /**
     * Clears the business cover photo; report templates fall back to the bundled logo when the
     * stored image string is empty.
     */
    @POST("removeBusinessProfilePhoto")
    Call<RemoveBusinessCoverPhotoResponse> removeCoverPhoto(@Body RemoveBusinessCoverPhotoRequest obj);

    @POST("get_all_collaborators")
    Call<GetAllCollaboratorsResponse> GetAllCollaborators(@Body GetAllCollaboratorsRequest obj);


    /**
     * Updates collaborator settings for a business.
     */
    @POST("update_collaborator")
    Call<UpdateCollaboratorsResponse> UpdateCollaborators(@Body UpdateCollaboratorsRequest obj);

    /**
     * JSON variant of update_business_detail without a file, parsed with the collaborator response
     * class.
     */
    @POST("update_business_detail")
    Call<UpdateCollaboratorsResponse> UpdateBusinessDetail(@Body UpdateBusinessDetailRequest obj);


    /**
     * Form encoded: each list element becomes its own user_emails[] field, so two emails send that
     * key twice, and an empty list sends none.
     */
    @FormUrlEncoded
    @POST("delete_collaborators")
    Call<LeaveBusinessResponse> DeleteCollaborators(@Field("user_emails[]") List<String> ids, @Field("business_id") String business_id, @Field("login_user_email") String login_user_email, @Field("token") String token);


    /**
     * POST with no request body; returns app setting data.
     */
    @POST("getCodeModel")
    Call<AppSettingBaseModel> getCdeModel();


    /**
     * Fetches the data for the chosen business.
     */
    @POST("get_selected_businessData")
    Call<GetUserBusinessAndDashboardResponse> GetSelectedBusinessData(@Body GetSelectedBusinessDataRequest obj);


    /**
     * Records a purchased subscription on the server.
     */
    @POST("insert_subscriptions")
    Call<InsertSubscriptionResponse> insertSubscription(@Body InsertSubscriptionRequest obj);


    /**
     * Changes the stored state of an existing subscription.
     */
    @POST("change_status_subscriptions")
    Call<ChangeStatusSubscriptionResponse> ChangeStatusSubscription(@Body ChangeStatusSubscriptionRequest obj);

}
