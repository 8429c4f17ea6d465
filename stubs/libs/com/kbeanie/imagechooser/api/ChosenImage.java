package com.kbeanie.imagechooser.api;

/** Stand-in for kbeanie's chosen image: the captured file and its thumbnails. */
public class ChosenImage {

    private final String original, thumbnail, thumbnailSmall;

    ChosenImage(String original, String thumbnail, String thumbnailSmall) {
        this.original = original;
        this.thumbnail = thumbnail;
        this.thumbnailSmall = thumbnailSmall;
    }

    public String getFilePathOriginal() {
        return original;
    }

    public String getFileThumbnail() {
        return thumbnail;
    }

    public String getFileThumbnailSmall() {
        return thumbnailSmall;
    }

    /** The file's extension with its dot, such as ".jpg", or "" when it has none. */
    public String getExtension() {
        int dot = original.lastIndexOf('.');
        return dot > original.lastIndexOf('/') ? original.substring(dot) : "";
    }
}
