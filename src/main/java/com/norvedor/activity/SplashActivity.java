/*
 * Shows a full-screen splash with a loading indicator, asks the server which version is required,
 * and routes from there. checkVersion stores the number, video and whatsapp values from the reply
 * in preferences and compares this build's version code with the server's value. It then opens
 * MainActivity or LoginActivity depending on the "IsLogin" preference, or shows an update dialog.
 * isStarted, kept by onStart and onStop, lets that dialog appear only while the activity is
 * visible, and hideSystemUi runs both at creation and whenever the window regains focus.
 */
package com.norvedor.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.norvedor.R;
import com.norvedor.model.VersionModel;
import com.norvedor.util.DialogUtils;
import com.norvedor.util.NetworkUtils;
import com.norvedor.util.PrefHelper;
import com.wang.avi.AVLoadingIndicatorView;

import app.product.api.ApiClient;
import app.product.api.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends AppCompatActivity {

    AVLoadingIndicatorView loadingIndicator;
    /**
     * True between onStart and onStop; a version reply that arrives while the activity is stopped
     * therefore shows no dialog at all.
     */
    private boolean isStarted = false;

    @SuppressLint("InlinedApi")
    private void hideSystemUi() {
        // The immersive flag keeps the bars hidden until the user swipes, and the layout flags
        // keep content sized as if the bars were absent, so it does not jump when they reappear.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }
    private void showUpdateDialog() {
        // When this check fails, nothing happens and the splash stays on screen with no route
        // onward.
        if(isStarted) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Please Update your application from play store");
            builder.setTitle("App Update Alert");
            // Only a positive button is set; it opens the store page built from this app's package
            // name, and the splash stays underneath.
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                    startActivity(intent);
                }
            });
            builder.show();
        }
    }

    public void checkVersion() {
        try {
            loadingIndicator.show();
            ApiService apiService = ApiClient.getClient().create(ApiService.class);
            Call<VersionModel> call = apiService.getVersion();

            call.enqueue(new Callback<VersionModel>() {
                @Override
                public void onResponse(Call<VersionModel> call, Response<VersionModel> response) {
                    if (response.isSuccessful()) {
                        // The indicator is hidden on any successful HTTP reply, before the server
                        // code is checked.
                        loadingIndicator.setVisibility(View.GONE);
                        if (response.body().getCode()==200) {

                            VersionModel versionModel = response.body();
                            PrefHelper.putString(getApplicationContext(), "number", versionModel.getNumber());
                            PrefHelper.putString(getApplicationContext(), "video", versionModel.getVideo());
                            PrefHelper.putString(getApplicationContext(), "whatsapp", versionModel.getWhatsapp());
                            // Passing means the installed code is at least the server value: with
                            // a server value of 12, code 12 passes because 12 > 11, while code 11
                            // fails and leads to the update dialog.
                            if (getVersionCode(getApplicationContext()) > (versionModel.getData()-1)) {
                                if (PrefHelper.getBoolean(getApplication(), "IsLogin")) {
                                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                                    // Finishing the splash keeps Back from returning to it.
                                    SplashActivity.this.finish();
                                } else {
                                    startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                                    SplashActivity.this.finish();
                                }

                            } else {
                                // When the server asks for logout, stored preferences are cleared
                                // before the dialog, so the next launch starts logged out; both
                                // branches show the same dialog.
                                if (versionModel.getLogout()){
                                    PrefHelper.clear(getApplicationContext());
                                    showUpdateDialog();
                                }
                                else {
                                    showUpdateDialog();
                                }
                            }
                        } else {
                            // Any server code other than 200 shows a technical error and stays on
                            // the splash.
                            DialogUtils.instance.showMessage(SplashActivity.this, getResources().getString(R.string.technical_error), true);
                        }
                    } else {
                        DialogUtils.instance.showMessage(SplashActivity.this, getResources().getString(R.string.error), true);
                        loadingIndicator.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<VersionModel> call, Throwable t) {
                    t.printStackTrace();
                    Log.d("Error", String.valueOf(t.getMessage()));
                    DialogUtils.instance.showMessage(SplashActivity.this, getResources().getString(R.string.error), true);
                    loadingIndicator.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {

            e.printStackTrace();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title request must come before setContentView, which is why it runs first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The navigation bar is set to white for the moments when it becomes visible despite the
        // hiding flags.
        getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
        setContentView(R.layout.activity_splash);

        hideSystemUi();
        ImageView imageView = findViewById(R.id.image);
        loadingIndicator = findViewById(R.id.avi);

        Log.d("version_code", String.valueOf(getVersionCode(getApplicationContext())));
        // Without a connection no request is made; the error message shows instead.
        if (NetworkUtils.isConnected(SplashActivity.this)) {
            checkVersion();
        } else {
            DialogUtils.instance.showMessage(SplashActivity.this, getResources().getString(R.string.error), true);
            loadingIndicator.setVisibility(View.GONE);
        }
    }
    @Override
    public void onStart() {
        super.onStart();
        isStarted = true;
    }
    @Override
    public void onStop() {
        super.onStop();
        isStarted = false;
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The system can bring the bars back, for example after a dialog takes focus, so they are
        // hidden again whenever focus returns.
        if (hasFocus)
            hideSystemUi();
    }
    /**
     * @param context Application context
     * @return current version code
     */
    public static int getVersionCode(Context context) {
        // Reads the version code of this app's own installed package; the lookup with flags 0
        // fetches no extra package data.
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup is turned into an unchecked exception, so callers such as onCreate
            // get no checked exception to handle.
            throw new RuntimeException("Could not get package name: " + e);
        }
    }
}
