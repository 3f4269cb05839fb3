package com.cynebex.ic3.mobile.framework.constants;

import android.os.Environment;

import com.brinoren.AppLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class LXBuildConstants {

    /**
     * Fixed at compile time, so doesUseNewLogin always returns true.
     */
    public static final boolean USE_NEW_LOGIN_IF_POSSIBLE = true;

    /**
     * This method determines if the new login is used or not.
     * @return true when the new login is used
     */
    public static boolean doesUseNewLogin() {
        return USE_NEW_LOGIN_IF_POSSIBLE;
    }

    /**
     * IS_QA_AUTO_BUILD will become true if its automated build.
     * QA_AUTO_DEALER_API_URL(http url from qaauto.txt, used for dealer api) is set from the value read from qaauto.txt
     * The server url of the automated build type will be changed to the service url read from qaauto.txt
     */
    public static boolean IS_QA_AUTO_BUILD = false;
    public static String QA_AUTO_DEALER_API_URL;
    public static BUILD_TYPE CURRENT_BUILD_TYPE;
    static final String TAG = LXBuildConstants.class.getSimpleName();

    /**
     * //read qaauto.txt file and parse json object
     * @return qaauto JSON object consist 2 url : url1 (used for basic url), url2(used for dealers api)
     */
    static JSONObject readQAAutoURLs(){
        JSONObject jsonObject = null;
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/AutoTester/Config/" , "qaauto.txt");
        if(file.exists()){
            StringBuilder text = new StringBuilder();
            BufferedReader br = null;
            try {
                br = new BufferedReader(new FileReader(file));
                String line;
                while ((line = br.readLine()) != null) {
                    // Lines are joined with no separator. That is harmless for JSON, but a value
                    // split across lines is glued together.
                    text.append(line);
                }
                AppLog.info(TAG, "QA Automation URL content - " +text.toString());
                jsonObject = new JSONObject(text.toString());
                jsonObject = jsonObject.getJSONObject("qaauto");
            }
            catch (IOException e) {
                e.printStackTrace();
            }
            catch (JSONException e) {
                e.printStackTrace();
            }
            finally {
                if(br!=null)
                    try {
                        br.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
            }
        } else{
            AppLog.info(TAG, "QA Automation - File not found (qaauto.txt) in /AutoTester/Config/");
        }

        return jsonObject;
    }

    public enum APP_TYPE {
        DEALER_APP, CONSUMER_APP, TSTAT;

    }

    public enum BUILD_TYPE {
        QAALPHA_BUILD ("QAALPHA", "alpha.service.example"),
        QA_BUILD ("QA", "test.service.example"),
        QAAUTO_BUILD ("QAAUTO", ""),
        FT_BUILD ("FT", "trial.service.example"),
        INT_BUILD ("INT", "stage.service.example"),
        PRD_BUILD ("PROD", "service.example");

        /** Readable name of the build */
        private String obBuildName;
        private String obServerUrl;

        /**
         * obServerUrl is not final. For a QAAUTO build, getUrl overwrites it on the enum constant,
         * which is shared by every caller.
         */
        BUILD_TYPE (String name, String url) {
            obBuildName = name;
            obServerUrl = url;
        }

        /**
         * Helper method to easily get the current build type url
         * @return the url for the current build for server requests
         */
        public static String getUrlForCurrentBuild() {
            // CURRENT_BUILD_TYPE must be set before these helpers are called, otherwise they throw
            // NullPointerException.
            return LXBuildConstants.CURRENT_BUILD_TYPE.getUrl();
        }

        /**
         * Helper method to easily get the current build type url without scheme
         * @return the url for the current build for server requests without scheme
         */
        public static String getUrlForCurrentBuildWithoutScheme() {
            return LXBuildConstants.CURRENT_BUILD_TYPE.getUrlWithoutScheme();
        }

        /**
         * Every build must have a corresponding certificate file with the name "cynebex_ic3_mobile_cert_BUILDNAME.pfx"
         *
         * @return the certificate name for this build.
         */
        public String getCertificateFileName() {
            // Example: PRD_BUILD gives "cynebex_ic3_mobile_cert_prod.pfx". Once IS_QA_AUTO_BUILD is
            // true, every build uses the qaalpha certificate. That flag is set only by getUrl, so
            // the result depends on whether getUrl ran first.
            return LXBuildConstants.IS_QA_AUTO_BUILD ? String.format("cynebex_ic3_mobile_cert_%s.pfx", "qaalpha") : String.format("cynebex_ic3_mobile_cert_%s.pfx", obBuildName.toLowerCase());
        }

        /**
         * Formats out the full url for this build for server requests
         *
         * @return The full url for this build with scheme
         */
        public String getUrl() {
            String urlFormat = String.format("%s://%s", "https", obServerUrl);
            //If its automated build, we will use http scheme and url's changed value from qaauto.txt
            if(LXBuildConstants.CURRENT_BUILD_TYPE.toString().equals("QAAUTO")) {
                LXBuildConstants.IS_QA_AUTO_BUILD = true;
                JSONObject qaURLs = LXBuildConstants.readQAAutoURLs();
                if(qaURLs!=null){
                    try {
                        obServerUrl = qaURLs.getString("url1");
                        urlFormat = String.format("%s://%s", "http", obServerUrl);
                        AppLog.info(LXBuildConstants.TAG, "QA Automation URL - " + urlFormat);
                        LXBuildConstants.QA_AUTO_DEALER_API_URL =  String.format("%s://%s", "http", qaURLs.getString("url2"));
                        AppLog.info(LXBuildConstants.TAG, "QA Automation Dealer API URL - " + LXBuildConstants.QA_AUTO_DEALER_API_URL);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            return urlFormat;
        }

        /**
         * Formats out the url for this build for server requests without the scheme
         * @return url without the scheme
         */
        public String getUrlWithoutScheme() {
            // This reflects url1 only after getUrl has run in a QAAUTO build. Before that it is
            // the constructor value, which is empty for QAAUTO.
            return String.format("%s", obServerUrl);
        }

        @Override
        public String toString() {
            return obBuildName;
        }
    }
}
