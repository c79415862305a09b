/*
 * Checks that the latest saved server address is the one settings shows and Send reads, and that
 * an empty save is rejected without replacing it.
 */
package com.example.storeinventoryandreliefdistribution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Opens a fresh settings screen on each call, so each save is a separate insert and the field
     * is reloaded from the table.
     */
    static void setServer(String address) {
        settings screen = Robolectric.setupActivity(settings.class);
        screen.serverdetails.setText(address);
        screen.btn_save.performClick();
    }

    @Test
    public void laterAddressIsTheOneSendUsesAndEmptyChangesNothing() {
        Robolectric.setupActivity(loginActivity.class);
        setServer("127.0.0.1:8080");
        setServer("127.0.0.1:9090");
        settings screen = Robolectric.setupActivity(settings.class);
        assertEquals("127.0.0.1:9090", screen.serverdetails.getText().toString());
        // Empty text must set an error and leave the stored address as it was.
        screen.serverdetails.setText("");
        screen.btn_save.performClick();
        assertNotNull(screen.serverdetails.getError());
        // the address Send reads, by Send's own query
        assertEquals("127.0.0.1:9090", MainActivityTest.first(screen.myDB, "select serverdetails from server ORDER BY id DESC LIMIT 1"));
    }
}
