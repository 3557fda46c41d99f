/*
 * An empty public class with no fields, methods or behavior.
 */
package com.drake.net.component;

public class Progress_$$ExternalSynthetic0 {
}
