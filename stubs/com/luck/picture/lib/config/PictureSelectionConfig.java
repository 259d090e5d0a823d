/**
 * Stand-in for PictureSelector's PictureSelectionConfig (gone from the served v3.11.1): only the
 * static selectorStyle the code reads, the library's default PictureSelectorStyle.
 */
package com.luck.picture.lib.config;

import com.luck.picture.lib.style.PictureSelectorStyle;

public final class PictureSelectionConfig {
    public static PictureSelectorStyle selectorStyle = new PictureSelectorStyle();
}
