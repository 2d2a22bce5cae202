/*
 * Holds a global trading flag, which the tests and the camera stub set before each camera setup.
 */
package com.example.bettervillagertrades.client.gui;

public class BetterMerchantScreen {
    public static boolean isTrading = false;
}
