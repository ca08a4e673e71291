/*
 * Holder for a user profile answer, reached as UserInfoBean.DataBean, which nests a UserModelBean
 * with id, likeName and mobile beside a points value kept as text.
 */
package com.fendarel.severalmedia.bean;

/**
 * _product_/user/getUserInfo: the user (userModel) and the user's points. userIntegral is a String
 * because it goes straight to TextView.setText.
 */
public class UserInfoBean {

    public static class DataBean {

        /**
         * May be null; getUserModel().getLikeName() on a null model throws NullPointerException.
         */
        private UserModelBean userModel;
        private String userIntegral;

        public UserModelBean getUserModel() {
            return userModel;
        }

        public void setUserModel(UserModelBean userModel) {
            this.userModel = userModel;
        }

        public String getUserIntegral() {
            return userIntegral;
        }

        public void setUserIntegral(String userIntegral) {
            this.userIntegral = userIntegral;
        }

        public static class UserModelBean {

            /**
             * int with default 0 when absent.
             */
            private int id;
            private String likeName;
            /**
             * A String keeps a phone number as given, leading zeros or a plus sign included, which
             * a numeric type would drop.
             */
            private String mobile;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getLikeName() {
                return likeName;
            }

            public void setLikeName(String likeName) {
                this.likeName = likeName;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }
        }
    }
}
