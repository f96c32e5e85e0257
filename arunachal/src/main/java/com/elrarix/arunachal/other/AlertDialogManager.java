/*
 * Declares a class with no fields or methods, so it holds no behaviour.
 */
package com.elrarix.arunachal.other;

public class AlertDialogManager {
}
