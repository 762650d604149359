package app.resources

import com.meldalio.oneapp.payment.api.request.DetermineThreeDsRequest
import com.meldalio.oneapp.payment.api.response.DetermineThreeDsResponse

@ServiceGroup("PAYMENT")
interface ThreeDsService {

    /**
     * no-cache keeps the enrollment check from being answered by an HTTP cache.
     */
    @Headers("Cache-Control: no-cache")
    @Endpoint("3d-secure-enrollment-checks")
    fun determineThreeDs(@Body request: DetermineThreeDsRequest): Single<ApiResponse<DetermineThreeDsResponse>>
}
