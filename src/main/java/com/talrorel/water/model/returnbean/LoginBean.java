/*
 * Login response whose result holds the user's id, token, mobile, nikename, photo, create_time and
 * tel, alongside the inherited status and message.
 */
package com.talrorel.water.model.returnbean;

public class LoginBean extends BaseReturnBean {
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public static class ResultEntity {
        private String user_id;
        private String token;
        private String mobile;
        private String nikename;
        private String photo;
        private String create_time;
        private String tel;

        public String getUser_id() {
            return user_id;
        }

        public String getToken() {
            return token;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNikename() {
            return nikename;
        }

        public String getPhoto() {
            return photo;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getTel() {
            return tel;
        }

        /**
         * tel is the only field with a setter, so it is the only value callers can change after
         * the bean is filled.
         */
        public void setTel(String tel) {
            this.tel = tel;
        }
    }
}
