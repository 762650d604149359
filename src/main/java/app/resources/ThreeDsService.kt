/*
 * Retrofit endpoint in the PAYMENT service group that POSTs a request body to the 3-D Secure
 * enrollment check with Cache-Control: no-cache. It emits the whole Response, so callers can read
 * the status code.
 */
package app.resources

import com.meldalio.oneapp.payment.api.request.DetermineThreeDsRequest
import com.meldalio.oneapp.payment.api.response.DetermineThreeDsResponse
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

@ServiceGroup("PAYMENT")
interface ThreeDsService {

    @Headers("Cache-Control: no-cache")
    @POST("3d-secure-enrollment-checks")
    fun determineThreeDs(@Body request: DetermineThreeDsRequest): Single<Response<DetermineThreeDsResponse>>
}
