/*
 * Sends a single form-encoded HTTP POST and gathers the reply body into one string.
 */
package com.example.storeinventoryandreliefdistribution;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class RequestHandler {

    // POSTs the params form-encoded and returns the response body; "" when the server can't be reached or answers an error code
    public String sendPostRequest(String requestURL, HashMap<String, String> postDataParams) {
        StringBuilder sb = new StringBuilder();
        try {
            StringBuilder data = new StringBuilder();
            // Builds key=value pairs joined by '&', each part URL-encoded as UTF-8, e.g. {cnic:
            // "42 1"} gives "cnic=42+1". Pair order follows HashMap iteration, not insertion
            // order. A null value makes encode throw, which ends in the catch.
            for (Map.Entry<String, String> entry : postDataParams.entrySet()) {
                if (data.length() > 0)
                    data.append("&");
                data.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append("=")
                        .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
            HttpURLConnection conn = (HttpURLConnection) new URL(requestURL).openConnection();
            // Allows 15 s for connecting and 15 s for each wait on data; a timeout lands in the
            // catch.
            conn.setReadTimeout(15000);
            conn.setConnectTimeout(15000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream os = conn.getOutputStream();
            os.write(data.toString().getBytes("UTF-8"));
            os.close();
            // Only a 200 response is read; any other code leaves sb empty.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
                String response;
                // readLine drops line breaks, so a multi-line body comes back joined into one
                // line.
                while ((response = br.readLine()) != null) {
                    sb.append(response);
                }
                br.close();
            }
            conn.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}
