/*
 * Collects a mobile number on a full-screen login screen. Once the number passes a ten-digit
 * check, it records a login flag and the number in preferences and opens MainActivity as the root
 * of a fresh task. The submit button and the keyboard's done, search or Enter action both run the
 * same sequence: network check, validation, saving, then navigation. Validation errors are
 * reported through PrefHelper.showMessage, and nothing happens when NetworkUtils reports no
 * connection.
 */
package com.norvedor.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.norvedor.R;
import com.norvedor.util.KeyboardUtils;
import com.norvedor.util.NetworkUtils;
import com.norvedor.util.PrefHelper;

import java.util.regex.Pattern;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {
    EditText mobileNumberField;
    MaterialButton submitButton;


    /**
     * Accepts only strings of exactly ten ASCII digits. The regex rejects empty input and any
     * non-digit such as a space or leading plus, and the length test keeps only 10. For "98765"
     * the regex passes but length 5 fails, while "+919876543210" fails the regex; both cases show
     * the same message.
     */
    private boolean validatePhoneNumber(String number) {
        if (!Pattern.matches("[0-9]+", number)) {
            PrefHelper.showMessage(getApplicationContext(), "Please Enter Valid 10 Digit Phone Number");
            return false;
        }
        if (number.length() < 11 && number.length() > 9) {
            return true;
        }

        PrefHelper.showMessage(getApplicationContext(), "Please Enter Valid 10 Digit Phone Number");
        return false;
    }

    private void setupViews() {
        mobileNumberField = findViewById(R.id.edt_mobile_number);
        submitButton = findViewById(R.id.btn_submit);
        // Clicks are routed to onClick, which compares the view against submitButton.
        submitButton.setOnClickListener(this);

        mobileNumberField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // event is null for pure IME actions, so the key checks are guarded. Only
                // ACTION_DOWN of Enter counts, so a hardware Enter triggers once rather than on
                // both down and up.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // The keyboard is hidden before the checks, so it closes even when validation
                    // fails.
                    KeyboardUtils.hideKeyboard(v, LoginActivity.this);
                    if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                        if (validatePhoneNumber(mobileNumberField.getText().toString())) {
                            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                            PrefHelper.saveBoolean(getApplicationContext(), "IsLogin", true);
                            PrefHelper.saveString(getApplicationContext(), "mobile_no", mobileNumberField.getText().toString());
                            // NEW_TASK with CLEAR_TASK removes this activity and anything else in
                            // the task, so Back from MainActivity does not return to login.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                        }
                    }
                    // Returning true consumes these actions whether or not login succeeded, so the
                    // field's default editor handling never runs for them.
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Without a network connection, the click is ignored with no message.
        if (v == submitButton && NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            if (validatePhoneNumber(mobileNumberField.getText().toString())) {
                Intent intent = new Intent(this, MainActivity.class);
                PrefHelper.saveBoolean(getApplicationContext(), "IsLogin", true);
                PrefHelper.saveString(getApplicationContext(), "mobile_no", mobileNumberField.getText().toString());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must be called before setContentView, which is why the window setup
        // comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // setNavigationBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.transpratnt));
        }
        setContentView(R.layout.activity_login);
        // ButterKnife.bind runs before setupViews, which still looks up the fields itself with
        // findViewById.
        ButterKnife.bind(this);
        setupViews();
    }
}
