/*
 * Uses FileProvider's behaviour unchanged under an app-specific class name.
 */
package com.belveren.perrys;

import androidx.core.content.FileProvider;

public class PerrysFileProvider extends FileProvider {
}
