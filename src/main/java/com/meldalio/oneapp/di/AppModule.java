package com.meldalio.oneapp.di;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;

import org.joda.time.DateTime;

import app.resources.AnalyticsTracker;
import app.resources.AppEnvironment;
import app.resources.AppEnvironmentImpl;
import app.resources.ErrorHandlingCallAdapterFactory;
import dagger.Lazy;
import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The application-level bindings: the application itself, its settings and the shared HTTP stack that
 * every ApiRepository copies.
 */
@Module
public class AppModule {
    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Provides
    public Context provideContext() {
        return application;
    }

    @Provides
    public AppEnvironment provideEnvironment(Context context) {
        return new AppEnvironmentImpl(context);
    }

    @Provides
    public Gson provideGson() {
        // Joda dates (a ticket's creation and solution dates) travel as ISO-8601 text.
        return new GsonBuilder()
                .registerTypeAdapter(DateTime.class, (JsonDeserializer<DateTime>) (json, type, context) -> DateTime.parse(json.getAsString()))
                .registerTypeAdapter(DateTime.class, (JsonSerializer<DateTime>) (date, type, context) -> new JsonPrimitive(date.toString()))
                .create();
    }

    @Provides
    public OkHttpClient provideOkHttpClient() {
        return new OkHttpClient.Builder().build();
    }

    /**
     * The shared builder: every ApiRepository sets its base URL on it and builds its service from it.
     */
    @Provides
    public Retrofit.Builder provideRetrofitBuilder(OkHttpClient client, Gson gson, Lazy<AnalyticsTracker> analyticsTracker) {
        return new Retrofit.Builder()
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(new ErrorHandlingCallAdapterFactory(RxJava2CallAdapterFactory.create(), analyticsTracker));
    }
}
