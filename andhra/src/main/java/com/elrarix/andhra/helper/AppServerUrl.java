/*
 * Constants for building server requests: a base address, a state code, two API paths that end in
 * a state query parameter, and the JSON key names read from responses.
 */
package com.elrarix.andhra.helper;

public class AppServerUrl {

    // Website base url
    public static final String Base_Url = "http://www.appserver.example/result/";

    public static final String State = "AP";

    public static final String Result_Api = "resultappapi2.php?state=";
    public static final String News_Api = "newsapi.php?state=";

    //Variable from json
    public static final String Raj_Result_Image = "img";
    public static final String Raj_Result_Url = "url";
    public static final String Raj_Result_Name = "name";

}
