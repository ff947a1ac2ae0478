/*
 * Gives other classes one static log call taking a title and a message.
 */
package com.garvavia.osamaTahas.layers;

public class AppLogger {
    public static void log(String title, String message) {
    }
}
