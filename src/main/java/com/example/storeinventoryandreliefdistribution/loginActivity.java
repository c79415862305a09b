/*
 * Opens the app's SQLite database file in its external files directory, or on first launch creates
 * it and seeds its login, item and server tables, then asks for location, camera and storage
 * permissions and checks typed credentials against the login table. onCreate sets up the shared
 * myDB handle. The login click listener queries it, and onDestroy closes it. A match starts
 * FirstActivity with the matched row's ID as an extra. A mismatch runs a second query on the
 * username alone, to tell an unknown name from a wrong password. The permission result is reported
 * with toasts and, where Android allows a rationale, can be asked for again through an OK/Cancel
 * dialog.
 */
package com.example.storeinventoryandreliefdistribution;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import java.io.File;

/**
 * Login screen and first-run database setup. All database work here goes through the single myDB
 * field, which the login handler needs to be open.
 */
public class loginActivity extends AppCompatActivity {
    /**
     * Input fields read by the login handler and cleared after a successful login.
     */
    EditText username, password;
    Button btn_login;
    /**
     * Stays null until onCreate opens or creates the database. It stays null if the SDK check
     * fails or opening throws, and the login handler's catch then shows its generic toast.
     */
    SQLiteDatabase myDB = null;
    /**
     * Passed with every permission request and matched in onRequestPermissionsResult, so results
     * for this request are told apart from any others.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;
    /**
     * Points at the database file. Whether it exists is the only test that decides between opening
     * and seeding.
     */
    File dbFile;

