// Stand-in for Google sign-in's Auth entry point (sign-in needs Google's services on a device).
// The sign-in screen's result succeeds when its data Intent carries an account name under
// android.accounts.AccountManager.KEY_ACCOUNT_NAME ("authAccount"); that account is then the
// signed-in one. A null Intent (a cancelled screen) or one without a name fails, with no message.
package com.google.android.gms.auth.api;

import android.accounts.AccountManager;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Status;

public final class Auth {

    /** Status code of a sign-in that the player cancelled. */
    static final int SIGN_IN_CANCELLED = 12501;

    public static final SignInApi GoogleSignInApi = new SignInApi();

    private Auth() {}

    public static class SignInApi {
        public GoogleSignInResult getSignInResultFromIntent(Intent data) {
            String name = data == null ? null : data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
            if (name == null) return new GoogleSignInResult(null, new Status(SIGN_IN_CANCELLED, null));
            GoogleSignIn.account = new GoogleSignInAccount(name);
            return new GoogleSignInResult(GoogleSignIn.account, new Status(0, null));
        }
    }
}
