// Stand-in for Google sign-in (play-services-auth's GoogleSignIn client; a sign-in service is not
// rebuilt): the "account" is the email and name the user types in SignInActivity, nothing leaves
// the device.
package signin;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

/** Starts the sign-in screen, reads the account it returns, remembers it until signOut. */
public final class SignInClient {
    static final String EXTRA_EMAIL = "signin.email";
    static final String EXTRA_NAME = "signin.name";
    private static final String PREFS = "signin_standin";

    private SignInClient() {}

    /** A signed-in account: email and display name; no photos here, so the photo URL is null. */
    public static final class Account {
        private final String email;
        private final String displayName;

        Account(String email, String displayName) {
            this.email = email;
            this.displayName = displayName;
        }

        public String getEmail() { return email; }

        public String getDisplayName() { return displayName; }

        public String getPhotoUrl() { return null; }
    }

    /** The intent to start for a result; the result is read with getSignedInAccountFromIntent. */
    public static Intent getSignInIntent(Context context) {
        return new Intent(context, SignInActivity.class);
    }

    /** The result a sign-in returns for this account (what SignInActivity sends back). */
    public static Intent resultIntent(String email, String name) {
        return new Intent().putExtra(EXTRA_EMAIL, email).putExtra(EXTRA_NAME, name);
    }

    /**
     * The account of a sign-in result, remembered as signed in; null when the result has no email.
     * A blank name becomes the part of the email before '@'.
     */
    public static Account getSignedInAccountFromIntent(Context context, Intent data) {
        String email = data == null ? null : data.getStringExtra(EXTRA_EMAIL);
        if (email == null || email.trim().isEmpty()) return null;
        email = email.trim();
        String name = data.getStringExtra(EXTRA_NAME);
        int at = email.indexOf('@');
        if (name == null || name.trim().isEmpty()) name = at > 0 ? email.substring(0, at) : email;
        prefs(context).edit().putString("email", email).putString("name", name.trim()).apply();
        return new Account(email, name.trim());
    }

    /** The account signed in last, or null after signOut. */
    public static Account getLastSignedInAccount(Context context) {
        String email = prefs(context).getString("email", null);
        return email == null ? null : new Account(email, prefs(context).getString("name", ""));
    }

    /** Forgets the signed-in account; true when done (always, since nothing remote is involved). */
    public static boolean signOut(Context context) {
        prefs(context).edit().clear().apply();
        return true;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
