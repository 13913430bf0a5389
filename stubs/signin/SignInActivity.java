// Stand-in for Google sign-in's account screen (play-services-auth; a sign-in service is not
// rebuilt): the user types an email and a name, which come back in the result intent.
package signin;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/** Sign in: RESULT_OK, SignInClient.resultIntent(email, name); Cancel or back: RESULT_CANCELED. */
public class SignInActivity extends Activity {
    public EditText email;
    public EditText name;
    public Button signIn;
    public Button cancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Sign in");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        email = new EditText(this);
        email.setHint("Email");
        email.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        name = new EditText(this);
        name.setHint("Name");
        SignInClient.Account last = SignInClient.getLastSignedInAccount(this);
        if (last != null) {
            email.setText(last.getEmail());
            name.setText(last.getDisplayName());
        }
        signIn = new Button(this);
        signIn.setText("Sign in");
        signIn.setOnClickListener(v -> {
            String typed = email.getText().toString().trim();
            // Any text containing '@' becomes the signed-in account, with no password and no check
            // by Google, unlike real Google sign-in, which only returns accounts that Google has
            // authenticated.
            if (!typed.contains("@")) {
                email.setError("Enter an email address");
                return;
            }
            String typedName = name.getText().toString().trim();
            setResult(RESULT_OK, SignInClient.resultIntent(typed, typedName));
            finish();
        });
        cancel = new Button(this);
        cancel.setText("Cancel");
        cancel.setOnClickListener(v -> finish());
        layout.addView(email);
        layout.addView(name);
        layout.addView(signIn);
        layout.addView(cancel);
        setContentView(layout);
    }
}
