/*
 * Subclasses the AndroidX FileProvider without adding or overriding any behaviour.
 */
package com.garnorix.helper;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
