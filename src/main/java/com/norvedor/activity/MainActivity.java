/*
 * Runs the main screen: a bottom bar swaps fragments in one container, and the toolbar holds a
 * company picker button and a search entry. Picking a company goes through two Retrofit calls:
 * loadCompanies fills a list dialog, and tapping a row saves the id and name with PrefHelper, sets
 * the "ComapanyChoice" flag and calls loadSelectedCompany. That call fills `companies`, which is
 * passed as fragment arguments to tabs 1 and 2; those tabs stay blocked until the flag is true.
 * The same setup also asks Play for a review token and a flexible in-app update, and the token is
 * used when the user presses back.
 */
package com.norvedor.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationAdapter;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.norvedor.R;
import com.norvedor.model.CompantListModel;
import com.norvedor.model.CompanyListResponceModel;
import com.norvedor.model.VerifyResponcemodel;
import com.norvedor.model.company.CompanyModel;
import com.norvedor.model.company.CompanyResponceModel;
import com.norvedor.util.DialogUtils;
import com.norvedor.util.LoadingDialog;
import com.norvedor.util.NetworkUtils;
import com.norvedor.util.PrefHelper;

import app.product.api.ApiClient;
import app.product.api.ApiService;
import app.fragment.CategoryFragment;
import app.fragment.CompanyAboutFragment;
import app.fragment.ContactFragment;
import app.fragment.HomeFragment;
import app.product.adapter.ProductAdapter;

