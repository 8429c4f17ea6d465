package com.kbeanie.imagechooser.api;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for kbeanie's ImageChooserManager (not served by any registry). choose() starts the
 * camera with an output file in external storage's "bichooser" folder and returns its path; the
 * camera's result, handed to submit(), gives the listener that file with its thumbnails.
 */
public class ImageChooserManager {

    private final Activity activity;
    private final int type;
    private final boolean thumbnails;
    private ImageChooserListener listener;
    private String filePath;

    public ImageChooserManager(Activity activity, int type, boolean shouldCreateThumbnails) {
        this.activity = activity;
        this.type = type;
        this.thumbnails = shouldCreateThumbnails;
    }

    public void setImageChooserListener(ImageChooserListener listener) {
        this.listener = listener;
    }

    public String choose() {
        File folder = new File(Environment.getExternalStorageDirectory(), "bichooser");
        folder.mkdirs();
        filePath = new File(folder, System.currentTimeMillis() + ".jpg").getAbsolutePath();
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(filePath))), type);
        return filePath;
    }

    /** Resumes a capture whose manager was lost, for the file that choose() named. */
    public void reinitialize(String path) {
        filePath = path;
    }

    public void submit(int requestCode, Intent data) {
        File file = filePath == null ? null : new File(filePath);
        if (file == null || !file.isFile() || file.length() == 0) {
            listener.onError("No image was captured");
            return;
        }
        // Calls the listener at once on this thread; kbeanie's manager hands the image to it from
        // a background thread.
        listener.onImageChosen(new ChosenImage(filePath, thumbnail(file, 2), thumbnail(file, 4)));
    }

    /** The image scaled down by this factor, saved beside it; the original where it is no image. */
    private String thumbnail(File file, int factor) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = factor;
        Bitmap bitmap = thumbnails ? BitmapFactory.decodeFile(file.getPath(), options) : null;
        if (bitmap == null) return file.getPath();
        File out = new File(file.getParent(), file.getName().replaceFirst("(\\.\\w+)?$", "_thumb" + factor + ".jpg"));
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            return out.getPath();
        } catch (IOException e) {
            return file.getPath();
        }
    }
}
