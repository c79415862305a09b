/*
 * Exercises MainActivity through its own views. Helpers fill the form, answer the camera requests
 * with a tiny bitmap and press save. The tests then read storeInventory back through the
 * activity's open database handle. One test checks a full record with photos and a GPS fix; the
 * other checks that missing photos or a missing CNIC leave the table empty.
 */
package com.example.storeinventoryandreliefdistribution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    // Opens MainActivity as FirstActivity does for account 287, after loginActivity has seeded the database
    static MainActivity open() {
        Robolectric.setupActivity(loginActivity.class);
        return Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("ID", "287")).setup().get();
    }

    /**
     * Takes the intent from the button's startActivityForResult and returns RESULT_OK with an 8×5
     * bitmap under "data". onActivityResult then writes a real JPEG and sets the path for that
     * request code.
     */
    static void takePhoto(MainActivity main, int button) {
        main.findViewById(button).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 5, Bitmap.Config.ARGB_8888)));
    }

    /**
     * Selects spinner position 2, so itemids.get(2) is what gets stored. With photos false, both
     * paths stay null and save stops at the photo check.
     */
    static void record(MainActivity main, String cnic, boolean photos) {
        main.category.setText("flood");
        main.cnic.setText(cnic);
        main.name.setText("Ali");
        main.item.setSelection(2);
        if (photos) {
            takePhoto(main, R.id.btnCnicFront);
            takePhoto(main, R.id.btnCnicBack);
        }
        main.btn_save.performClick();
    }

    // The first column of the first row that sql finds
    static String first(SQLiteDatabase db, String sql) {
        Cursor k = db.rawQuery(sql, null);
        k.moveToFirst();
        return k.getString(0);
    }

    @Test
    public void savesTheDistributionWithPhotosAndLocation() {
        MainActivity main = open();
        // The shadow LocationManager hands this fix to getLastKnownLocation, giving 24.86 + "," +
        // 67.01 = "24.86,67.01".
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(24.86);
        fix.setLongitude(67.01);
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        record(main, "4210112345671", true);
        // Expects exactly one row, status 'False', and a deliverid taken from the "ID" extra
        // passed in open.
        Cursor k = main.myDB.rawQuery("select category,cnic,name,itemid,deliverid,status,location,cnicfrontpath,cnicbackpath,date,time from storeInventory", null);
        assertEquals(1, k.getCount());
        k.moveToFirst();
        assertEquals("flood", k.getString(0));
        assertEquals("4210112345671", k.getString(1));
        assertEquals("Ali", k.getString(2));
        // The itemid paired with the third spinner entry in the data the database starts with.
        assertEquals("1143", k.getString(3));
        assertEquals("287", k.getString(4));
        assertEquals("False", k.getString(5));
        assertEquals("24.86,67.01", k.getString(6));
        // Non-empty files show that both camera results were compressed to disk, not only given
        // paths.
        assertTrue(new File(k.getString(7)).length() > 0);
        assertTrue(new File(k.getString(8)).length() > 0);
        // Date and time depend on the clock, so only their presence is checked.
        assertNotNull(k.getString(9));
        assertNotNull(k.getString(10));
    }

    @Test
    public void savesNothingWithoutCnicOrPhotos() {
        MainActivity main = open();
        // With valid fields but no photos, the photo check is what stops the save.
        record(main, "4210112345671", false);
        assertEquals("Take both CNIC photos", ShadowToast.getTextOfLatestToast());
        // Photos are taken this time, but the empty CNIC fails validation first; category passes,
        // so the error lands on cnic.
        record(main, "", true);
        assertEquals("CNIC is required!", main.cnic.getError().toString());
        assertEquals("0", first(main.myDB, "select count(*) from storeInventory"));
    }
}
