/*
 * Drives loginActivity and the FirstActivity home screen through their views and checks what they
 * start, toast and flag. A known account opens home carrying its ID, bad or empty credentials
 * start nothing, the permission answer is shown in a toast, and each home button opens its screen.
 */
package com.example.storeinventoryandreliefdistribution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * JUnit makes a new test object for each test method, so each test gets a freshly set-up login
     * screen.
     */
    loginActivity login = Robolectric.setupActivity(loginActivity.class);

    private Intent logIn(String user, String pass) {
        // Clearing first means a null result shows that this click started nothing, rather than
        // that an earlier intent was used up.
        shadowOf(login).clearNextStartedActivities();
        login.username.setText(user);
        login.password.setText(pass);
        login.btn_login.performClick();
        return shadowOf(login).getNextStartedActivity();
    }

    @Test
    public void seededAccountOpensHomeWithItsId() {
        Intent home = logIn("user287@district.example", "PASSWORD_287");
        assertEquals(FirstActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("287", home.getStringExtra("ID"));
    }

    @Test
    public void badCredentialsAreToldAndStartNothing() {
        // Each failed attempt must start no activity and leave its own message, checked right
        // after that attempt.
        assertNull(logIn("user287@district.example", "wrong"));
        assertEquals("Incorrect Password", ShadowToast.getTextOfLatestToast());
        assertNull(logIn("nobody@district.example", "PASSWORD_287"));
        assertEquals("Username does not exist", ShadowToast.getTextOfLatestToast());
        // Empty input is expected to flag both fields at once, unlike MainActivity, which stops at
        // the first empty field.
        assertNull(logIn("", ""));
        assertEquals("Username is required!", login.username.getError().toString());
        assertEquals("Password is required!", login.password.getError().toString());
    }

    @Test
    public void permissionsAreAskedAndTheAnswerShown() {
        // Setting up loginActivity for the field is enough to trigger the request; the test reads
        // which permissions it asked for.
        String[] asked = shadowOf(login).getLastRequestedPermission().requestedPermissions;
        assertTrue(Arrays.asList(asked).containsAll(Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)));
        int ok = PackageManager.PERMISSION_GRANTED, no = PackageManager.PERMISSION_DENIED;
        // All three granted gives "Permission Granted."; a single denial among them gives
        // "Permission Denied".
        login.onRequestPermissionsResult(200, asked, new int[]{ok, ok, ok});
        assertEquals("Permission Granted.", ShadowToast.getTextOfLatestToast());
        login.onRequestPermissionsResult(200, asked, new int[]{ok, no, ok});
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeButtonsOpenTheirScreensAndCloseFinishes() {
        // Building home with the intent that login started hands it the same ID extra the main
        // button must forward.
        FirstActivity home = Robolectric.buildActivity(FirstActivity.class, logIn("user287@district.example", "PASSWORD_287")).setup().get();
        home.findViewById(R.id.btnmainActivity).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("287", next.getStringExtra("ID"));
        home.findViewById(R.id.btnAddItem).performClick();
        assertEquals(additem.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.btnSetting).performClick();
        assertEquals(settings.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Close is expected to finish the home screen rather than start another.
        home.findViewById(R.id.btnClose).performClick();
        assertTrue(home.isFinishing());
    }
}
