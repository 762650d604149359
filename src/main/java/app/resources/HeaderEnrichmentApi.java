package app.resources;

import com.meldalio.oneapp.auth.api.request.LoginRequest;
import com.meldalio.oneapp.auth.api.response.MsisdnRecognitionResponse;

import app.resources.nbx;
import app.resources.ovu;
import app.resources.owf;
import app.resources.owj;

/**
 * Single endpoint. The caller supplies the Authorization value on each call.
 */
public interface HeaderEnrichmentApi {

    @owj(ˎ = "header-enrichment/")
    nbx<MsisdnRecognitionResponse> recognize(@owf(ˏ = "Authorization") String authHeader, @ovu LoginRequest body);

}
