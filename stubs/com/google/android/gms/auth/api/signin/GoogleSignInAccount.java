// Stand-in for Google sign-in's GoogleSignInAccount: a signed-in account, by name.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {

    private final String name;

    public GoogleSignInAccount(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
