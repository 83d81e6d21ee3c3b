// Stand-in for the Facebook SDK (com.facebook), a sign-in, sharing and analytics service that is not rebuilt here:
// how a share ended.
package com.facebook.share;

public interface Sharer {
    final class Result {
        private final String mPostId;

        public Result(String postId) {
            mPostId = postId;
        }

        public String getPostId() {
            return mPostId;
        }
    }
}
