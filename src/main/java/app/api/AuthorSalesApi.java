package app.api;

import app.model.DialogClickListenerB;
import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The marketplace's sales API, where the app's purchase code is checked; the sales client
 * (playback.SalesApiClient) makes it.
 */
public interface AuthorSalesApi {

    /**
     * Opens a playback session for the stored purchase code and this client (its user agent, key
     * and package): the licence check of the player, which an unknown code is refused by.
     */
    @FormUrlEncoded
    @POST("session")
    Observable<ResponseBody> saveSession(@Field("code") String code, @Field("client") String client);

    /** The sale of a purchase code: the code and the item it was bought for (the home page's check). */
    @GET("author/sale")
    Observable<DialogClickListenerB> getSale(@Query("code") String code);
}
