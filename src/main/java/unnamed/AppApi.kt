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

/** The backend's endpoints. */
interface AppApi {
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

}
