/*
 * Tracks the account's login state, its credentials and a cached copy of the user record. Account
 * actions become requests on the shared LXRequestManager, and this object updates itself from the
 * replies that arrive as EventBus events. Calls such as login, changePassword and setEmail only
 * send a request and park values in fields like email and pendingPassword. The matching onEvent
 * handler commits those values later, so state changes lag the call until the reply is posted. The
 * user field is filled only when a successful RETRIEVE_USERS reply arrives. Construction registers
 * on the default EventBus and then tries an automatic login from stored preferences.
 */
package com.cynebex.ic3.mobile.framework.directconnect;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brinoren.AppLog;
import com.cynebex.ic3.mobile.framework.AccountApi;
import com.cynebex.ic3.mobile.framework.HomeApi;
import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;
import com.cynebex.ic3.mobile.framework.LoginState;
import com.cynebex.ic3.mobile.framework.common.LXEventType;
import com.cynebex.ic3.mobile.framework.common.LXRequestManager;
import com.cynebex.ic3.mobile.framework.common.LXRequestManagerImpl;
import com.cynebex.ic3.mobile.framework.common.LXResponse;
import com.cynebex.ic3.mobile.framework.common.LXResponse.LXAccountEvent;
import com.cynebex.ic3.mobile.framework.common.LXResponse.LXRetrieveEvent;
import com.cynebex.ic3.mobile.framework.constants.LXBuildConstants;
import com.cynebex.ic3.mobile.framework.constants.LXConstants;
import com.cynebex.ic3.mobile.framework.constants.LXConstants.LXInternetConnectionEvent;
import com.cynebex.ic3.mobile.framework.constants.LXRequestConstants;
import com.cynebex.ic3.mobile.framework.model.request.LXApiLoginModel;
import com.cynebex.ic3.mobile.model.LXRoot;
import com.cynebex.ic3.mobile.model.LXUserAuth;
import com.cynebex.ic3.mobile.model.LXUsers;
import com.cynebex.ic3.utilities.DeviceUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class AccountManagerImpl implements AccountApi
{
    private static final String TAG = AccountManagerImpl.class.getSimpleName();

    /**
     * Starts as null and is set only by the methods below, so under the mock API getState returns
     * null until login is called.
     */
    private LoginState state;
    private LXRequestManager requestManager;
    private HomeManager sessionManager;
    /**
     * Stays null until the first successful RETRIEVE_USERS reply. setFirstName, setLastName,
     * setPhone, setEmail and setNotifications call methods on it directly, so the record must be
     * loaded before any of them is used.
     */
    private LXUsers user;
    private String email;
    /**
     * Confirmed password, set only after a successful login or password change; checkPassword
     * compares against this and never against pendingPassword.
     */
    private String password;
    /**
     * Password waiting for server confirmation. Both login and changePassword overwrite it, and
     * the connection-restored handler reuses it to retry a login.
     */
    private String pendingPassword;

    public AccountManagerImpl(LXRequestManager lxRequestManager)
    {
        this.requestManager = lxRequestManager;
        sessionManager = new HomeManager(requestManager);

        // Registration comes before the automatic login so that the reply to that login can reach
        // the onEvent handlers.
        EventBus.getDefault().register(this);

        loginIfCredentialsAreAvailable();
    }

    @Override
    public LoginState getState()
    {
        return state;
    }

    public void editAccount(LXUsers user)
    {
        AppLog.log(TAG, "Editing account");

        sendAccountEdit(user, LXRequestConstants.REQUEST_TYPE.USER_EDIT);
    }

    /**
     * Does nothing while no user record is cached, so edits made before the first RETRIEVE_USERS
     * reply are dropped without a request.
     */
    public void sendAccountEdit(LXUsers user, LXRequestConstants.REQUEST_TYPE action)
    {
        if(this.user != null)
        {
            AppLog.log(TAG, "Editing account");

            // The cached record's id is stamped onto the outgoing record so the edit targets the
            // signed-in account. When the caller passes the cached record itself, the id is
            // rewritten with the same value.
            user.setId(this.user.getId());

            String updateAccountStr = wrapInRoot(user).toJsonStr();

            requestManager.sendRequest(action, updateAccountStr);
        }
    }

    @Override
    public void setFirstName(String newFirstName)
    {
        AppLog.log(TAG, "Changing first name to: " + newFirstName);

        user.setFirstName(newFirstName);
        editAccount(user);
    }

    @Override
    public void login(String emailAddress, final String password)
    {
        AppLog.log(TAG, "login() called with email " + emailAddress);

        LXApiLoginModel loginModel = new LXApiLoginModel(emailAddress, password);

        // The email is kept both in the field and in preferences before the reply arrives. A
        // failed login with the unauthorized code later clears both.
        email = emailAddress;
        DeviceUtils.writeStringPref(LXConstants.EMAIL_KEY, emailAddress);

        // The password is not committed here; handleLoginResponse promotes it to password only on
        // success.
        pendingPassword = password;
        requestManager.sendRequest(LXRequestConstants.REQUEST_TYPE.USER_LOGIN, loginModel.getContent());

        AppLog.log(TAG, "Setting status to LOGGING_IN");
        // LOGGING_IN is what lets the connection-restored handler resend this login if no reply
        // has changed the state.
        state = LoginState.LOGGING_IN;
    }

    @Override
    public void createAccount(String firstName, String lastName, String phone, String emailAddress, String password, boolean agreedToTerms) 
    {
        try
        {
            LXUsers user = new LXUsers();
            user.setFirstName(firstName);
            user.setLastName(lastName);
            user.setTel(phone);
            user.setEmail(emailAddress);
            // The single agreedToTerms flag drives both homeowner notification flags, so a false
            // value turns off alerts and reminders alike.
            user.setNotifyAlertsToHomeowner(agreedToTerms);
            user.setNotifyRemindersToHomeowner(agreedToTerms);

            LXUserAuth auth = new LXUserAuth();
            auth.setPassword(password);
            user.setAuth(auth);

            String createAccountStr = wrapInRoot(user).toJsonStr();

            AppLog.log(TAG, "Creating an account with info: " + firstName + ", " + lastName
                    + ", " + phone + ", " + emailAddress);

            requestManager.sendRequest(LXRequestConstants.REQUEST_TYPE.USER_CREATE, createAccountStr);
        }
        catch (Exception e)
        {
            AppLog.logException(TAG, "Error preparing the createAccount request. "
                    + e.getMessage(), e);
        }
    }

    @Override
    public void setNotifications(boolean enabled)
    {
        user.setNotifyAlertsToHomeowner(enabled);
        user.setNotifyRemindersToHomeowner(enabled);
        editAccount(user);
    }

    @Override
    public void deleteAccount()
    {
        AppLog.log(TAG, "Deleting account");
        requestManager.sendRequest(LXRequestConstants.REQUEST_TYPE.USER_DELETE);
    }

    @Override
    public void setLastName(String newLastName)
    {
        AppLog.log(TAG, "Changing last name to: " + newLastName);
        user.setLastName(newLastName);
        editAccount(user);
    }

    @Override
    public void changePassword(String oldPassword, String newPassword)
    {
        AppLog.log(TAG, "Changing password");

        LXUsers user = new LXUsers();
        LXUserAuth auth = new LXUserAuth();
        auth.setPassword(newPassword);
        auth.setOldPassword(oldPassword);
        user.setAuth(auth);

        String changePasswordStr = wrapInRoot(user).toJsonStr();

        this.pendingPassword = newPassword;
        requestManager.sendRequest(LXRequestConstants.REQUEST_TYPE.USER_CHANGE_PASSWORD, changePasswordStr);
    }

    @Override
    public void logout()
    {
        AppLog.log(TAG, "logout() called");

        // Away-mode participation is stopped before the logout request is sent. Local cleanup
        // happens only when USER_LOGOUT_EVENT arrives and calls onUserLoggedOut.
        sessionManager.getAwayModeController().stopParticipatingAllSystems();

        requestManager.sendRequest(LXRequestConstants.REQUEST_TYPE.USER_LOGOUT);
    }

    @Override
    public void setPhone(String newPhone)
    {
        AppLog.log(TAG, "Changing phone to: " + newPhone);

        user.setTel(newPhone);
        editAccount(user);
    }

    @Override
    public HomeApi getSessionManager()
    {
        return sessionManager;
    }

    @Override
    public boolean checkPassword(String password)
    {
        // Returns false for a null argument, and also before any successful login, because
        // equals(null) is false.
        return password != null && password.equals(this.password);
    }

    @Override
    public LXUsers getUser()
    {
        return user;
    }

    @Override
    public void onUserLoggedOut()
    {
        AppLog.log(TAG, "userLoggedOut() called");

        // Null values are passed so the stored email and password are cleared and the next start
        // does not log in automatically.
        saveCredentials(null, null);
        LXFrameworkApplication.getInstance().initFrameworkApi(false);

        AppLog.log(TAG, "Setting status to LOGGED_OUT");

        state = LoginState.LOGGED_OUT;

        LXRequestManagerImpl.instance().resetEmail();
    }

    @Override
    public void setEmail(String email)
    {
        AppLog.log(TAG, "Changing email to: " + email);

        user.setEmail(email);
        this.email = email;
        sendAccountEdit(user, LXRequestConstants.REQUEST_TYPE.USER_EDIT_USERNAME);
    }

    @Override
    public void forgotPassword(String emailAddress)
    {
        AppLog.log(TAG, "Sending forgot password request");

        try
        {
            // A JSON error while building the body is logged and the request is not sent.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("email", emailAddress);
            jsonObject.put("callbackURL", "http://www.app.example/resetpassword");

            requestManager.sendRequest(LXRequestConstants.REQUEST_TYPE.USER_FORGOT_PASSWORD, jsonObject.toString());
        }
        catch (Exception e)
        {
            AppLog.logError(TAG, "Error preparing the forgotPassword request. "
                    + e.getMessage());
        }
    }

    @Subscribe
    public void onEvent(LXAccountEvent accountEvent)
    {
        switch (accountEvent.getType())
        {
            case USER_LOGIN_EVENT:
                AppLog.log(TAG, "Got a USER_LOGIN_EVENT");
                // The error code is read for every login event and passed on; handleLoginResponse
                // uses it only when the status is not SUCCESS.
                handleLoginResponse(accountEvent.getStatus(), accountEvent.getError().getCode(), accountEvent.getMessage());
                break;
            case USER_LOGOUT_EVENT:
                AppLog.log(TAG, "Got a USER_LOGOUT_EVENT");
                onUserLoggedOut();
                break;
            case USER_PASSWORD_CHANGE_EVENT:
                AppLog.log(TAG, "Got a PASSWORD_CHANGE_EVENT");
                // On failure the old password stays in force and pendingPassword keeps the
                // rejected value until the next login or change.
                if (accountEvent.getStatus() == LXResponse.Status.SUCCESS)
                {
                    this.password = pendingPassword;

                    // Credentials are persisted only outside the mock API, matching the check in
                    // handleLoginResponse.
                    if (!LXFrameworkApplication.getInstance().isMockApi())
                    {
                        saveCredentials(email, this.password);
                    }
                }
                break;
            case USER_EDIT_EVENT:
                AppLog.log(TAG, "Got a USER_EDIT_EVENT");

                // Reloads the user record whatever the edit's status, so the cache follows the
                // server's copy.
                requestUserInfo();
                break;
            case USER_EDIT_USERNAME_EVENT :
                AppLog.log(TAG, "Got a USER_EDIT_USERNAME_EVENT");
                if(accountEvent.getStatus() == LXResponse.Status.SUCCESS)
                {
                    // This login overwrites pendingPassword with the confirmed password and puts
                    // the state back to LOGGING_IN until its reply arrives.
                    login(email, password);
                    LXRequestManagerImpl.instance().resetEmail();
                }
                break;
        }
    }

    @Subscribe
    public void onEvent(LXResponse event)
    {
        // Switching on a null enum throws NullPointerException, so responses without a type are
        // skipped.
        if (event.getType() != null)
        {
            switch (event.getType())
            {
                case DEVICE_AUTH_EVENT:
                    AppLog.log(TAG, "Got a DEVICE_AUTH_EVENT");

                    // Only a failed device authorization matters here. It goes through the same
                    // failure path as a login, so the unauthorized code also clears the stored
                    // credentials.
                    if (event.getStatus() == LXResponse.Status.FAIL)
                    {
                        handleLoginResponse(event.getStatus(), event.getError().getCode(),
                                event.getMessage());
                    }
                    break;
            }
        }
    }

    @Subscribe
    public void onEvent(LXInternetConnectionEvent event)
    {
        // Retries only while a login is outstanding. Every connection-available event seen in that
        // state sends the login again.
        if (event.isInternetConnectionAvailable()
                && state == LoginState.LOGGING_IN)
        {
            if(email != null && pendingPassword != null)
            {
                AppLog.log(TAG, "Retrying login after reestablishing connection");

                login(email, pendingPassword);
            }
            else
            {
                // With no email or no pending password there is nothing to resend, so the
                // outstanding login is abandoned as LOGGED_OUT.
                AppLog.log(TAG, "Will not retry to login because we don't have the credentials");
                AppLog.log(TAG, "Setting status to LOGGED_OUT");
                state = LoginState.LOGGED_OUT;
            }
        }
    }
    @Subscribe
    public void onEvent(LXRetrieveEvent lxRetrieveEvent)
    {
        if(lxRetrieveEvent.getType() == LXEventType.RETRIEVE_USERS
                && lxRetrieveEvent.getStatus() == LXResponse.Status.SUCCESS)
        {
            if(lxRetrieveEvent.getLXRootResponse() != null)
            {
                LXRoot lxRoot = lxRetrieveEvent.getLXRootResponse();
                // An empty or missing users list leaves the previously cached user unchanged.
                if(lxRoot.getUsers() != null && !lxRoot.getUsers().getUsers().isEmpty())
                {
                    LXUsers tmpUser = lxRoot.getUsers().getUsers().get(0);

                    // A new LXUsers is built from the JSON text of the reply's first user, and
                    // only the first entry is used.
                    JsonObject jsonObject = new Gson().fromJson(tmpUser.toJsonStr(), JsonObject.class);
                    this.user = new LXUsers(jsonObject);
                }
            }
        }
    }

    private void requestUserInfo()
    {
        requestManager.sendRequest(LXRequestConstants.REQUEST_TYPE.USER_GET);
    }

    /**
     * Nests the record as a one-element list in a users wrapper inside a root object, the shape
     * that the create, edit and password bodies are serialized from.
     */
    private LXRoot wrapInRoot(LXUsers user)
    {
        ArrayList<LXUsers> usersList = new ArrayList<LXUsers>();
        usersList.add(user);

        LXUsers.LXUsersWrapper users = new LXUsers.LXUsersWrapper();
        users.setUsers(usersList);

        LXRoot lxRoot = new LXRoot();
        lxRoot.setUsers(users);

        return lxRoot;
    }

    private void handleLoginResponse(LXResponse.Status status, int statusCode, String message)
    {
        if(status == LXResponse.Status.SUCCESS)
        {
            password = pendingPassword;

            requestUserInfo();

            // Starts true and is cleared only by the nested check below. When the new login is
            // off, the message is never parsed and homes are always requested.
            boolean responseIsBrokenSoWeRequestHomes = true;

            // Homes are requested separately unless the login response already lists them
            if (LXBuildConstants.doesUseNewLogin())
            {
                JsonObject jsonObject = new Gson().fromJson(message, JsonObject.class);

                // For example, a message with readyHomes containing homes clears the flag, while
                // readyHomes without homes, or no readyHomes at all, keeps it set.
                if (jsonObject.has("readyHomes"))
                {
                    jsonObject = jsonObject.getAsJsonObject("readyHomes");

                    if (jsonObject.has("homes"))
                    {
                        responseIsBrokenSoWeRequestHomes = false;
                    }
                }
            }

            if (responseIsBrokenSoWeRequestHomes)
            {
                sessionManager.requestHomes();
            }

            AppLog.log(TAG, "Setting status to LOGGED_IN");
            state = LoginState.LOGGED_IN;

            if (!LXFrameworkApplication.getInstance().isMockApi())
            {
                saveCredentials(email, password);
            }
        }
        else
        {
            // Only the unauthorized code forgets the email and password, both in the fields and in
            // preferences. Any other code, such as a server error, keeps the stored credentials so
            // the next start's automatic login tries again.
            if (statusCode == LXRequestConstants.HTTP_STATUS_CODES.UNAUTHORIZED.httpStatusCode())
            {
                AppLog.log(TAG, "Login for " + email + " failed. Clearing credentials");
                email = null;
                password = null;

                AppLog.log(TAG, "Setting status to LOGGED_OUT");
                state = LoginState.LOGGED_OUT;

                saveCredentials(null, null);
            }
            else
            {
                AppLog.log(TAG, "Setting status to LOGGED_OUT");
                state = LoginState.LOGGED_OUT;

                AppLog.log(TAG, "Failed to login with status code " + statusCode
                        + " for email " + email);
            }
        }
    }

    private void saveCredentials(String email, String password)
    {
        AppLog.log(TAG, "saveCredentials is called with email address: "
                + email);

        DeviceUtils.writeStringPref(LXConstants.EMAIL_KEY, email);
        DeviceUtils.writeStringPref(LXConstants.PASSWORD_KEY, password);
    }

    private void loginIfCredentialsAreAvailable()
    {
        AppLog.log(TAG, "loginIfCredentialsAreAvailable() called");

        if (!LXFrameworkApplication.getInstance().isMockApi())
        {
            String email = DeviceUtils.readStringPref(LXConstants.EMAIL_KEY);
            String password = DeviceUtils.readStringPref(LXConstants.PASSWORD_KEY);

            if (email != null && password != null)
            {
                login(email, password);
            }
            else
            {
                AppLog.log(TAG, "Email and password are null, so setting status to LOGGED_OUT");
                state = LoginState.LOGGED_OUT;
            }
        }
    }
}
