// Stand-in for the Facebook SDK (com.facebook), a sign-in and analytics service that is not rebuilt here:
// the signed-in user's profile; nobody is ever signed in here.
package com.facebook;

public final class Profile {
    private final String mName;

    private Profile(String name) {
        mName = name;
    }

    public static Profile getCurrentProfile() {
        return null;
    }

    public String getName() {
        return mName;
    }
}
