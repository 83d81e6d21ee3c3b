// Stand-in for the Facebook SDK (com.facebook), a sign-in and analytics service that is not rebuilt here:
// hands activity results to the sign-in; no sign-in screen is ever started here, so none arrive.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManager() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    return false;
                }
            };
        }
    }
}
