/*
 * Declares catalog browsing calls under ProductsMobile: top categories, subcategories, product
 * lists and manufacturers, none with an Authorization header.
 */
package com.gardavik.webshoplibrary.Services.Interface;

import com.gardavik.webshoplibrary.Models.CategoryModel;
import com.gardavik.webshoplibrary.Models.Input.GetAvailableManufacturersInput;
import com.gardavik.webshoplibrary.Models.Input.GetProductListInput;
import com.gardavik.webshoplibrary.Models.Input.GetSubcategoryInput;
import com.gardavik.webshoplibrary.Models.ManufacturerModel;
import com.gardavik.webshoplibrary.Models.ProductModel;
import com.gardavik.webshoplibrary.Services.Wrappers.GlobalWrapper;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface IProductService {
    @POST("/ProductsMobile/GetAvailableCategoriesForMobile")
    Call<GlobalWrapper<ArrayList<CategoryModel>>> getAvailableCategoriesForMobile();

    @POST("/ProductsMobile/GetSubCategories")
    Call<GlobalWrapper<ArrayList<CategoryModel>>> getSubCategories(@Body GetSubcategoryInput params);

    /**
     * Returns ProductModel, the same type IDetailsService.getProductWithStats returns, here as a
     * list inside the wrapper.
     */
    @POST("/ProductsMobile/GetProductList")
    Call<GlobalWrapper<ArrayList<ProductModel>>> getProductList(@Body GetProductListInput params);

    @POST("/ProductsMobile/GetAvailableManufacturers")
    Call<GlobalWrapper<ArrayList<ManufacturerModel>>> getAvailableManufacturers(@Body GetAvailableManufacturersInput params);
}
