/*
 * Holds constant server URL strings for uploading and fetching pictures.
 */
package com.example.storeinventoryandreliefdistribution;

public class EndPoints {

    private static final String ROOT_URL = "http://203.0.113.10/DMIS/Inventory/api/gprsdata/testImage.php";
    /**
     * Each endpoint appends its suffix directly to the root, with no separator.
     */
    public static final String UPLOAD_URL = ROOT_URL + "uploadpic";

    public static final String GET_PICS_URL = ROOT_URL + "getpics";
}
