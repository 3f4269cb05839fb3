/*
 * Runs the signed-in app's user journeys end to end against a CloudStandIn server: a fresh server
 * is built for each test from the assets folder, and CloudHost writes its address where the app
 * reads it. Each test then starts an AppHost session and drives real screens by clicking views and
 * setting field text. Three helpers read the results: nextScreen polls for the intent a screen
 * starts and launches it, message reads and dismisses the app's message dialogs, and await spins
 * the main looper until a condition holds. Requests run on their own network threads, so every
 * check of a server answer goes through await or nextScreen and never reads the screen right after
 * a click. After each test the server stops and the process ends; after the class the host's
 * flavor setting is restored.
 */
package com.brinoren.lx_ic3_mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brinoren.lx_ic3_mobile.account_settings.LMAccountSettingsRootActivity;
import com.brinoren.lx_ic3_mobile.add_iComfort.LMAddiComfortActivity;
import com.brinoren.lx_ic3_mobile.add_iComfort.LMChooseHomeActivity;
import com.brinoren.lx_ic3_mobile.add_iComfort.LMComfortPinActivity;
import com.brinoren.lx_ic3_mobile.add_iComfort.LMCreateHomeActivity;
import com.brinoren.lx_ic3_mobile.home.LMHomeActivity;
import com.brinoren.lx_ic3_mobile.login.LMEulaActivity;
import com.brinoren.lx_ic3_mobile.login.LMLoginActivity;
import com.brinoren.lx_ic3_mobile.login.LMSignUpActivity;
import com.brinoren.lx_ic3_mobile.login.LMTroubleActivity;
import com.brinoren.lx_ic3_mobile.my_homes.LMMyHomesActivity;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.framework.AccountApi;
import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;
import com.cynebex.ic3.mobile.framework.model.LXModelManager;
import com.cynebex.ic3.mobile.model.LXAddress;
import com.cynebex.ic3.mobile.model.LXHomes;
import com.cynebex.ic3.mobile.model.LXUsers;
import com.cynebex.ic3.mobile.model.LXZoneStatus;
import com.cynebex.ic3.mobile.model.LXZones;
import com.cynebex.ic3.standin.CloudStandIn;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The jobs of the signed-in app, each from the app's start against the cloud stand-in (a new one
 * for each test, from the demo assets' data; CloudHost points the app at it): sign-in and where it
 * leads (no home with a system: adding a thermostat, after sign-up; one: home; more: my homes, after
 * a thermostat went to a new home), sign-up, password recovery, account settings and sign-out,
 * adding a thermostat to a new or the existing home, the homes list (a user has more than one home
 * only here: the demo has one), and a set point that makes the round trip.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CloudJobsTest {
    /**
     * The demo account's email, which the server accepts with CloudStandIn.DEMO_PASSWORD; most
     * tests sign in with it.
     */
    private static final String DEMO = "demo.user@mail.example";
    /**
     * System ids passed to operation(): ZONED is read at zones 0, 1 and 2 and SINGLE at zone 0,
     * which makes the demo home's four zones.
     */
    private static final String ZONED = "ba0a682e-2ce6-2802-ccbad4e7e640395c0";
    private static final String SINGLE = "34c5969e-f3e1-a265-1e6d8942bb4131641";

    private CloudStandIn standIn;

    @Before
    public void startTheStandInAndTheDevice() throws Exception {
        standIn = new CloudStandIn(new File("src/main/assets"));
        // The server's address must be written, and the flavor set, before the lazily created app
        // starts, so this runs before AppHost opens the session.
        CloudHost.pointTheAppAt(standIn.start(0));
        AppHost.newSession();
        AppHost.giveDeviceId();
    }

    @After
    public void stopTheStandIn() throws Exception {
        // The server stops before the process ends, so requests still queued at the end of the
        // test cannot reach it.
        standIn.stop();
        AppHost.endProcess();
    }

    @AfterClass
    public static void restoreTheHost() throws Exception {
        // Runs once after the whole class, so later test classes in the same JVM start on the
        // default flavor with no request manager left over.
        CloudHost.restore();
    }

    @Test
    public void signInShowsAWrongPasswordAndRoutesByTheHomesWithSystems() {
        Activity login = AppHost.launch();
        // The first attempt fails and leaves the same sign-in activity in place, so the second
        // attempt reuses it.
        signIn(login, DEMO, "not-the-password");
        assertEquals("error: The email or password is incorrect.", message());

        signIn(login, DEMO, CloudStandIn.DEMO_PASSWORD);
        // The demo has exactly one home with a system, so a successful sign-in leads to the home
        // screen.
        Activity home = nextScreen(login);
        assertTrue(String.valueOf(home), home instanceof LMHomeActivity);
        assertEquals("My Home", text(home.findViewById(R.id.home_label)));
    }

    @Test
    public void signUpChecksTheFieldsAndTheEulaThenSignsTheNewAccountIn() {
        Activity login = AppHost.launch();
        login.findViewById(R.id.sign_up_button).performClick();
        Activity signUp = AppHost.next(login);
        assertTrue(String.valueOf(signUp), signUp instanceof LMSignUpActivity);
        // The two arrays run in parallel by index: index 2 is the phone, index 4 is the email
        // check and index 6 is the password check.
        String[] fields = {"Ada", "Lovelace", "555-0100", "ada@mail.example", "ada@mail.example", "Pass-5678", "Pass-5678"};
        int[] ids = {R.id.first_name_field, R.id.last_name_field, R.id.phone_field, R.id.email_field,
                R.id.verify_email_field, R.id.password_field, R.id.verify_password_field};
        for (int i = 0; i < ids.length; i++) {
            ((TextView) signUp.findViewById(ids[i])).setText(i == 2 ? " " : fields[i]);
        }
        signUp.findViewById(R.id.sign_up_button).performClick();
        // Each later step fixes only the field named by the previous error and breaks the next
        // one, so every assertion sees a single failing check: blank field, then emails, then
        // passwords, then the EULA.
        assertEquals("error: Please fill in all fields.", message());
        ((TextView) signUp.findViewById(R.id.phone_field)).setText(fields[2]);
        ((TextView) signUp.findViewById(R.id.verify_email_field)).setText("ada@mail.exampel");
        signUp.findViewById(R.id.sign_up_button).performClick();
        assertEquals("error: Email addresses do not match.", message());
        ((TextView) signUp.findViewById(R.id.verify_email_field)).setText(fields[4]);
        ((TextView) signUp.findViewById(R.id.verify_password_field)).setText("Pass-5679");
        signUp.findViewById(R.id.sign_up_button).performClick();
        assertEquals("error: Passwords do not match.", message());
        ((TextView) signUp.findViewById(R.id.verify_password_field)).setText(fields[6]);
        signUp.findViewById(R.id.sign_up_button).performClick();
        assertEquals("error: You must accept the EULA terms to continue.", message());

        signUp.findViewById(R.id.eula_button).performClick();
        // The EULA screen is opened and left again through its back button; its isDestroyed check
        // shows that the sign-up screen is on top again.
        Activity eula = AppHost.next(signUp);
        assertTrue(String.valueOf(eula), eula instanceof LMEulaActivity);
        assertEquals("license agreement", text(eula.findViewById(R.id.title_label)));
        eula.findViewById(R.id.back_button).performClick();
        AppHost.idle();
        assertTrue(eula.isDestroyed());
        // Accepting the EULA is the last missing condition, so this click sends the sign-up
        // request.
        signUp.findViewById(R.id.eula_toggle).performClick();
        signUp.findViewById(R.id.sign_up_button).performClick();
        // A new account has no home with a system, so the app goes to the add-thermostat screen.
        Activity add = nextScreen(signUp);
        assertTrue(String.valueOf(add), add instanceof LMAddiComfortActivity);
        assertEquals("create account: Your account has been created.", message());
        assertEquals("ada", text(add.findViewById(R.id.account_label)));
        // The last name is read from the user the app holds, which shows that the sign-up data
        // reached the account model.
        assertEquals("Lovelace", LXFrameworkApplication.getInstance().getAccountApi().getUser().getLastName());
    }

    @Test
    public void troubleSigningInSendsThePasswordRecoveryToAKnownEmail() {
        Activity login = AppHost.launch();
        login.findViewById(R.id.trouble_button).performClick();
        Activity trouble = AppHost.next(login);
        assertTrue(String.valueOf(trouble), trouble instanceof LMTroubleActivity);
        TextView message = trouble.findViewById(R.id.message_label);

        trouble.findViewById(R.id.recover_button).performClick();
        // An empty email is rejected at once with no request, so no wait is needed here, unlike
        // the two checks below.
        assertEquals("Please enter your email address.", text(message));
        ((TextView) trouble.findViewById(R.id.email_field)).setText("nobody@mail.example");
        trouble.findViewById(R.id.recover_button).performClick();
        // The unknown address only fails once the server answers, so the test waits for the
        // message to change.
        await(() -> text(message).startsWith("Unable"));
        assertEquals("Unable to reset your password.\nPlease check the email address and try again.", text(message));
        ((TextView) trouble.findViewById(R.id.email_field)).setText(DEMO);
        trouble.findViewById(R.id.recover_button).performClick();
        await(() -> text(message).startsWith("Please check your email"));
        assertEquals("Please check your email address " + DEMO + " to retrieve your password.", text(message));
    }

    @Test
    public void accountSettingsChangesAreKeptAndSignOutAndInWithTheNewEmailAndPassword() {
        Activity home = signedIn(AppHost.launch(), DEMO, CloudStandIn.DEMO_PASSWORD);
        Activity account = fromAccountMenu(home, R.id.account_menu_button);
        assertTrue(String.valueOf(account), account instanceof LMAccountSettingsRootActivity);
        assertEquals("[Demo, User, (555) 010-0100, " + DEMO + "]", accountFields(account));
        int[] fields = {R.id.first_name_text_field, R.id.last_name_text_field, R.id.phone_text_field};
        String[] values = {"Augusta", "King", "555-0199"};
        AccountApi api = LXFrameworkApplication.getInstance().getAccountApi();
        for (int i = 0; i < fields.length; i++) {
            // Leaving a field saves it; the app then reads the user back before the next is typed.
            LXUsers before = api.getUser();
            TextView field = account.findViewById(fields[i]);
            field.requestFocus();
            field.setText(values[i]);
            field.clearFocus();
            await(() -> api.getUser() != before);
        }

        account.findViewById(R.id.account_change_email_button).performClick();
        AppHost.idle();
        assertEquals("change email", text(account.findViewById(R.id.title_label)));
        // Wrong current email first; the parallel emailIds array names the current email, new
        // email, verify email and password fields.
        String[] email = {"someone@mail.example", "augusta@mail.example", "augusta@mail.example", "wrong"};
        int[] emailIds = {R.id.curent_email_text_field, R.id.new_email_text_field, R.id.verify_email_text_field, R.id.current_password_text_field};
        fill(account, emailIds, email);
        account.findViewById(R.id.change_email_button).performClick();
        assertEquals("error: The current email address is incorrect.", message());
        // Null entries leave a field as it is, so only the current email and the password change
        // here.
        fill(account, emailIds, DEMO, null, null, "wrong");
        account.findViewById(R.id.change_email_button).performClick();
        assertEquals("error: The password is incorrect.", message());
        // Only the password is corrected, and the change goes through.
        fill(account, emailIds, null, null, null, CloudStandIn.DEMO_PASSWORD);
        account.findViewById(R.id.change_email_button).performClick();
        assertEquals("change email: Your email address has been changed.", message());

        account.findViewById(R.id.account_change_password_button).performClick();
        AppHost.idle();
        int[] passwordIds = {R.id.current_password_text_field, R.id.new_password_text_field, R.id.verify_new_password_text_field};
        fill(account, passwordIds, "wrong", "New-4321", "New-4321");
        account.findViewById(R.id.change_password_button).performClick();
        assertEquals("error: The current password is incorrect.", message());
        // The check field differs from the new password in its last two digits, so the mismatch
        // error comes before any request.
        fill(account, passwordIds, CloudStandIn.DEMO_PASSWORD, null, "New-4312");
        account.findViewById(R.id.change_password_button).performClick();
        assertEquals("error: Passwords do not match.", message());
        // Only the check field is corrected to match the new password.
        fill(account, passwordIds, null, null, "New-4321");
        account.findViewById(R.id.change_password_button).performClick();
        assertEquals("change password: Your password has been changed.", message());

        // Signing out returns to the sign-in screen; the stand-in kept every change.
        account.findViewById(R.id.account_button).performClick();
        AppHost.idle();
        // After the account screen is left, the menu is opened from the home screen that is still
        // on the stack.
        Activity login = fromAccountMenu(home, R.id.sign_out_menu_button);
        assertTrue(String.valueOf(login), login instanceof LMLoginActivity);
        // Signing in with the changed email and password, and then reading the fields back, shows
        // that the server stored every change.
        account = fromAccountMenu(signedIn(login, "augusta@mail.example", "New-4321"), R.id.account_menu_button);
        assertEquals("[Augusta, King, 555-0199, augusta@mail.example]", accountFields(account));
    }

    /**
     * Reads the first name, last name, phone and email in that order, formatted as List.toString,
     * such as "[Demo, User, ...]".
     */
    private static String accountFields(Activity account) {
        int[] ids = {R.id.first_name_text_field, R.id.last_name_text_field, R.id.phone_text_field, R.id.email_label};
        List<String> shown = new ArrayList<>();
        for (int id : ids) {
            shown.add(text(account.findViewById(id)));
        }
        return shown.toString();
    }

    @Test
    public void aThermostatAddedByItsPinToANewHomeThenSignOutAndInOpensMyHomes() {
        Activity home = signedIn(AppHost.launch(), DEMO, CloudStandIn.DEMO_PASSWORD);
        Activity pin = fromAccountMenu(home, R.id.addiComfort_menu_button);
        assertTrue(String.valueOf(pin), pin instanceof LMComfortPinActivity);
        int[] cells = {R.id.pin_1, R.id.pin_2, R.id.pin_3, R.id.pin_4, R.id.pin_5};
        // The PIN ending in "3" is refused by the server; below, only the fifth cell is changed to
        // "2", which is accepted.
        fill(pin, cells, "7", "K", "4", "Q", "3");
        pin.findViewById(R.id.add_button).performClick();
        TextView pinMessage = pin.findViewById(R.id.message_label);
        // The refusal arrives from the network, so the test waits for the message label to appear.
        await(() -> pinMessage.getVisibility() == View.VISIBLE);
        assertEquals("The PIN is not valid. Check the PIN shown on the thermostat.", text(pinMessage));
        fill(pin, cells, null, null, null, null, "2");
        pin.findViewById(R.id.add_button).performClick();

        Activity choose = nextScreen(pin);
        assertTrue(String.valueOf(choose), choose instanceof LMChooseHomeActivity);
        ListView homes = choose.findViewById(R.id.choose_home_list_view);
        assertEquals("My Home", text(row(homes, 1).findViewById(R.id.label)));
        // Row 3 starts the create-home screen, as the next assertion checks; row 1 is the existing
        // home.
        row(homes, 3).performClick();
        Activity create = AppHost.next(choose);
        assertTrue(String.valueOf(create), create instanceof LMCreateHomeActivity);
        String[] form = {"Cabin", "12 Pine Road", "Aspen", "81611"};
        int[] formCells = {R.id.home_name_cell, R.id.address_1_cell, R.id.city_cell, R.id.zip_cell};
        for (int i = 0; i < formCells.length; i++) {
            ((TextView) create.findViewById(formCells[i]).findViewById(R.id.value)).setText(form[i]);
        }
        // The country is filled in by default; the test types only the name, street, city and zip.
        assertEquals("United States", text(create.findViewById(R.id.country_cell).findViewById(R.id.value)));
        create.findViewById(R.id.state_cell).performClick();
        // The state cell starts a picker; the test launches the picked intent itself and later
        // hands the result back by hand with receiveResult.
        Intent pick = shadowOf(create).getNextStartedActivity();
        Activity states = AppHost.start(pick);
        ListView list = states.findViewById(R.id.pick_list_view);
        // The position is found through the adapter, so the click does not depend on where
        // Colorado sits in the list.
        @SuppressWarnings("unchecked") int colorado = ((ArrayAdapter<String>) list.getAdapter()).getPosition("Colorado");
        row(list, colorado).performClick();
        states.findViewById(R.id.back_button).performClick();
        AppHost.idle();
        // The picker's result code and intent, set when a row was picked and the back button
        // pressed, are delivered to the create screen as its activity result.
        shadowOf(create).receiveResult(pick, shadowOf(states).getResultCode(), shadowOf(states).getResultIntent());
        assertEquals("Colorado", text(create.findViewById(R.id.state_cell).findViewById(R.id.value)));
        // The fields typed before the picker opened survive the round trip.
        assertEquals("Aspen", text(create.findViewById(R.id.city_cell).findViewById(R.id.value)));
        create.findViewById(R.id.agree_cell).findViewById(R.id.checkbox_toggle).performClick();
        create.findViewById(R.id.done_button_cell).findViewById(R.id.button).performClick();

        // Two homes now have systems, so finishing the form leads to the homes list.
        Activity myHomes = nextScreen(create);
        assertTrue(String.valueOf(myHomes), myHomes instanceof LMMyHomesActivity);
        assertEquals("[My Home, Cabin]", homeNames(myHomes));
        // Index 1 is the Cabin, matching the order of the names shown on the homes list.
        LXHomes cabin = LXFrameworkApplication.getInstance().getHomeApi().getHomes().get(1);
        LXAddress address = cabin.getAddress();
        // The whole saved address, the dealer permission and the system count are joined into one
        // string, so a single assertion checks all of them.
        assertEquals("12 Pine Road, Aspen, Colorado 81611 US, dealer: always, systems: 1", address.getStreetAddress1() + ", "
                + address.getCity() + ", " + address.getState() + " " + address.getZip() + " " + address.getCountry()
                + ", dealer: " + cabin.getDealerPermissionToUpdate() + ", systems: " + cabin.getSystems().getSystems().size());

        // The homes list shows each home's zones; a tapped zone opens on the home screen, whose
        // back leads to the list again, where away shows on the zone's cell.
        String cabinSystem = cabin.getSystems().getSystems().get(0).getSysId();
        // The expected states are computed from the model by operation(), because they depend on
        // the time of day.
        assertEquals("My Home: Guest House 72° " + operation(SINGLE, 0) + ", Main Floor 73° " + operation(ZONED, 0) + ", Upstairs 71° " + operation(ZONED, 1)
                + ", Basement 67° " + operation(ZONED, 2), zones(myHomes, 0));
        assertEquals("Cabin: New Thermostat 72° " + operation(cabinSystem, 0), zones(myHomes, 1));
        // Tapping the horseshoe of the Cabin row's first zone cell opens that home's screen.
        cellAt(row(myHomes.findViewById(R.id.homes_list_view), 1), 0).findViewById(R.id.little_horseshoe).performClick();
        home = AppHost.next(myHomes);
        assertTrue(String.valueOf(home), home instanceof LMHomeActivity);
        assertEquals("Cabin", text(home.findViewById(R.id.home_label)));
        // Away is set on the Cabin's home screen before going back, so the list must show it on
        // the zone's cell.
        home.findViewById(R.id.away_button).performClick();
        home.findViewById(R.id.back_button).performClick();
        myHomes = AppHost.next(home);
        // The check uses startsWith because a visible top label's text can follow the away mark.
        assertTrue(zones(myHomes, 1).startsWith("Cabin: New Thermostat 72° " + operation(cabinSystem, 0) + " away"));
        // The demo label shows in demo mode only.
        assertEquals(View.INVISIBLE, myHomes.findViewById(R.id.exit_demo_layout).getVisibility());

        // More than one home with systems: the next sign-in, too, opens my homes.
        Activity login = fromAccountMenu(myHomes, R.id.sign_out_menu_button);
        // Signing out from the homes list leads back to the sign-in screen.
        assertTrue(String.valueOf(login), login instanceof LMLoginActivity);
        myHomes = signedIn(login, DEMO, CloudStandIn.DEMO_PASSWORD);
        assertTrue(String.valueOf(myHomes), myHomes instanceof LMMyHomesActivity);
        assertEquals("[My Home, Cabin]", homeNames(myHomes));
    }

    @Test
    public void aThermostatAddedByItsPinToTheExistingHomeShowsOnItsHomeScreen() {
        Activity home = signedIn(AppHost.launch(), DEMO, CloudStandIn.DEMO_PASSWORD);
        // The demo home's two systems hold four zones (one plus three), one pager page for each.
        assertEquals(4, ((ViewPager) home.findViewById(R.id.zone_pager)).getAdapter().getCount());
        Activity pin = fromAccountMenu(home, R.id.addiComfort_menu_button);
        fill(pin, new int[] {R.id.pin_1, R.id.pin_2, R.id.pin_3, R.id.pin_4, R.id.pin_5}, "7", "K", "4", "Q", "2");
        pin.findViewById(R.id.add_button).performClick();
        Activity choose = nextScreen(pin);
        // Row 1 is the existing home; choosing it and pressing done adds the thermostat there, not
        // to a new home.
        row(choose.findViewById(R.id.choose_home_list_view), 1).performClick();
        choose.findViewById(R.id.done_button).performClick();

        home = nextScreen(choose);
        assertTrue(String.valueOf(home), home instanceof LMHomeActivity);
        assertEquals("My Home", text(home.findViewById(R.id.home_label)));
        // Worked count: two systems plus the new single-zone thermostat makes three systems and 4
        // + 1 = 5 zone pages.
        assertEquals(3, LXFrameworkApplication.getInstance().getHomeApi().getHomes().get(0).getSystems().getSystems().size());
        assertEquals(5, ((ViewPager) home.findViewById(R.id.zone_pager)).getAdapter().getCount());
    }

    @Test
    @Config(qualifiers = "sw720dp-w1280dp-h800dp-land")
    public void onATabletTheAddThermostatDialogAsksForThePin() {
        Activity home = signedIn(AppHost.launch(), DEMO, CloudStandIn.DEMO_PASSWORD);
        AppHost.tap(home.findViewById(R.id.account_button));
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.addiComfort_menu_button));
        TextView prompt = ShadowDialog.getLatestDialog().findViewById(R.id.pin_label);
        // The PIN prompt must be visible in the dialog, not just present in its layout.
        assertTrue(prompt.isShown());
        assertEquals("enter the PIN shown on your thermostat", text(prompt));
    }

    /**
     * Collects the home name of each adapter row, scrolling each into view, formatted as "[My
     * Home, Cabin]".
     */
    private static String homeNames(Activity myHomes) {
        ListView list = myHomes.findViewById(R.id.homes_list_view);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(text(row(list, i).findViewById(R.id.home_name_label)));
        }
        return names.toString();
    }

    @Test
    public void aSetPointChangedOnTheHomeScreenReachesTheStandInAndComesBackInItsRetrieve() {
        Activity home = signedIn(AppHost.launch(), DEMO, CloudStandIn.DEMO_PASSWORD);
        View heat = home.findViewById(R.id.left_set_point_container);
        // The demo's heat set point is 68; one plus step is confirmed in a dialog and shows 69 at
        // once.
        assertEquals("68", text(heat.findViewById(R.id.set_point)));
        heat.findViewById(R.id.plus_button).performClick();
        AppHost.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        AppHost.idle();
        assertEquals("69", text(heat.findViewById(R.id.set_point)));

        // The app shows its own value for 15 seconds after a publish, then the stand-in's copy,
        // which the app's scheduled retrieve brings.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        // The zone node is looked up with the system and zone that the session currently shows.
        LXZones zone = (LXZones) LXModelManager.getInstance().getNodeWithSysId(AppSession.getInstance().getSystemId(),
                "/zones/zones?id_" + AppSession.getInstance().getZoneId());
        // Waits until the server's copy has arrived through the scheduled retrieve, holding 69
        // with the schedule hold on.
        await(CloudHost.retrieving(() -> zone.getStatus().getPeriod().getHsp() == 69.0 && zone.getConfig().getScheduleHold().getEnabled()));
        AppHost.idle();
        // After the hold time, the 69 shown comes from the server's copy, not from the app's own
        // value.
        assertEquals("69", text(heat.findViewById(R.id.set_point)));
    }

    @Test
    public void awayOnShowsTheAwaySetPointsThatTheStandInRunsThenCancelEndsIt() throws InterruptedException {
        // Uses CloudHost.awaitAnswer, not await, because the main clock must keep advancing for
        // the app's 15-second hold to pass.
        Activity home = signedIn(AppHost.launch(), DEMO, CloudStandIn.DEMO_PASSWORD);
        TextView awayText = home.findViewById(R.id.away_button_text);
        // The demo zone shows heat 68 and cool 76 before away.
        assertEquals("68/76", setPoints(home));
        AppHost.tap(home.findViewById(R.id.away_button));
        // the stand-in's answer ends the pending state and its copy shows
        CloudHost.awaitAnswer(() -> "62/85".equals(setPoints(home)) && awayText.isShown());
        // While away is on, the button offers "cancel".
        assertEquals("cancel", text(awayText));

        AppHost.tap(home.findViewById(R.id.away_button));
        // the program's period at the thermostat's time
        CloudHost.awaitAnswer(() -> "64/80".equals(setPoints(home)) && awayText.isShown());
        // With away ended, the button reads "away" again.
        assertEquals("away", text(awayText));
    }

    /** The heat and cool set points that the home screen shows. */
    private static String setPoints(Activity home) {
        // Heat comes from the left container and cool from the right, such as "68/76".
        return text(home.findViewById(R.id.left_set_point_container).findViewById(R.id.set_point)) + "/"
                + text(home.findViewById(R.id.right_set_point_container).findViewById(R.id.set_point));
    }

    /** A homes-list row as read: the home, then each zone cell swiped to (name, temperature, state). */
    private static String zones(Activity myHomes, int position) {
        // The row's second child is the ViewPager of zone cells; its adapter count is the number
        // of zones in that home.
        View row = row(myHomes.findViewById(R.id.homes_list_view), position);
        List<String> zones = new ArrayList<>();
        for (int page = 0; page < ((ViewPager) ((ViewGroup) row).getChildAt(1)).getAdapter().getCount(); page++) {
            View cell = cellAt(row, page);
            // The state is read from the resource id the horseshoe drawable was created from:
            // heat, cool and unactive map to heating, cooling and idle, and any other id to
            // "other".
            int state = shadowOf(((ImageView) cell.findViewById(R.id.little_horseshoe)).getDrawable()).getCreatedFromResId();
            zones.add(text(cell.findViewById(R.id.bottom_label)) + " " + text(cell.findViewById(R.id.temp_label))
                    + (state == R.drawable.myhomes_horseshoe_heat ? " heating" : state == R.drawable.myhomes_horseshoe_cool ? " cooling"
                    : state == R.drawable.myhomes_horseshoe_unactive ? " idle" : " other")
                    + (cell.findViewById(R.id.away_icon).getVisibility() == View.VISIBLE ? " away" : "")
                    + (cell.findViewById(R.id.top_label).getVisibility() == View.VISIBLE ? " " + text(cell.findViewById(R.id.top_label)) : ""));
        }
        // Joined as "home: zone, zone", such as "Cabin: New Thermostat 72° heating".
        return text(row.findViewById(R.id.home_name_label)) + ": " + String.join(", ", zones);
    }

    /** The zone cell on a page of a homes-list row, swiped to. */
    private static View cellAt(View row, int page) {
        ViewPager cells = (ViewPager) ((ViewGroup) row).getChildAt(1);
        // The switch has no smooth scroll, and idling lays out the pager before the children are
        // searched.
        cells.setCurrentItem(page, false);
        AppHost.idle();
        for (int i = 0; i < cells.getChildCount(); i++) {
            // Children are not ordered by page, so the shown cell is the one whose left edge
            // equals the pager's scroll offset.
            if (cells.getChildAt(i).getLeft() == cells.getScrollX()) {
                return cells.getChildAt(i);
            }
        }
        // If no child is aligned, the page never came into view.
        throw new AssertionError("no cell at page " + page);
    }

    /** What a zone is doing, which goes by the time of day. */
    private static String operation(String systemId, int zoneId) {
        // Only heating and cooling are named; every other operation reads as "idle".
        LXZoneStatus.LXTempOperation operation = ((LXZones) LXModelManager.getInstance().getNodeWithSysId(systemId,
                "/zones/zones?id_" + zoneId)).getStatus().getTempOperation();
        return operation == LXZoneStatus.LXTempOperation.TEMPOPERATIONHEATING ? "heating"
                : operation == LXZoneStatus.LXTempOperation.TEMPOPERATIONCOOLING ? "cooling" : "idle";
    }

    /** A row of a list, scrolled into view. */
    private static View row(ListView list, int position) {
        // Scrolls the position into view; after layout, child indexes count from the first visible
        // row, so position 3 with row 1 first visible is child 2.
        list.setSelection(position);
        AppHost.idle();
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /**
     * A null value leaves its field untouched; values must have at least as many entries as ids.
     */
    private static void fill(Activity activity, int[] ids, String... values) {
        for (int i = 0; i < ids.length; i++) {
            if (values[i] != null) {
                ((TextView) activity.findViewById(ids[i])).setText(values[i]);
            }
        }
    }

    /** Signs in from the sign-in screen and returns the screen that the app goes on to. */
    private static Activity signedIn(Activity login, String email, String password) {
        // Does not check where the app goes; callers assert the screen they expect.
        signIn(login, email, password);
        return nextScreen(login);
    }

    /** Opens the account menu of a screen and picks an entry. */
    private static Activity fromAccountMenu(Activity screen, int entry) {
        // The menu opens in a dialog, and the entry's screen is collected through nextScreen.
        screen.findViewById(R.id.account_button).performClick();
        AppHost.idle();
        ShadowDialog.getLatestDialog().findViewById(entry).performClick();
        return nextScreen(screen);
    }

    /**
     * Only clicks; any result is read by the caller, through message() or nextScreen.
     */
    private static void signIn(Activity login, String email, String password) {
        ((TextView) login.findViewById(R.id.email_field)).setText(email);
        ((TextView) login.findViewById(R.id.password_field)).setText(password);
        login.findViewById(R.id.sign_in_button).performClick();
    }

    /**
     * Waits for the screen that the given one starts (requests go over the network on their own
     * threads), with the app's scheduled retrieve run once a second meanwhile.
     */
    private static Activity nextScreen(Activity from) {
        // A one-element array lets the lambda store the intent it found for use after the wait.
        Intent[] next = new Intent[1];
        // The scheduled retrieve must run meanwhile, as some screen changes depend on retrieved
        // data.
        await(CloudHost.retrieving(() -> (next[0] = startedScreen(from)) != null));
        return AppHost.start(next[0]);
    }

    /** The next screen of the app's that was asked for (a system screen, such as a permission request, names none). */
    private static Intent startedScreen(Activity from) {
        // Drains the activity's started intents first, then the application's; intents with no
        // component, such as system screens, are consumed and skipped, and null means both queues
        // are empty.
        Intent intent;
        while ((intent = shadowOf(from).getNextStartedActivity()) != null
                || (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null) {
                return intent;
            }
        }
        return null;
    }

    /**
     * Runs the main looper until the condition holds, for at most 25 seconds: the app sends
     * publishes 5 seconds apart, and signing out first publishes one for each system (three, with
     * two homes) after any that still waits.
     */
    private static void await(BooleanSupplier condition) {
        // The 25 s bound is measured on the wall clock, not the looper's clock.
        long end = System.currentTimeMillis() + 25000;
        while (!condition.getAsBoolean()) {
            // Fails the test with "timed out" once the deadline has passed and the condition still
            // does not hold.
            assertTrue("timed out", System.currentTimeMillis() < end);
            AppHost.idle();
            try {
                // The short sleep lets the network threads deliver their answers between passes of
                // the looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Waits for a message dialog, then reads "title: message" and closes it with its OK button. */
    private static String message() {
        // Idles first so that a dialog posted by the click exists before the wait starts.
        AppHost.idle();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.ok_button) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // There are two dialog layouts: the generic one uses title_label and message_label, the
        // other uses title and message.
        boolean generic = dialog.findViewById(R.id.title_label) != null;
        String shown = text(dialog.findViewById(generic ? R.id.title_label : R.id.title)) + ": "
                + text(dialog.findViewById(generic ? R.id.message_label : R.id.message));
        // Closing the dialog stops it from showing, so the next call waits for a new dialog, not
        // this one.
        dialog.findViewById(R.id.ok_button).performClick();
        AppHost.idle();
        return shown;
    }

    private static String text(View view) {
        // The view must be a TextView; any other view fails with a ClassCastException.
        return ((TextView) view).getText().toString();
    }
}
