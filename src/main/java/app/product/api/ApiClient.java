package app.product.api;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit client of the app's REST server. The server's address is the setting
 * "norvedor.api.url" (a system property), by default the server of stubs/ on this machine.
 */
public class ApiClient {
    public static final String BASE_URL_SETTING = "norvedor.api.url";
    private static final String DEFAULT_BASE_URL = "http://localhost:8080/";

    private static ApiClient instance;
    private static Retrofit retrofit;

    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    /** Replies are handed to the callbacks on the main thread, where they touch the views. */
    public static synchronized Retrofit getClient() {
        if (retrofit == null) {
            Handler mainThread = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty(BASE_URL_SETTING, DEFAULT_BASE_URL))
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(mainThread::post)
                    .build();
        }
        return retrofit;
    }

    public <T> T createService(Class<T> service) {
        return getClient().create(service);
    }
}