import java.util.ArrayList;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Registered as the click listener for companyButton and searchView in setupViews, so onClick
 * tells them apart by reference.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    private AHBottomNavigation bottomNavigation;
    private AHBottomNavigationAdapter bottomNavigationAdapter;
    Toolbar toolbar;
    /**
     * Read from R.array.tab_colors and given to the bottom bar adapter, which colors the tabs from
     * it.
     */
    private int[] tabColors;
    /**
     * Created in setupViews, which must run before any network call; each request shows it and its
     * callbacks dismiss it.
     */
    private LoadingDialog loader;
    TextInputEditText companyCodeInput;
    MaterialButton addButton;
    MaterialButton companyButton;
    /**
     * Read from the "mobile_no" pref in setupViews; sent to getCompanyList as the user id and with
     * the code to verifyCompany.
     */
    String mobileNumber = "";
    /**
     * Cleared at the start of each loadCompanies and set from the tapped row, so a stale id is
     * never reused after a new list load.
     */
    String companyId = "";
    String companyName = "";
    /**
     * Replaced wholesale by the list response data; the adapter for the picker is built from this
     * list.
     */
    ArrayList<CompantListModel> companyListItems;
    /**
     * Details of the chosen company from loadSelectedCompany; serialized into the arguments of
     * CategoryFragment and CompanyAboutFragment, and emptied by the picker's reset button.
     */
    ArrayList<CompanyModel> companies;
    RecyclerView companyListView;
    TextView searchView;

    private ReviewManager reviewManager;
    /**
     * Stays null until requestReviewFlow succeeds; onBackPressed only launches the review flow
     * when it is set.
     */
    private ReviewInfo reviewInfo;
    private View errorView;
    /**
     * Rebuilt on every successful list load; the lifecycle callbacks dismiss it if it is still
     * showing.
     */
    Dialog companyListDialog;

    private AppUpdateManager appUpdateManager;
    /**
     * Registered in checkForAppUpdate and removed either here, once the update reports INSTALLED,
     * or in onDestroy. DOWNLOADED brings up the restart snackbar; every other status is only
     * logged.
     */
    InstallStateUpdatedListener installStateListener =
            new InstallStateUpdatedListener() {
                @Override
                public void onStateUpdate(InstallState installState) {
                    if (installState.installStatus() == InstallStatus.DOWNLOADED) {
                        showUpdateSnackbar();
                    } else if (installState.installStatus() == InstallStatus.INSTALLED) {
                        if (appUpdateManager != null) {
                            appUpdateManager.unregisterListener(installStateListener);
                        }
                    } else {
                        Log.i("TAG", "InstallStateUpdatedListener: state: " + installState.installStatus());
                    }
                }
            };


    /**
     * The Add button checks the code and then hands it, with mobileNumber, to verifyCompanyCode;
     * the dialog closes before the request starts.
     */
    private void showAddCompanyDialog() {
        final Dialog dialog = new Dialog(this);
        // No title bar and a transparent window background, so only the layout's own shape is
        // visible.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_add_compamny);

        companyCodeInput = dialog.findViewById(R.id.edt_company_code);

        TextInputLayout companyCodeLayout = dialog.findViewById(R.id.layout_company_code);
        addButton = dialog.findViewById(R.id.btn_add);

        dialog.show();

        companyCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing clears and disables the error; emptying the field clears the message but
                // leaves error space reserved.
                if (s.length() > 0) {
                    companyCodeLayout.setError(null);
                    companyCodeLayout.setErrorEnabled(false);
                } else {
                    companyCodeLayout.setError(null);
                }
            }
        });

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Being offline and an empty field both lead to the same "Enter Company Code"
                // error, and the dialog stays open.
                if (!NetworkUtils.isNetworkAvailable(getApplicationContext()) || companyCodeInput.getText().toString().isEmpty()) {
                    companyCodeLayout.setErrorEnabled(true);
                    companyCodeLayout.setError("Enter Company Code");

                } else {
                    dialog.dismiss();
                    // Connectivity is checked again after dismissing, so the request starts only
                    // if the device is still online.
                    if (NetworkUtils.isNetworkAvailable(MainActivity.this)) {
                        verifyCompanyCode(companyCodeInput.getText().toString(), mobileNumber);
                    }
                }

            }

        });

    }

    /**
     * Only builds and shows the dialog and finds its RecyclerView. The caller must then set the
     * layout manager and adapter on companyListView, because that field is assigned here.
     */
    private void showCompanyListDialog() {
        companyListDialog = new Dialog(this);
        companyListDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        companyListDialog.setContentView(R.layout.dialog_company_list);
        companyListView = companyListDialog.findViewById(R.id.recycler_view);
        MaterialButton resetButton = companyListDialog.findViewById(R.id.btn_reset);

        // Reset clears the choice flag and the company details and restores the button label. Tabs
        // 1 and 2 then fall back to the "Please Select Company" path until a row is tapped again.
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrefHelper.putBoolean(getApplicationContext(), "ComapanyChoice", false);
                companies.clear();
                companyButton.setText("Select Comapany");
                companyListDialog.dismiss();
                showFragment(new HomeFragment());
            }
        });

        companyListDialog.show();

    }

    /**
     * Called once from onCreate after setContentView. The loader and both lists are created before
     * loadCompanies runs, because that call and its callbacks use them.
     */
    private void setupViews() {
        loader = LoadingDialog.create(this);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        searchView = findViewById(R.id.search_view);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        FrameLayout frameLayout = findViewById(R.id.fragment_container);
        bottomNavigation = findViewById(R.id.bottom_navigation);

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // The flag is reset on every launch, so a company saved in an earlier run does not unlock
        // tabs 1 and 2 until one is picked again.
        PrefHelper.putBoolean(getApplicationContext(), "ComapanyChoice", false);

        tabColors = this.getApplicationContext().getResources().getIntArray(R.array.tab_colors);
        bottomNavigationAdapter = new AHBottomNavigationAdapter(this, R.menu.navigation);
        bottomNavigationAdapter.setupWithBottomNavigation(bottomNavigation, tabColors);
        companyButton = findViewById(R.id.btn_company_change);
        bottomNavigation.setTranslucentNavigationEnabled(true);
        companyButton.setOnClickListener(this);
        searchView.setOnClickListener(this);
        mobileNumber = PrefHelper.getString(getApplicationContext(), "mobile_no");
        // loadSelectedCompany later reads this value back and sends it with the company id.
        PrefHelper.putString(getApplicationContext(), "USER_ID", "1");

        bottomNavigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);
        companyListItems = new ArrayList<>();
        companies = new ArrayList<>();
        // HomeFragment is shown first and does not depend on a company choice.
        showFragment(new HomeFragment());
        // When online, the list fetch opens the picker dialog as soon as the response arrives.
        if (NetworkUtils.isNetworkAvailable(this)) {
            loadCompanies(mobileNumber);
        }

        // Positions 0 to 3 map to Home, Category, About and Contact. Positions 1 and 2 need the
        // choice flag; without it a message is shown and the list is fetched again, which reopens
        // the picker. Returning true marks the tab as selected even when its fragment is not
        // shown, so the container keeps its previous fragment.
        bottomNavigation.setOnTabSelectedListener(new AHBottomNavigation.OnTabSelectedListener() {
            @Override
            public boolean onTabSelected(int position, boolean wasSelected) {
                Log.d("Position", "++" + position);

                Fragment fragment;
                if (position == 0) {
                    fragment = new HomeFragment();
                    showFragment(fragment);
                } else if (position == 1) {
                    if (PrefHelper.getBoolean(getApplicationContext(), "ComapanyChoice")) {
                        fragment = new CategoryFragment();
                        Bundle bundle = new Bundle();
                        // The current `companies` list, filled by loadSelectedCompany, is what the
                        // fragment receives.
                        bundle.putSerializable("companyModels", companies);
                        fragment.setArguments(bundle);
                        showFragment(fragment);
                    } else {
                        DialogUtils.instance.showMessage(MainActivity.this, "Please Select Company",true);
                        if (NetworkUtils.isNetworkAvailable(MainActivity.this)) {
                            loadCompanies(mobileNumber);
                        }
                    }
                } else if (position == 2) {
                    if (PrefHelper.getBoolean(getApplicationContext(), "ComapanyChoice")) {
                        fragment = new CompanyAboutFragment();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("companyModels", companies);
                        fragment.setArguments(bundle);
                        showFragment(fragment);
                    } else {
                        DialogUtils.instance.showMessage(MainActivity.this, "Please Select Company",true);
                        if (NetworkUtils.isNetworkAvailable(MainActivity.this)) {
                            loadCompanies(mobileNumber);
                        }
                    }
                } else if (position == 3) {
                    fragment = new ContactFragment();
                    showFragment(fragment);
                }
                return true;
            }
        });

        // The review token is requested up front so onBackPressed can launch the flow without
        // waiting; a failed request leaves reviewInfo null.
        reviewManager = ReviewManagerFactory.create(this);
        Task<ReviewInfo> request = reviewManager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // We got the ReviewInfo object
                reviewInfo = task.getResult();
            }
        });

        checkForAppUpdate();
    }


    /**
     * The snackbar stays up until its action is tapped. RESTART calls completeUpdate, which
     * installs the downloaded update. appUpdateManager is set by then, because this is reached
     * only from the update check or its listener.
     */
    private void showUpdateSnackbar() {
        Snackbar snackbar =
                Snackbar.make(
                        findViewById(android.R.id.content),
                        "An update has just been downloaded",
                        Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(
                "RESTART",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        appUpdateManager.completeUpdate();
                    }
                });
        snackbar.show();
    }

    /**
     * Uses the same dialog_custom layout as the logout dialog with a different message; Done
     * finishes this activity and Close only dismisses.
     */
    private void showExitDialog() {

        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.dialog_custom);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        TextView tvOne = dialog.findViewById(R.id.tvOne);
        TextView tvClose = dialog.findViewById(R.id.tvClose);
        TextView tvDone = dialog.findViewById(R.id.tvDone);
        tvTitle.setText(getString(R.string.app_name));
        tvOne.setText(getString(R.string.message_exit_app));

        tvClose.setOnClickListener(v -> {
            dialog.dismiss();
        });

        tvDone.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);

            finish();

            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Done clears all prefs and then starts LoginActivity with CLEAR_TASK and NEW_TASK, so the
     * current task is emptied and back cannot return here.
     */
    private void showLogoutDialog() {

        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.dialog_custom);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        TextView tvOne = dialog.findViewById(R.id.tvOne);
        TextView tvClose = dialog.findViewById(R.id.tvClose);
        TextView tvDone = dialog.findViewById(R.id.tvDone);
        tvTitle.setText(getString(R.string.app_name));
        tvOne.setText(getString(R.string.message_logout));

        tvClose.setOnClickListener(v -> {
            dialog.dismiss();
        });

        tvDone.setOnClickListener(v -> {
            PrefHelper.clearPrefs(MainActivity.this);
            Intent intent = new Intent(MainActivity.this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Runs only on Lollipop and later. The listener is registered before the info query, so
     * download progress from a flexible update started here reaches installStateListener. An
     * available, allowed flexible update starts with request code 888. An update already
     * downloaded in an earlier session shows the restart snackbar right away.
     */
    public void checkForAppUpdate() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            appUpdateManager = AppUpdateManagerFactory.create(this);
            appUpdateManager.registerListener(installStateListener);
            appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                        && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    try {
                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, this, 888);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                        // When the update intent cannot be sent, the user only sees a short
                        // "Failed" toast.
                        PrefHelper.showToast(getApplicationContext(), "Failed");
                    }
                } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    showUpdateSnackbar();
                } else {
                    Log.e("TAG", "checkForAppUpdateAvailability: something else");
                }
            });
        }
    }


    /**
     * Back never calls super, so the activity closes only through the exit dialog. showFragment
     * adds nothing to the back stack, so the pop branch runs only for entries added elsewhere.
     */
    @Override
    public void onBackPressed() {
        final FragmentManager fm = getSupportFragmentManager();
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);

        if (fm.getBackStackEntryCount() != 0) {
            // popBackStack is asynchronous, so the count does not drop inside the loop; with 2
            // entries, two pops are queued.
            for (int i = 0; i < fm.getBackStackEntryCount(); i++) {
                fm.popBackStack();
            }
        } else if (reviewInfo == null) {
            // The review flow needs a ReviewInfo; without one just ask to exit
            showExitDialog();
        } else {
            // The review flow is launched before exiting, and the exit dialog is shown once, from
            // the task's complete listener, when the flow ends either way.
            Task<Void> flow = reviewManager.launchReviewFlow(MainActivity.this, reviewInfo);
            // The exit dialog appears once the flow ends, whether or not the flow succeeded.
            flow.addOnCompleteListener(task -> showExitDialog());
        }
    }

    /**
     * The company button refetches the list, and a successful fetch reopens the picker; the search
     * view starts SearchActivity.
     */
    @Override
    public void onClick(View v) {
        if (v == companyButton) {
            if (NetworkUtils.isNetworkAvailable(this)) {
                loadCompanies(mobileNumber);
            }
        } else if (v == searchView) {
            Intent intent = new Intent(MainActivity.this, SearchActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before setupViews, which looks up all of its views by id.
        setContentView(R.layout.activity_main);

        BottomNavigationView navView = findViewById(R.id.navigation);

        setupViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // Add returns true after opening its dialog; logout breaks out and falls through to
            // super after showing its dialog.
            case R.id.navigation_company_add:
                showAddCompanyDialog();
                return true;

            case R.id.navigation_logout:
                showLogoutDialog();
                break;
        }


        return super.onOptionsItemSelected(item);
    }

    /**
     * The picker dialog does not outlive the screen: pausing, resuming and stopping all close it
     * if it is still up.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (companyListDialog != null && companyListDialog.isShowing()) {
            companyListDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (companyListDialog != null && companyListDialog.isShowing()) {
            companyListDialog.dismiss();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (companyListDialog != null && companyListDialog.isShowing()) {
            companyListDialog.dismiss();
        }
    }

    /**
     * Stops install updates from reaching this activity once it is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (appUpdateManager != null) {
            appUpdateManager.unregisterListener(installStateListener);
        }
    }

    /**
     * Fetches the chosen company's details with the pref USER_ID. On code 200 it replaces
     * `companies`, stores the first entry's WhatsApp number and shows HomeFragment again.
     */
    private void loadSelectedCompany(String companyId) {
        loader.show();
        Log.d("Company_id", companyId + "\t" + companyName + "\t" + PrefHelper.getString(getApplicationContext(), "USER_ID"));
        final Call<CompanyResponceModel> callRequestFile = ApiClient.getInstance()
                .createService(ApiService.class)
                .getCompany(companyId, PrefHelper.getString(getApplicationContext(), "USER_ID"));
        callRequestFile.enqueue(new Callback<CompanyResponceModel>() {
            @Override
            public void onResponse(Call<CompanyResponceModel> call, Response<CompanyResponceModel> response) {

                try {
                    if (response.isSuccessful()) {
                        CompanyResponceModel companyListResponceModel = response.body();
                        // The loader is dismissed before the code is checked, so it closes for any
                        // body that arrives.
                        loader.dismiss();
                        if (companyListResponceModel.getCode() == 200) {

                            companies = (ArrayList<CompanyModel>) companyListResponceModel.getData();
                            if (!companies.isEmpty() && companies.size() > 0) {
                                // The number is "+", then the country code, then the mobile
                                // number; country code 44 and mobile 7000000000 give
                                // "+447000000000".
                                PrefHelper.putString(getApplicationContext(), "company_whatsapp_number", "+" + companies.get(0).getCountryCode() + companies.get(0).getCmobile());

                            }
                            showFragment(new HomeFragment());
                        } else {
                            errorView.setVisibility(View.GONE);
                        }

                    } else {
                        loader.dismiss();
                        DialogUtils.instance.showMessage(MainActivity.this, response.message(),true);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    DialogUtils.instance.showMessage(MainActivity.this, getString(R.string.technical_error),true);
                }
            }

            @Override
            public void onFailure(Call<CompanyResponceModel> call, Throwable t) {
                try {
                    System.out.println("Error" + t.getMessage());
                    DialogUtils.instance.showMessage(MainActivity.this, getString(R.string.error),true);
                    loader.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        });


    }

    /**
     * Called with mobileNumber as the user id. Clearing the list and the selected id and name
     * first means a failed load leaves no stale choice in these fields, though the pref flag is
     * untouched.
     */
    private void loadCompanies(String userId) {
        companyListItems.clear();

        companyId = "";
        companyName = "";
        loader.show();
        final Call<CompanyListResponceModel> callRequestFile = ApiClient.getInstance()
                .createService(ApiService.class)
                .getCompanyList(userId);
        callRequestFile.enqueue(new Callback<CompanyListResponceModel>() {
            @Override
            public void onResponse(Call<CompanyListResponceModel> call, Response<CompanyListResponceModel> response) {

                try {
                    if (response.isSuccessful()) {
                        CompanyListResponceModel companyList = response.body();
                        loader.dismiss();
                        if (companyList.getCode() == 200) {
                            // The dialog must be built before companyListView is used, because
                            // showCompanyListDialog is what assigns that field.
                            showCompanyListDialog();
                            companyListItems = (ArrayList<CompantListModel>) companyList.getData();
                            companyListView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                            CompantListModel companyItem = new CompantListModel();

                            // The adapter is built over the list just received, and a tap on a row
                            // reports that row's id and name.
                            ProductAdapter productAdapter = new ProductAdapter(MainActivity.this, companyListItems);
                            companyListView.setAdapter(productAdapter);


                            // A tap stores the name, id and choice flag in prefs and puts the name
                            // on the button. It then moves the bar to tab 0 with the callback off,
                            // so the tab listener does not run, and loads the details when online.
                            productAdapter.setOnItemClickListener(new ProductAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(String id, String name) {
                                    companyId = id;
                                    companyName = name;
                                    companyListDialog.dismiss();
                                    companyButton.setText(companyName);
                                    PrefHelper.putString(getApplicationContext(), "company_name", name);
                                    PrefHelper.putBoolean(getApplicationContext(), "ComapanyChoice", true);
                                    PrefHelper.putString(getApplicationContext(), "company_id", companyId);
                                    bottomNavigation.setCurrentItem(0, false);
                                    if (NetworkUtils.isNetworkAvailable(MainActivity.this)) {
                                        loadSelectedCompany(companyId);
                                    }
                                }
                            });

                        } else {
                            // A non-200 code shows the server's message as a toast and opens no
                            // picker.
                            PrefHelper.showToast(getApplicationContext(), companyList.getMessage());
                        }

                    } else {
                        loader.dismiss();
                        DialogUtils.instance.showMessage(MainActivity.this, response.message(),true);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    DialogUtils.instance.showMessage(MainActivity.this, getString(R.string.technical_error),true);
                }
            }

            @Override
            public void onFailure(Call<CompanyListResponceModel> call, Throwable t) {
                try {
                    System.out.println("Error" + t.getMessage());
                    DialogUtils.instance.showMessage(MainActivity.this, getString(R.string.error),true);
                    loader.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        });

    }


    /**
     * Replaces whatever is in fragment_container with a fade and adds nothing to the back stack,
     * so back goes to the review and exit path instead of an earlier tab.
     */
    public void showFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.setCustomAnimations(android.R.anim.fade_in,
                android.R.anim.fade_out);
        ft.replace(R.id.fragment_container, fragment);
        ft.commit();
    }


    /**
     * Sends the code with the mobile number. For codes 200 and 400, and for an unsuccessful HTTP
     * status, the server's message is shown as an alert; any other code shows nothing.
     */
    private void verifyCompanyCode(String companyCode, String mobileNumber) {
        loader.show();
        ApiService apiService = ApiClient.getInstance()
                .createService(ApiService.class);
        Call<VerifyResponcemodel> call = apiService.verifyCompany(companyCode,mobileNumber);

        call.enqueue(new Callback<VerifyResponcemodel>() {
            @Override
            public void onResponse(Call<VerifyResponcemodel> call, Response<VerifyResponcemodel> response) {
                // The loader is closed first thing in both callbacks, so it never stays up after a
                // reply.
                loader.dismiss();

                // The body is read before the try, and the error branch also reads its message
                // from this object.
                VerifyResponcemodel verifyResponcemodel = response.body();
                try {
                    if (response.isSuccessful()) {
                        if (verifyResponcemodel.getCode() == 200) {
                            DialogUtils.instance.showAlert(MainActivity.this, verifyResponcemodel.getMessage(), true);
                        } else if (verifyResponcemodel.getCode() == 400) {
                            DialogUtils.instance.showAlert(MainActivity.this, verifyResponcemodel.getMessage(), true);
                        }
                    } else {
                        DialogUtils.instance.showAlert(MainActivity.this, verifyResponcemodel.getMessage(), true);

                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                    Log.d("ERROR", exception.getMessage());
                    DialogUtils.instance.showMessage(MainActivity.this, getResources().getString(R.string.technical_error),true);
                }
            }

            @Override
            public void onFailure(Call<VerifyResponcemodel> call, Throwable t) {
                try {
                    loader.dismiss();
                    DialogUtils.instance.showMessage(MainActivity.this, getString(R.string.error),true);
                } catch (Exception e) {
                    e.printStackTrace();
                    loader.dismiss();
                }
            }
        });

    }

}
