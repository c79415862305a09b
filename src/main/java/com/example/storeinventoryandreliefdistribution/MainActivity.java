/*
 * Records one relief handout. A form takes category, CNIC number and name, a spinner picks an item
 * loaded from the additem table, and two camera captures supply front and back CNIC photos.
 * onCreate opens storeInventory.sqlite in the app's external files directory and wires the
 * buttons. onActivityResult saves each returned photo as a JPEG and keeps its path in a field that
 * the save handler later reads. Saving needs all three text fields and both photo paths, adds the
 * date, time and last GPS fix, and inserts one storeInventory row; onDestroy closes the database.
 */
package com.example.storeinventoryandreliefdistribution;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class MainActivity extends AppCompatActivity {
    /**
     * The request codes also tag the saved photo file names, so front images become cnic1_... and
     * back images cnic2_....
     */
    private static final int CNIC_FRONT_REQUEST = 1, CNIC_BACK_REQUEST = 2;
    EditText category, cnic, name;
    Spinner item;
    Button btn_front, btn_back, btn_save;
    SQLiteDatabase myDB = null;
    /**
     * Holds item ids in the same order as the spinner's names, so a spinner position indexes this
     * list directly; it is filled once in onCreate.
     */
    ArrayList<String> itemids = new ArrayList<>();
    /**
     * userdeliverid comes from the launching Intent's "ID" extra and is null if that extra is
     * absent; the two paths stay null until a photo is saved and are reset after each successful
     * insert.
     */
    String userdeliverid, cnicfrontpath, cnicbackpath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        userdeliverid = getIntent().getStringExtra("ID");
        category = findViewById(R.id.category);
        cnic = findViewById(R.id.cnic);
        name = findViewById(R.id.name);
        item = findViewById(R.id.item);
        btn_front = findViewById(R.id.btnCnicFront);
        btn_back = findViewById(R.id.btnCnicBack);
        btn_save = findViewById(R.id.btnSave);
        try {
            // The database opens read-write without a create flag, so the file must already exist;
            // if opening fails, myDB stays null and the toast below reports the error.
            myDB = SQLiteDatabase.openDatabase(getExternalFilesDir(null) + "/storeInventory.sqlite", null, SQLiteDatabase.OPEN_READWRITE);
            ArrayList<String> itemnames = new ArrayList<>();
            Cursor k = myDB.rawQuery("select itemid,itemname from additem", null);
            // Reading both columns from the same row keeps itemids and itemnames parallel.
            while (k.moveToNext()) {
                itemids.add(k.getString(0));
                itemnames.add(k.getString(1));
            }
            k.close();
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, itemnames);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            item.setAdapter(adapter);
        } catch (SQLiteException e) {
            Toast.makeText(getBaseContext(), e.toString(), Toast.LENGTH_LONG).show();
        }

        btn_front.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CNIC_FRONT_REQUEST);
            }
        });
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CNIC_BACK_REQUEST);
            }
        });
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fields are checked in order and the loop stops at the first empty one, so only
                // one error shows at a time; the message reuses that field's hint text.
                for (EditText field : new EditText[]{category, cnic, name}) {
                    if (TextUtils.isEmpty(field.getText().toString())) {
                        field.setError(field.getHint() + " is required!");
                        return;
                    }
                }
                if (cnicfrontpath == null || cnicbackpath == null) {
                    Toast.makeText(getApplicationContext(), "Take both CNIC photos", Toast.LENGTH_LONG).show();
                    return;
                }
                String location = "";
                try {
                    // Only the GPS provider's cached fix is used and no fresh update is requested;
                    // if there is none, or a SecurityException is thrown, location stays empty and
                    // the record is still saved.
                    Location l = ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).getLastKnownLocation(LocationManager.GPS_PROVIDER);
                    if (l != null)
                        location = l.getLatitude() + "," + l.getLongitude();
                } catch (SecurityException e) {
                    Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_LONG).show();
                }
                // One Date feeds both formatters, so the date and time describe the same instant.
                Date now = new Date();
                try {
                    // Values bind to the placeholders in column order, and status is fixed to the
                    // text 'False'. If the spinner is empty, its position is -1 and itemids.get
                    // throws. That, a null myDB or an SQL error ends in the catch and leaves the
                    // form untouched.
                    myDB.execSQL("insert into storeInventory(category,date,time,location,itemid,cnic,cnicfrontpath,cnicbackpath,name,deliverid,status) VALUES (?,?,?,?,?,?,?,?,?,?,'False')",
                            new Object[]{category.getText().toString(), new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now),
                                    new SimpleDateFormat("HH:mm:ss", Locale.US).format(now), location, itemids.get(item.getSelectedItemPosition()),
                                    cnic.getText().toString(), cnicfrontpath, cnicbackpath, name.getText().toString(), userdeliverid});
                    Toast.makeText(getApplicationContext(), "Record Saved", Toast.LENGTH_LONG).show();
                    category.setText("");
                    cnic.setText("");
                    name.setText("");
                    // Clearing the paths means the next record needs two new photos; the spinner
                    // selection is kept.
                    cnicfrontpath = cnicbackpath = null;
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture leaves any earlier path for that side unchanged.
        if (resultCode != RESULT_OK)
            return;
        // No output URI was passed to the camera, so it returns only a small thumbnail bitmap in
        // the "data" extra.
        Bitmap photo = (Bitmap) data.getExtras().get("data");
        // The millisecond timestamp keeps retakes from overwriting each other, so a front capture
        // becomes cnic1_<millis>.jpg.
        File file = new File(getExternalFilesDir(null), "cnic" + requestCode + "_" + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            // Compresses at JPEG quality 90 out of 100.
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            // Any request code other than the front one is stored as the back path.
            if (requestCode == CNIC_FRONT_REQUEST)
                cnicfrontpath = file.getAbsolutePath();
            else
                cnicbackpath = file.getAbsolutePath();
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onDestroy() {
        // myDB is null here when opening failed in onCreate.
        if (myDB != null)
            myDB.close();
        super.onDestroy();
    }
}