    /**
     * Returns true only for a zero-length string. Whitespace is not trimmed, so a field holding "
     * " (length 2) counts as filled.
     */
    boolean isEmpty(EditText text) {
        return TextUtils.isEmpty(text.getText().toString());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The three views below must exist in this layout, or findViewById returns null and the
        // click listener setup fails.
        setContentView(R.layout.activity_login2);
        username = findViewById(R.id.username);
        password = findViewById(R.id.password);
        btn_login = findViewById(R.id.btnLogin);
//        /////////////////////database creation//////////////////////////////////////
        try {
            // All database setup sits inside this API 23 check. On older devices nothing is opened
            // and myDB stays null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Appends the file name to the app-specific external directory returned by
                // getExternalFilesDir(null).
                final String outputFile_path = getExternalFilesDir(null)+ "/storeInventory.sqlite";
                dbFile = new File(outputFile_path);

                // An existing file is opened as it is and never re-seeded, so data entered on
                // earlier runs survives restarts.
                if (dbFile.exists()) {

                    try {
                        // OPEN_READWRITE does not create anything. If the file can't be opened as
                        // a database, the SQLiteException is shown as a toast and myDB stays null.
                        myDB = SQLiteDatabase.openDatabase(outputFile_path, null, SQLiteDatabase.OPEN_READWRITE);
                    } catch (SQLiteException e) {
                        Toast.makeText(getBaseContext(), e.toString(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    // First run: create the database and seed it with accounts, items and the server address
                    try {

                        // Creates the file at dbFile's path and returns a writable handle. Every
                        // statement below uses this handle.
                        myDB = SQLiteDatabase.openOrCreateDatabase(dbFile, null);
                        // Table for recorded entries. ID is AUTOINCREMENT, so inserts elsewhere
                        // can leave it out and SQLite assigns increasing values.
                        myDB.execSQL("create table  if not exists storeInventory ( ID INTEGER PRIMARY KEY AUTOINCREMENT,"
                                + "category text ,date date, time time,location float, itemid integer,cnic integer,cnicfrontpath text,cnicbackpath text,name text,deliverid integer ,status text);");
                        // ID is a plain INTEGER PRIMARY KEY without AUTOINCREMENT, so the seed
                        // rows give it explicitly. A repeated ID would make its insert throw and
                        // end seeding at that point.
                        myDB.execSQL("create table  if not exists login ( ID INTEGER PRIMARY KEY ,district text ,username text , password text);");

                        // One account per district. The explicit ID is what the login handler
                        // later passes to FirstActivity, so seeding ID 287 means that account's
                        // login sends the extra "287".
                        myDB.execSQL("insert into login(ID,district,username,password) VALUES (287,'Badin','user287@district.example','PASSWORD_287');");
                        myDB.execSQL("insert into login(ID,district,username,password) VALUES (288,'Dadu','user288@district.example','PASSWORD_288');");
                        myDB.execSQL("insert into login(ID,district,username,password) VALUES (302,'Ghotki','user302@district.example','PASSWORD_302');");
                        myDB.execSQL("insert into login(ID,district,username,password) VALUES (289,'Hyderabad','user289@district.example','PASSWORD_289');");
                        myDB.execSQL("insert into login(ID,district,username,password) VALUES (297,'Jacobabad','user297@district.example','PASSWORD_297');");
                        myDB.execSQL("insert into login(ID,district,username,password) VALUES (291,'Jamshoro','user291@district.example','PASSWORD_291');");
                        myDB.execSQL("insert into login(ID,district,username,password) VALUES (298,'Kamber Shahdadkot','user298@district.example','PASSWORD_298');");
                        myDB.execSQL("insert into login(ID,district,username,password) VALUES (311,'Karachi Central','user311@district.example','PASSWORD_311');");
                        myDB.execSQL("insert into login(ID,district,username,password) VALUES (312,'Karachi East','user312@district.example','PASSWORD_312');");
                        myDB.execSQL("insert into login(ID,district,username,password) VALUES (313,'Karachi Keamari','user313@district.example','PASSWORD_313');");
                        myDB.execSQL("insert into login(ID,district,username,password) VALUES (316,'Karachi South','user316@district.example','PASSWORD_316');");
                        myDB.execSQL("insert into login(ID,district,username,password) VALUES (319,'Karachi West','user319@district.example','PASSWORD_319');");
                        myDB.execSQL("insert into login(ID,district,username,password) VALUES (299,'Kashmore','user299@district.example','PASSWORD_299');");
                        myDB.execSQL("insert into login(ID,district,username,password) VALUES (303,'Khairpur','user303@district.example','PASSWORD_303');");
                        myDB.execSQL("insert into login(ID,district,username,password) VALUES (314,'Korangi','user314@district.example','PASSWORD_314');");
                        myDB.execSQL("insert into login(ID,district,username,password) VALUES (300,'Larkana','user300@district.example','PASSWORD_300');");
                        myDB.execSQL("insert into login(ID,district,username,password) VALUES (315,'Malir','user315@district.example','PASSWORD_315');");
                        myDB.execSQL("insert into login(ID,district,username,password) VALUES (292,'Matiari','user292@district.example','PASSWORD_292');");
                        myDB.execSQL("insert into login(ID,district,username,password) VALUES (308,'Mirpurkhas','user308@district.example','PASSWORD_308');");
                        myDB.execSQL("insert into login(ID,district,username,password) VALUES (305,'Naushero Feroz','user305@district.example','PASSWORD_305');");
                        myDB.execSQL("insert into login(ID,district,username,password) VALUES (306,'Sanghar','user306@district.example','PASSWORD_306');");
                        myDB.execSQL("insert into login(ID,district,username,password) VALUES (307,'Shaheed Benazirabad','user307@district.example','PASSWORD_307');");
                        myDB.execSQL("insert into login(ID,district,username,password) VALUES (301,'Shikarpur','user301@district.example','PASSWORD_301');");
                        myDB.execSQL("insert into login(ID,district,username,password) VALUES (293,'Sujawal','user293@district.example','PASSWORD_293');");
                        myDB.execSQL("insert into login(ID,district,username,password) VALUES (304,'Sukkur','user304@district.example','PASSWORD_304');");
                        myDB.execSQL("insert into login(ID,district,username,password) VALUES (294,'Tando Allahyar','user294@district.example','PASSWORD_294');");
                        myDB.execSQL("insert into login(ID,district,username,password) VALUES (295,'Tando Muhammad Khan','user295@district.example','PASSWORD_295');");
                        myDB.execSQL("insert into login(ID,district,username,password) VALUES (309,'Tharparkar','user309@district.example','PASSWORD_309');");
                        myDB.execSQL("insert into login(ID,district,username,password) VALUES (296,'Thatta','user296@district.example','PASSWORD_296');");
                        myDB.execSQL("insert into login(ID,district,username,password) VALUES (310,'Umerkot','user310@district.example','PASSWORD_310');");


                        /////////////////item tab/////////
                        myDB.execSQL("create table if not exists additem ( ID INTEGER PRIMARY KEY AUTOINCREMENT,itemid integer, itemname text,specifications text, unit text,quantity integer);");
                        // Several item names keep trailing spaces, e.g. 'rope' has none but
                        // 'ration bags ' has one. Any exact-match lookup on itemname has to
                        // include them.
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1142,'hygiene kits ','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1163,'plastic tarpaulin','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1143,'jerry cans','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1164,'plastic water taps','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1175,'ration bags ','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1178,'sanitary kits','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1144,'kitchen sets','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1165,'plastick buckets','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1176,'rope','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1179,'sanitation goods','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1180,'sanitzer ','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1145,'led bulbs','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1166,'portable chair','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1146,'life jacket','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1167,'portable table ','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1177,'rubber shoes ','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1130,'dustbin','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1147,'linen bag trolly','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1168,'portable toilet','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1148,'medical tents ','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1169,'portable washbasin','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1149,'medicine (tons)','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1170,'portable washroom ','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1185,'soap','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1193,'surgical mask','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1150,'men shaving machine','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1171,'pp bags ','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1187,'squate toilet','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1199,'water','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1151,'mineral water (litres)','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1172,'prayer mats','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1111,'animal mosquito net','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1112,'baby food ','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1113,'bath tent ','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1152,'mop ','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1114,'bed sheets','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1115,'bed side screen','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1153,'mosquito nets','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1173,'pvc pipe','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1116,'bio-hazard waste container','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1117,'blankets ','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1154,'padestal fans','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1174,'r o plant ','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1118,'boats ','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1119,'boats with obm','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1155,'pillow covers','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1189,'steel buckets ','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1120,'bucket with mug','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1121,'buckets ','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1156,'pillows ','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1122,'chemical spray machine','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1123,'cleaning trolly','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1157,'plastic chair ','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1124,'commode chair ','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1125,'cooked food','standard','number','0');");

                        // Rows are inserted in list order, not itemid order, so the AUTOINCREMENT
                        // ID follows this sequence rather than itemid.
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1133,'ever lota plastic','standard','number','0');");

                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1138,'food trolly ','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1126,'cooked food daigs','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1127,'drinking water (ltres)','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1158,'plastic hand fan','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1128,'drip stand','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1129,'drums','standard','number','0');");

                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1159,'plastic mat/ chatai','standard','number','0');");


                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1131,'emergency light ','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1132,'emergency light solar','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1160,'plastic mats','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1192,'strecher folding','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1208,'woolen mattress','standard','number','0');");


                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1134,'examine tab','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1135,'first aid kits ','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1139,'gloves ','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1136,'folding beds','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1137,'folding cupboards ','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1161,'plastic pots','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1140,'ground standing dewatering pumps ','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1141,'hospital tent','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1162,'plastic table','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1181,'school shelter ','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1182,'sleeping mats','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1183,'small de-watering pumps ','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1184,'small de-watering pumps (3 dia)','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1186,'spray pumps ','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1188,'steel bowl','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1190,'stove','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1191,'stove with stove pipe','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1194,'tarpuline','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1195,'tents','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1196,'towels ','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1197,'truck-mounted dewatering pumps','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1198,'wall mounted stand ','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1200,'water blader','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1201,'water bottles (litres)','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1202,'water coolers','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1203,'water filters','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1204,'water tanks','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1205,'wheel chair','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1206,'wiper','standard','number','0');");
                        myDB.execSQL("insert into additem(itemid,itemname,specifications,unit,quantity) VALUES (1207,'wooden pellete','standard','number','0');");
                        // Holds the server address as text in serverdetails, seeded below as one
                        // row.
                        myDB.execSQL("create table if not exists server ( ID INTEGER PRIMARY KEY AUTOINCREMENT,serverdetails text);");

                        // Clears any existing rows first so the table ends up holding only the
                        // single row inserted next.
                        myDB.execSQL("DELETE FROM server");
                        myDB.execSQL("insert  into server(serverdetails) VALUES ('203.0.113.10');");
                    } catch (Exception e) {
                        // Catches failures anywhere in the seeding sequence. The database file and
                        // whatever rows were written before the failure remain.
                        Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        } catch (Exception e) {
            // Outer catch for anything thrown outside the inner try blocks, such as building the
            // path or the File.
            Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_LONG).show();
        }
        // Runs on every onCreate whether or not the permissions were already granted. The answer
        // comes back asynchronously in onRequestPermissionsResult with PERMISSION_REQUEST_CODE.
        // The array order (location, camera, storage) is the order in which grantResults is
        // indexed there.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                PERMISSION_REQUEST_CODE);
        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setError only marks the field. There is no return, so the query below still
                // runs. An empty username matches no seeded account and ends at "Username does not
                // exist".
                if (isEmpty(username)) {
                    username.setError("Username is required!");
                }
                if (isEmpty(password)) {
                    password.setError("Password is required!");
                }
                try {
                    // The ? placeholders bind the typed text as arguments rather than splicing it
                    // into the SQL. The default SQLite text comparison is case-sensitive, so the
                    // username must match the stored one exactly, including case.
                    Cursor k = myDB.rawQuery("select id,username,password from login where username=? and password=?", new String[]{username.getText().toString(), password.getText().toString()});
                    // Moves to the first row so getString(0) below reads the matched account. On
                    // an empty result it simply returns false.
                    k.moveToFirst();
                    // Since the login IDs are unique, a match normally yields one row. Any
                    // positive count is treated as success.
                    if (k.getCount() > 0) {
                        Intent intent = new Intent(loginActivity.this, FirstActivity.class);
                        // Column 0 is id from the select list, read as a string. FirstActivity
                        // receives it under the key "ID".
                        intent.putExtra("ID", k.getString(0));
                        startActivity(intent);
                        // Clears both fields after starting the next screen, so coming back to
                        // this activity shows an empty form.
                        username.setText("");
                        password.setText("");
                        k.close();
                    } else {
                        // Closed before the second query so only one cursor is open at a time.
                        k.close();
                        // Looks up the username alone to decide which failure message to show. A
                        // hit here means the name exists but the password did not match.
                        Cursor k1 = myDB.rawQuery("select id,username,password from login where username=?", new String[]{username.getText().toString()});
                        k1.moveToFirst();
                        if (k1.getCount() <= 0) {
                            Toast.makeText(getApplicationContext(), "Username does not exist", Toast.LENGTH_LONG).show();
                        } else
                            Toast.makeText(getApplicationContext(), "Incorrect Password", Toast.LENGTH_LONG).show();
                        // Closed on both branches. On the success branch k was already closed
                        // above.
                        k1.close();

                    }

                } catch (Exception e) {
                    // Any exception in the handler ends here, including a query on a myDB that was
                    // never opened. The user sees the same message in every such case.
                    Toast.makeText(getApplicationContext(), "No record found", Toast.LENGTH_LONG).show();
                }

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Only PERMISSION_REQUEST_CODE is handled. Other request codes fall through the switch
        // with no action.
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // An empty grantResults array is delivered when the request is interrupted. In
                // that case nothing is shown.
                if (grantResults.length > 0) {
                    // The indexes 0, 1 and 2 follow the order of the permission array passed to
                    // requestPermissions, so that array and these lines have to change together.
                    boolean locationAccept = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean cameraAccept = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    boolean writeexternalAccept = grantResults[2] == PackageManager.PERMISSION_GRANTED;
                    // Success needs all three permissions. Denying any one, e.g. camera only,
                    // takes the denied branch.
                    if (locationAccept && cameraAccept && writeexternalAccept) {
                        Toast.makeText(this, "Permission Granted.", Toast.LENGTH_SHORT).show();
                    } else {
                        // The denial toast is always shown. The rationale dialog below is an extra
                        // step that Android may or may not allow.
                        Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // Only the location permission's rationale flag is checked. It is true
                            // when the user has denied it before without choosing not to be asked
                            // again. When it is false, nothing beyond the toast happens.
                            if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                                // Shows the dialog. Pressing OK re-requests all three permissions,
                                // and the result comes back into this same method.
                                showMessageOKCancel("You need to allow access to both the permissions",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                    // Asks again for the same three permissions in the
                                                    // same order, so the grantResults indexing above
                                                    // still holds for the new result.
                                                    requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
                                                }
                                            }
                                        });
                                // Leaves the method right after showing the dialog. This has the
                                // same effect as the break below, since nothing else follows in
                                // the switch.
                                return;
                            }

                        }

                    }
                }
                // Reached on full grant, on an empty result, or on denial without a rationale.
                break;
        }
    }

    /**
     * Builds a two-button dialog. OK runs the given listener. Cancel has a null listener, so it
     * only dismisses the dialog and permissions stay as they are.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        // Uses the activity as the dialog's context so the dialog is tied to this screen's window.
        new AlertDialog.Builder(loginActivity.this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    @Override
    protected void onDestroy() {
        // The null check covers runs where the database was never opened, such as below API 23 or
        // after an open failure. Closing here releases the handle that the login listener has been
        // using.
        if (myDB != null)
            myDB.close();
        // Called after the database is closed, so the activity's own teardown runs last.
        super.onDestroy();
    }
}
