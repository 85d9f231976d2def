/*
 * Declares the Retrofit endpoints, all answering in the ApiResponse envelope: supervisors and
 * unions as suspend calls, and the user, complaint and feedback calls as Call objects that callers
 * enqueue, for example with an ApiCallback.
 */
package unnamed

import com.bridevel.fleeksoft.swmccitizen.Supervisor
import com.bridevel.fleeksoft.swmccitizen.Union
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Field
import retrofit2.http.Multipart
import retrofit2.http.Part
import retrofit2.http.Path
import okhttp3.MultipartBody
import okhttp3.RequestBody

/** The backend's endpoints. */
interface AppApi {
    /**
     * Suspend functions return the parsed envelope directly and throw on a network or HTTP failure
     * instead of reaching an ApiCallback.
     */
    @GET("supervisors")
    suspend fun getSupervisors(): ApiResponse<List<Supervisor>>

    @GET("unions")
    suspend fun getUnions(): ApiResponse<List<Union>>

    @FormUrlEncoded
    @POST("user/update")
    fun updateUser(
        @Header("Authorization") idToken: String,
        @Field("phone") phone: String,
        @Field("device_key") deviceKey: String
    ): Call<ApiResponse<User>>


    /**
     * Sends the same token header and phone field as updateUser, with the name in place of the
     * device key.
     */
    @FormUrlEncoded
    @POST("user/save")
    fun saveUser(
        @Header("Authorization") idToken: String,
        @Field("phone") phone: String,
        @Field("name") name: String
    ): Call<ApiResponse<User>>

    @FormUrlEncoded
    @POST("user/name")
    fun updateName(@Field("name") name: String): Call<ApiResponse<User>>

    @POST("user/logout")
    fun logout(): Call<ApiResponse<Any>>

    /** The user's complaints: "history" for all, or those of one status. */
    @GET("complains/{type}")
    fun getComplaints(@Path("type") type: String): Call<ApiResponse<List<CardItem>>>

    @Multipart
    @POST("complain")
    fun postComplaint(
        @Part image: MultipartBody.Part,
        @Part("latitude") latitude: RequestBody,
        @Part("longitude") longitude: RequestBody,
        @Part("landmark") landmark: RequestBody,
        @Part("address") address: RequestBody,
        @Part("waste_type") wasteType: RequestBody,
        @Part("complain_type") complainType: RequestBody
    ): Call<ApiResponse<CardItem>>

    /**
     * Each key and value in the map is sent as given, as one form field.
     */
    @FormUrlEncoded
    @POST("complain/feedback")
    fun submitFeedback(@FieldMap params: Map<String, String>): Call<ApiResponse<CardItem>>
}
