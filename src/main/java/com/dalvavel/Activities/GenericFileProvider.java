/*
 * Subclasses FileProvider unchanged, so the app can declare its own provider class.
 */
package com.dalvavel.Activities;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
