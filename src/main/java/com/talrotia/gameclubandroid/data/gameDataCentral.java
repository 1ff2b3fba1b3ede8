/*
 * Holds the user token in one static field that the whole process shares.
 */
package com.talrotia.gameclubandroid.data;

public class gameDataCentral {
    public static String userToken;
}
