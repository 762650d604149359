/*
 * Shows a full-window list of a product's characteristics as label and value rows. onCreate reads
 * the product id and name from the launching intent, shows the name, records a screen view and
 * calls getFeaturesForProduct. That method shows a progress dialog and asks DetailsService for the
 * product's properties. On success it maps each property to a KeyValueModel and binds the list to
 * the RecyclerView through FeatureDetailsAdapter; an empty or null result shows an info view
 * instead. On error, ErrorHandling is given a refresh listener that repeats the same request.
 */
package com.gardavik.webshoplibrary.Activity.Dialogs;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardavik.webshoplibrary.Adapters.Details.FeatureDetailsAdapter;
import com.gardavik.webshoplibrary.Analytics.TrackerHelper;
import com.gardavik.webshoplibrary.ErrorHandling.CustomError;
import com.gardavik.webshoplibrary.ErrorHandling.ErrorHandling;
import com.gardavik.webshoplibrary.Listeners.INoNetworkListener;
import com.gardavik.webshoplibrary.Models.Input.GetFeaturesForProductInput;
import com.gardavik.webshoplibrary.Models.KeyValueModel;
import com.gardavik.webshoplibrary.Models.ProductPropertyModel;
import com.gardavik.webshoplibrary.R;
import com.gardavik.webshoplibrary.Services.CallbackInterface.IResponseCallback;
import com.gardavik.webshoplibrary.Services.DetailsService;

import java.util.ArrayList;

import androidx.recyclerview.widget.DefaultItemAnimator;

import org.json.JSONException;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class DetailsCharacteristicDialog extends Activity {

    private TextView close,tvProductName;
    private Activity activity;
    private RecyclerView rvDetailsCharacterisitc;
    private int phoneId;
    private String phoneName;
    private LinearLayoutManager layoutManager;
    /**
     * Intent extra keys the caller must use to pass the product id (int) and the product name
     * (string).
     */
    private static final String productIdKey = "ProductId";
    private static final String productNameKey = "ProductName";
    private ProgressBarCustomDialog progressBarCustomDialog;
    private View viewInfo;

    @Override
    protected void attachBaseContext(Context c) {
        // Wraps the base context with Calligraphy so the views inflated by this activity get its
        // font handling.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(c));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_characteristic_dialog);
        // The window fills the screen with a transparent background, so the layout itself draws
        // the dialog look; touches outside it do not close it.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFinishOnTouchOutside(false);

        // initView must run before the progress dialog is built, because it sets the activity
        // field that ProgressBarCustomDialog receives.
        initView();
        setListeners();

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        progressBarCustomDialog = new ProgressBarCustomDialog(activity);
        // A missing id extra falls back to 0, which is still sent to the service as the product
        // id.
        phoneId = getIntent().getIntExtra(productIdKey,0);
        phoneName = getIntent().getStringExtra(productNameKey);
        tvProductName.setText(phoneName);
        TrackerHelper.trackScreen(getResources().getString(R.string.features),phoneName);
        getFeaturesForProduct();
    }


    private void initView(){
        close = (TextView)findViewById(R.id.close);
        rvDetailsCharacterisitc = (RecyclerView)findViewById(R.id.rvDetailsCharacterisitc);
        tvProductName = (TextView)findViewById(R.id.tvProductName);
        viewInfo = findViewById(R.id.rlCharacteristicInfo);
        activity=this;
    }

    private void setListeners(){
        close.setOnClickListener(closeListener);
    }

    private View.OnClickListener closeListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };

    private void getFeaturesForProduct(){
        progressBarCustomDialog.show();
        DetailsService service = new DetailsService();
        GetFeaturesForProductInput featuresForProductInput = new GetFeaturesForProductInput(phoneId);
        try {
            service.getFeaturesForProduct(featuresForProductInput, new IResponseCallback() {
                @Override
                public void onSuccess(Object object) {
                    progressBarCustomDialog.dismiss();
                    // The callback hands back an untyped object that is cast to a list of
                    // ProductPropertyModel; each Label becomes a row key and each Value its value,
                    // keeping the service order.
                    ArrayList<ProductPropertyModel> response = (ArrayList<ProductPropertyModel>) object;
                    if(response!=null && response.size()!=0) {
                        ArrayList<KeyValueModel>keyValueModels = new ArrayList<>();
                        for (ProductPropertyModel productPropertyModel : response) {
                            KeyValueModel keyValueModel = new KeyValueModel();
                            keyValueModel.key = productPropertyModel.Label;
                            keyValueModel.value = productPropertyModel.Value;
                            keyValueModels.add(keyValueModel);
                        }
                        // The layout manager and animator are set only when rows exist, just
                        // before the adapter is attached.
                        rvDetailsCharacterisitc.setLayoutManager(layoutManager);
                        rvDetailsCharacterisitc.setItemAnimator(new DefaultItemAnimator());
                        FeatureDetailsAdapter adapter = new FeatureDetailsAdapter(getApplicationContext(), keyValueModels);
                        rvDetailsCharacterisitc.setAdapter(adapter);
                    }else{
                        viewInfo.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onError(CustomError customError) {
                    progressBarCustomDialog.dismiss();
                    // Retry from the error handling re-enters getFeaturesForProduct, which shows
                    // the progress dialog again and makes a fresh service call.
                    ErrorHandling.handlingError(activity, customError, null, null, true, new INoNetworkListener() {
                        @Override
                        public void onClickRefresh() {
                            getFeaturesForProduct();
                        }
                    });
                }
            });
        } catch (JSONException e) {
            // A JSONException thrown while starting the request is printed and nothing else is
            // done.
            e.printStackTrace();
        }
    }
}
