package com.lorvivan.ylzdriver.fragment;

import com.luck.picture.lib.PictureSelectorPreviewFragment;

/**
 * The PictureSelector preview page used when the photo grid opens a picture.
 */
public class CustomPreviewFragment extends PictureSelectorPreviewFragment {

    public static CustomPreviewFragment newInstance() {
        return new CustomPreviewFragment();
    }
}
