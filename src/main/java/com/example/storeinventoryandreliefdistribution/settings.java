/*
 * Shows and records the server address kept in the server table of storeInventory.sqlite. onCreate
 * opens the database and fills the field from the row with the highest id. Each save inserts a new
 * row instead of updating one, and onDestroy closes the database.
 */
package com.example.storeinventoryandreliefdistribution;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class settings extends AppCompatActivity {
    EditText serverdetails;
    Button btn_save;
    SQLiteDatabase myDB = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        serverdetails = findViewById(R.id.serverdetails);
        btn_save = findViewById(R.id.btnSave);
        try {
            myDB = SQLiteDatabase.openDatabase(getExternalFilesDir(null) + "/storeInventory.sqlite", null, SQLiteDatabase.OPEN_READWRITE);
            // Ordering by id descending with LIMIT 1 picks the row with the highest id; an empty
            // table leaves the field blank.
            Cursor cc = myDB.rawQuery("select serverdetails from server ORDER BY id DESC LIMIT 1", null);
            if (cc.moveToFirst())
                serverdetails.setText(cc.getString(0));
            cc.close();
        } catch (SQLiteException e) {
            Toast.makeText(getBaseContext(), e.toString(), Toast.LENGTH_LONG).show();
        }

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming makes input of only spaces count as empty and keeps surrounding
                // whitespace out of the stored value.
                String server = serverdetails.getText().toString().trim();
                if (TextUtils.isEmpty(server)) {
                    serverdetails.setError("Server address is required!");
                    return;
                }
                try {
                    // Earlier rows are kept, and the displayed value on the next open depends only
                    // on which row has the highest id.
                    myDB.execSQL("insert into server(serverdetails) VALUES (?)", new Object[]{server});
                    Toast.makeText(getApplicationContext(), "Server Saved", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // myDB is null if opening failed in onCreate.
        if (myDB != null)
            myDB.close();
        super.onDestroy();
    }
}
