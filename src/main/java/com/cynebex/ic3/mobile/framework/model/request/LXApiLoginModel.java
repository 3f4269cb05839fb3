package com.cynebex.ic3.mobile.framework.model.request;

import com.google.gson.Gson;

/**
 * This class represents the body of a USER_LOGIN request: {"email":..,"password":..}.
 */
public class LXApiLoginModel {
    /** The email address the user logs in with. */
    private String email;

    /** The user's password. */
    private String password;

    public LXApiLoginModel(String psEmail, String psPassword) {
        email = psEmail;
        password = psPassword;
    }

    /**
     * @return the JSON text sent as the request body.
     */
    public String getContent() {
        return new Gson().toJson(this);
    }
}
