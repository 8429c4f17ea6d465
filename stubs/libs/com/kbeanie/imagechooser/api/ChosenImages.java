package com.kbeanie.imagechooser.api;

/** Stand-in for kbeanie's set of chosen images; this chooser hands on one image at a time. */
public class ChosenImages {
}
