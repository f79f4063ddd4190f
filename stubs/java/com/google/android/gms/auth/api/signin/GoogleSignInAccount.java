// Stand-in for Google sign-in's account: each sign-in gives a new one.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
}
