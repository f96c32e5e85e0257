/*
 * String constants for the result server: a base address, two endpoints, three key names and this
 * module's state code.
 */
package com.elrarix.arunachal.helper;

public class AppServerUrl {

    /**
     * The endpoint strings end in "state=", so a state code must be appended after them.
     */
    public static final String Result_Api = "resultappapi2.php?state=";
    public static final String News_Api = "newsapi.php?state=";
    public static final String Base_Url = "http://www.resultserver.example/result/";
    public static final String Raj_Result_Image = "img";
    public static final String Raj_Result_Name = "name";
    public static final String Raj_Result_Url = "url";
    public static final String State = "AR";

}
