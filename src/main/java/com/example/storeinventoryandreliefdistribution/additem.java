/*
 * Adds one inventory item to the additem table of storeInventory.sqlite. onCreate gathers the five
 * inputs into a fixed array whose order matches the insert's column list, opens the database and
 * wires the save button. A save validates every field, inserts one row and clears the form, and
 * onDestroy closes the database.
 */
package com.example.storeinventoryandreliefdistribution;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class additem extends AppCompatActivity {
    /**
     * The order must match the insert's columns: itemid, itemname, specifications, unit, quantity.
     */
    EditText[] fields;
    Button btn_save;
    SQLiteDatabase myDB = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_additem);
        fields = new EditText[]{findViewById(R.id.itemid), findViewById(R.id.itemname), findViewById(R.id.specifications),
                findViewById(R.id.unit), findViewById(R.id.quantity)};
        btn_save = findViewById(R.id.btnSave);
        try {
            myDB = SQLiteDatabase.openDatabase(getExternalFilesDir(null) + "/storeInventory.sqlite", null, SQLiteDatabase.OPEN_READWRITE);
        } catch (SQLiteException e) {
            Toast.makeText(getBaseContext(), e.toString(), Toast.LENGTH_LONG).show();
        }

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Values are read and validated in one pass; the first empty field gets an error
                // built from its hint, and nothing is saved.
                String[] values = new String[fields.length];
                for (int i = 0; i < fields.length; i++) {
                    values[i] = fields[i].getText().toString();
                    if (TextUtils.isEmpty(values[i])) {
                        fields[i].setError(fields[i].getHint() + " is required!");
                        return;
                    }
                }
                try {
                    // Every value binds as a string, quantity included. A rejected row, or a null
                    // myDB after a failed open, throws into the catch and leaves the fields filled
                    // for correction.
                    myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (?,?,?,?,?)", values);
                    Toast.makeText(getApplicationContext(), "Item Saved", Toast.LENGTH_LONG).show();
                    // The fields are cleared only after a successful insert.
                    for (EditText field : fields)
                        field.setText("");
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (myDB != null)
            myDB.close();
        super.onDestroy();
    }
}
