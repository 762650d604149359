package app.resources;

/**
 * HTTP service whose calls take the full request URL.
 */
@ServiceMarker
public interface HttpApi {

    /**
     * Both calls take the whole URL per request, so each caller supplies host and path.
     */
    @ApiRequest
    Observable<ApiResponse<String>> get(@BodyParam final String url);

    /**
     * Every POST carries fixed no-cache and form-encoded headers, so body must already be
     * form-encoded.
     */
    @StaticHeaders(values = {"Cache-Control: no-cache", "Content-Type: application/x-www-form-urlencoded"})
    @Post
    Observable<ApiResponse<String>> postUrlEncoded(@BodyParam final String url,
                                                   @HeaderParam(name = "User-Agent") String userAgent,
                                                   @Body String body);
}
