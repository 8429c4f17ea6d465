package com.kbeanie.imagechooser.api;

/** Stand-in for kbeanie's image chooser listener (the library is not served by any registry). */
public interface ImageChooserListener {
    void onImageChosen(ChosenImage image);

    void onError(String reason);

    void onImagesChosen(ChosenImages images);
}
