// Stand-in for com.denzcoskun.imageslider.models.SlideModel (the image slider library is not
// served): one slide, an image address and how it is scaled.
package com.denzcoskun.imageslider.models;

import com.denzcoskun.imageslider.constants.ScaleTypes;

public class SlideModel {
  private final String imageUrl;
  private final ScaleTypes scaleType;

  public SlideModel(String imageUrl, ScaleTypes scaleType) {
    this.imageUrl = imageUrl;
    this.scaleType = scaleType;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public ScaleTypes getScaleType() {
    return scaleType;
  }
}
