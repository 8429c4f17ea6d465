package com.normenia.data;

/**
 * One dashboard tile: its gradient, name, front and back images, back colour, the screen it opens
 * and the key of its notification count. Flip type 111 shows that count on the back; 222 shows the
 * back once a day.
 */
public class FeaturesData {

    /**
     * notification_count_lable holds the key of the count, not the count itself.
     */
    private final String gradient1, gradient2, name, back_color, notification_count_lable;
    private final int frontImage, back_image, flip_type;
    /**
     * Only the Class is stored here and nothing is instantiated, so any class is accepted.
     */
    private final Class<?> activity;

    public FeaturesData(String gradient1, String gradient2, String name, int frontImage, int back_image,
                        String back_color, Class<?> activity, String notification_count_lable) {
        // Defaults flip_type to 111, so the count is shown on the back.
        this(gradient1, gradient2, name, frontImage, back_image, back_color, activity, notification_count_lable, 111);
    }

    /**
     * flip_type is not checked; values other than 111 and 222 are stored as given.
     */
    public FeaturesData(String gradient1, String gradient2, String name, int frontImage, int back_image,
                        String back_color, Class<?> activity, String notification_count_lable, int flip_type) {
        this.gradient1 = gradient1;
        this.gradient2 = gradient2;
        this.name = name;
        this.frontImage = frontImage;
        this.back_image = back_image;
        this.back_color = back_color;
        this.activity = activity;
        this.notification_count_lable = notification_count_lable;
        this.flip_type = flip_type;
    }

    public String getGradient1() {
        return gradient1;
    }

    public String getGradient2() {
        return gradient2;
    }

    public String getName() {
        return name;
    }

    public int getFrontImage() {
        return frontImage;
    }

    public int getBack_image() {
        return back_image;
    }

    public String getBack_color() {
        return back_color;
    }

    public Class<?> getActivity() {
        return activity;
    }

    public String getNotification_count_lable() {
        return notification_count_lable;
    }

    public int getFlip_type() {
        return flip_type;
    }
}
