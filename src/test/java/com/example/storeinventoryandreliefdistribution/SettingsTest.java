package com.example.storeinventoryandreliefdistribution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    static void setServer(String address) {
        settings screen = Robolectric.setupActivity(settings.class);
        screen.serverdetails.setText(address);
        screen.btn_save.performClick();
    }

    // The address Send reads, by Send's own query
    static String sendsTo(settings screen) {
        Cursor cc = screen.myDB.rawQuery("select serverdetails from server ORDER BY id DESC LIMIT 1", null);
        cc.moveToFirst();
        return cc.getString(0);
    }

    @Test
    public void laterAddressIsTheOneSendUsesAndEmptyChangesNothing() {
        Robolectric.setupActivity(loginActivity.class);
        setServer("127.0.0.1:8080");
        setServer("127.0.0.1:9090");
        settings screen = Robolectric.setupActivity(settings.class);
        assertEquals("127.0.0.1:9090", screen.serverdetails.getText().toString());
        screen.serverdetails.setText("");
        screen.btn_save.performClick();
        assertNotNull(screen.serverdetails.getError());
        assertEquals("127.0.0.1:9090", sendsTo(screen));
    }
}
