// Stand-in for FirebaseUI Auth's phone sign-in: a plain screen where a phone number is typed.
// "Verify" signs that account in to the Firebase Auth stand-in; a number of another country, or
// an empty one, is refused on the screen; Back cancels with no result.
package com.firebase.ui.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;

import java.util.List;

public class PhoneSignInActivity extends Activity {
    static final String EXTRA_COUNTRIES = "countries";
    static final String EXTRA_LOGO = "logo";
    static final String EXTRA_THEME = "theme";
    private static final String PAKISTAN_CODE = "+92";

    public EditText phone;
    public Button verify;
    private TextView error;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int theme = getIntent().getIntExtra(EXTRA_THEME, 0);
        if (theme != 0) {
            setTheme(theme);
        }
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        int logo = getIntent().getIntExtra(EXTRA_LOGO, 0);
        if (logo != 0) {
            ImageView image = new ImageView(this);
            image.setImageResource(logo);
            layout.addView(image);
        }
        TextView title = new TextView(this);
        title.setText("Enter your phone number");
        layout.addView(title);
        phone = new EditText(this);
        phone.setInputType(InputType.TYPE_CLASS_PHONE);
        phone.setHint(PAKISTAN_CODE + "3001234567");
        layout.addView(phone);
        error = new TextView(this);
        layout.addView(error);
        verify = new Button(this);
        verify.setText("Verify");
        verify.setOnClickListener(v -> signIn());
        layout.addView(verify);
        setContentView(layout);
    }

    private void signIn() {
        String number = phone.getText().toString().replace(" ", "");
        if (number.startsWith("0")) {
            number = PAKISTAN_CODE + number.substring(1);
        }
        List<String> countries = getIntent().getStringArrayListExtra(EXTRA_COUNTRIES);
        // Only "PK" is known here: a list without it refuses every number, while FirebaseUI
        // accepts numbers of any listed country.
        boolean allowed = countries == null || countries.isEmpty()
                || (countries.contains("PK") && number.startsWith(PAKISTAN_CODE));
        if (!allowed || !number.matches("\\+\\d{8,15}")) {
            error.setText("Enter a valid phone number");
            return;
        }
        // Signs in at once with no SMS code, unlike FirebaseUI, which verifies the number by a
        // code it texts.
        FirebaseAuth.getInstance().signInWithPhoneNumber(number);
        setResult(RESULT_OK, new Intent().putExtra(IdpResponse.EXTRA_PHONE, number));
        finish();
    }
}
