/*
 * Declares account operations (login, logout, password changes, account creation and deletion,
 * profile setters) and gives access to the current user, the login state and the HomeApi from
 * which the other API objects are reached.
 */
package com.cynebex.ic3.mobile.framework;

import com.cynebex.ic3.mobile.model.LXUsers;

public interface AccountApi
{
	void onUserLoggedOut();

	void login(String email, String password);

	void forgotPassword(String email);

	void logout();

	void changePassword(String password, String newPassword);

	void createAccount(String first, String last, String phone, String email,
					   String password, boolean acceptsEmail);

	void deleteAccount();

	LXUsers getUser();

	/**
	 * LXFrameworkApplication.getHomeApi reads the HomeApi through this getter and calls
	 * reportNullApi when it gets null.
	 */
	HomeApi getSessionManager();

	LoginState getState();

	void setFirstName(String newValue);

	void setLastName(String newValue);

	void setPhone(String newValue);

	void setEmail(String newValue);

	void setNotifications(boolean newValue);

	boolean checkPassword(String newValue);

}
