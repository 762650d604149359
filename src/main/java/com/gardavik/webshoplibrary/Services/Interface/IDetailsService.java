/*
 * Declares product detail calls that each POST one input model as the request body to a
 * ProductsMobile path and get back a GlobalWrapper around the result. The returned Call objects
 * send nothing until they are executed or enqueued. No method here takes an Authorization header,
 * so these requests carry only what the client's interceptors and cookie jar add.
 */
package com.gardavik.webshoplibrary.Services.Interface;

import com.gardavik.webshoplibrary.Models.AdditionalPackageConfigModel;
import com.gardavik.webshoplibrary.Models.Input.CheckPostpaidNumberInput;
import com.gardavik.webshoplibrary.Models.Input.GetFeaturesForProductInput;
import com.gardavik.webshoplibrary.Models.Input.GetFullInstallmentsDataInput;
import com.gardavik.webshoplibrary.Models.Input.GetFullPostpaidDataInput;
import com.gardavik.webshoplibrary.Models.Input.GetMobilePackagesForUserTypeInput;
import com.gardavik.webshoplibrary.Models.Input.GetNoContractPricesInput;
import com.gardavik.webshoplibrary.Models.Input.GetPostpaidMobilePackagesInput;
import com.gardavik.webshoplibrary.Models.Input.GetProductWithStatsAndColorsInput;
import com.gardavik.webshoplibrary.Models.Input.GetProductWithStatsInput;
import com.gardavik.webshoplibrary.Models.Input.GetProductsInDifferentColorsInput;
import com.gardavik.webshoplibrary.Models.InstallmentDataModel;
import com.gardavik.webshoplibrary.Models.MobilePackageModel;
import com.gardavik.webshoplibrary.Models.PostpaidDataModel;
import com.gardavik.webshoplibrary.Models.PriceModel;
import com.gardavik.webshoplibrary.Models.ProductModel;
import com.gardavik.webshoplibrary.Models.ProductPropertyModel;
import com.gardavik.webshoplibrary.Models.ProductWithStatsAndColorsResult;
import com.gardavik.webshoplibrary.Models.ProductsInDifferentColorsModel;
import com.gardavik.webshoplibrary.Services.Wrappers.GlobalWrapper;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface IDetailsService {

    /**
     * Returns a single ProductModel; the next call differs in path, input and result type, so the
     * two are not interchangeable.
     */
    @POST(value = "/ProductsMobile/GetProductWithStats")
    Call<GlobalWrapper<ProductModel>> getProductWithStats(
            @Body GetProductWithStatsInput params
    );

    @POST(value = "/ProductsMobile/GetProductWithStatsAndColors")
    Call<GlobalWrapper<ProductWithStatsAndColorsResult>> getProductWithStatsAndColors(
            @Body GetProductWithStatsAndColorsInput params
    );

    /**
     * The result is a list of ProductPropertyModel entries rather than one object, so a Gson
     * converter expects a JSON array inside the wrapper.
     */
    @POST(value = "/ProductsMobile/GetFeaturesForProduct")
    Call<GlobalWrapper<ArrayList<ProductPropertyModel>>> getFeaturesForProduct(
            @Body GetFeaturesForProductInput params
    );

    @POST(value = "/ProductsMobile/CheckPostpaidNumber")
    Call<GlobalWrapper<Integer>> checkPostpaidNumber(
            @Body CheckPostpaidNumberInput params
    );

    @POST(value = "/ProductsMobile/GetPostpaidMobilePackages")
    Call<GlobalWrapper<ArrayList<MobilePackageModel>>> getPostpaidMobilePackages(
            @Body GetPostpaidMobilePackagesInput params
    );

    @POST(value = "/ProductsMobile/GetMobilePackagesForUserType")
    Call<GlobalWrapper<ArrayList<MobilePackageModel>>> getMobilePackagesForUserType(
            @Body GetMobilePackagesForUserTypeInput params
    );

    @POST(value = "/ProductsMobile/GetNoContractPrices")
    Call<GlobalWrapper<ArrayList<PriceModel>>> getNoContractPrices(
            @Body GetNoContractPricesInput params
    );

    /**
     * This path ends in Model, unlike the other paths here; keep it as written, because Retrofit
     * sends the string exactly as given.
     */
    @POST(value = "/ProductsMobile/GetProductsInDifferentColorsModel")
    Call<GlobalWrapper<ArrayList<ProductsInDifferentColorsModel>>> getProductsInDifferentColorsModel(
            @Body GetProductsInDifferentColorsInput params
    );

    /**
     * Input and result are single objects, so the wrapper holds one PostpaidDataModel rather than
     * a list.
     */
    @POST(value = "/ProductsMobile/GetFullPostpaidData")
    Call<GlobalWrapper<PostpaidDataModel>> getFullPostpaidData(
        @Body GetFullPostpaidDataInput params
    );

    @POST(value = "/ProductsMobile/GetFullInstallmentsData")
    Call<GlobalWrapper<InstallmentDataModel>> getFullInstallmentsData(
            @Body GetFullInstallmentsDataInput params
    );

    @POST(value = "/ProductsMobile/GetAdditionalPackagesConfiguration")
    Call<GlobalWrapper<ArrayList<AdditionalPackageConfigModel>>> getAdditionalPackagesConfiguration();
}
