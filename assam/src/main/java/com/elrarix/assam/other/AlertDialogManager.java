/*
 * Declares a class with no fields or methods, so it holds no behaviour.
 */
package com.elrarix.assam.other;

public class AlertDialogManager {
}
