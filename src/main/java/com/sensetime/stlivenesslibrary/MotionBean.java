/*
 * Serializable pair of one motion name and its image data as a string, carried in LivenessBean and
 * turned into one JS map per entry by OcrApiModule.
 */
package com.sensetime.stlivenesslibrary;

import java.io.Serializable;

public class MotionBean implements Serializable {
    public String imageBytes;
    private String motion;

    public String getImageBytes() {
        return imageBytes;
    }

    public void setImageBytes(String imageBytes) {
        this.imageBytes = imageBytes;
    }

    public String getMotion() {
        return motion;
    }

    public void setMotion(String motion) {
        this.motion = motion;
    }

}
