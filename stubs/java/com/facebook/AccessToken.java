// Stand-in for the Facebook SDK (com.facebook), a sign-in and analytics service that is not rebuilt here:
// the signed-in user's token; nobody is ever signed in here.
package com.facebook;

public final class AccessToken {
    private final String mToken;

    private AccessToken(String token) {
        mToken = token;
    }

    public static AccessToken getCurrentAccessToken() {
        return null;
    }

    public String getToken() {
        return mToken;
    }
}
