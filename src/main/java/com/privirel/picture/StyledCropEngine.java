package com.privirel.picture;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.Crop;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.style.PictureSelectorStyle;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The picture picker's crop step for the avatar. No crop screen is served with the picker here
 * (its uCrop library is not in the registry), so the picked picture is kept whole: it is copied to
 * the picker's output and handed back as the crop result.
 */
public class StyledCropEngine implements CropFileEngine {
    private final PictureSelectorStyle style;

    public StyledCropEngine(PictureSelectorStyle style) {
        this.style = style;
    }

    public PictureSelectorStyle getStyle() {
        return style;
    }

    @Override
    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
        // The result goes back through the fragment's onActivityResult, as the picker expects from
        // a crop screen.
        Intent data = new Intent();
        try {
            ContentResolver resolver = fragment.requireContext().getContentResolver();
            // If either stream comes back null, the copy throws, and that is reported as a crop
            // error below.
            try (InputStream in = resolver.openInputStream(srcUri);
                 OutputStream out = resolver.openOutputStream(destinationUri)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            // The picker reads the result's location from EXTRA_OUTPUT; here it holds the
            // uncropped copy.
            data.putExtra(MediaStore.EXTRA_OUTPUT, destinationUri);
            fragment.onActivityResult(requestCode, Activity.RESULT_OK, data);
        } catch (Exception e) {
            // Any failure, a missing source included, goes back as the picker's crop error with
            // the exception attached.
            data.putExtra(Crop.EXTRA_ERROR, e);
            fragment.onActivityResult(requestCode, Crop.RESULT_CROP_ERROR, data);
        }
    }
}
