// Stand-in for Google sign-in: a sign-in result Intent succeeds with a new account, a null one fails
// with ApiException; the last account is kept until the client signs out.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public class GoogleSignIn {

    static GoogleSignInAccount lastAccount;

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    /**
     * Any non-null Intent succeeds; the real call reads the result from it.
     */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null) return new Task<>(null, new ApiException(12501)); // sign-in cancelled
        lastAccount = new GoogleSignInAccount();
        return new Task<>(lastAccount, null);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return lastAccount;
    }
}
