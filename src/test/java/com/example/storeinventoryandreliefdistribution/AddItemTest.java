/*
 * Checks that items saved through additem land in the additem table and appear as spinner choices
 * in MainActivity, and that one empty field blocks the save.
 */
package com.example.storeinventoryandreliefdistribution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddItemTest {

    /**
     * Fills fields by index, so values must come in itemid, itemname, specifications, unit,
     * quantity order; fewer values leave the later fields as they were.
     */
    static void save(additem screen, String... values) {
        for (int i = 0; i < values.length; i++)
            screen.fields[i].setText(values[i]);
        screen.btn_save.performClick();
    }

    @Test
    public void savedItemsAreListedAndOfferedForDistribution() {
        Robolectric.setupActivity(loginActivity.class);
        additem screen = Robolectric.setupActivity(additem.class);
        save(screen, "2001", "tent poles", "steel", "number", "40");
        save(screen, "2002", "rice", "basmati", "kg", "500");
        // The itemid >= 2001 filter ignores rows that were in the database before the test.
        Cursor k = screen.myDB.rawQuery("select itemid,itemname,specifications,unit,quantity from additem where itemid >= 2001 order by itemid", null);
        assertEquals(2, k.getCount());
        k.moveToLast();
        assertEquals("2002 rice basmati kg 500", k.getString(0) + " " + k.getString(1) + " " + k.getString(2) + " " + k.getString(3) + " " + k.getString(4));
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Relies on MainActivity's item query, which has no ORDER BY, returning the latest insert
        // last.
        assertEquals("rice", main.item.getAdapter().getItem(main.item.getCount() - 1));
    }

    @Test
    public void emptyFieldSavesNothing() {
        Robolectric.setupActivity(loginActivity.class);
        additem screen = Robolectric.setupActivity(additem.class);
        save(screen, "2001", "", "steel", "number", "40");
        assertNotNull(screen.fields[1].getError());
        // An error on the second field and no row for 2001 show the loop returned before the
        // insert.
        assertEquals(0, screen.myDB.rawQuery("select * from additem where itemid = 2001", null).getCount());
    }
}
