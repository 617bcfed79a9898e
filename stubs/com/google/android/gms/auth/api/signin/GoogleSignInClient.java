// Stand-in for Google sign-in's GoogleSignInClient. Silent sign-in succeeds with the remembered
// account, or fails with SIGN_IN_REQUIRED; the sign-in screen is named by ACTION_SIGN_IN.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

public class GoogleSignInClient {

    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.SIGN_IN";
    static final int SIGN_IN_REQUIRED = 4;

    GoogleSignInClient() {}

    public Task<GoogleSignInAccount> silentSignIn() {
        if (GoogleSignIn.account != null) return new Task<>(GoogleSignIn.account, null);
        return new Task<>(null, new ApiException(new Status(SIGN_IN_REQUIRED, "Sign-in required")));
    }

    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN);
    }
}
