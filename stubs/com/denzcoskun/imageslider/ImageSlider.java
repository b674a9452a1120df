// Stand-in for com.denzcoskun.imageslider.ImageSlider (the library is not served): a horizontal
// scroller with one full-width ImageView per slide, each loaded with Picasso. No auto-cycling
// or indicators. Not the real library.
package com.denzcoskun.imageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.denzcoskun.imageslider.models.SlideModel;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ImageSlider extends HorizontalScrollView {
  private final LinearLayout strip;

  public ImageSlider(Context context, AttributeSet attrs) {
    super(context, attrs);
    setFillViewport(true);
    strip = new LinearLayout(context);
    strip.setOrientation(LinearLayout.HORIZONTAL);
    addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
  }

  public void setImageList(List<SlideModel> imageList) {
    strip.removeAllViews();
    for (SlideModel slide : imageList) {
      ImageView image = new ImageView(getContext());
      // FIT (the only type) stretches the image over its slide.
      image.setScaleType(ImageView.ScaleType.FIT_XY);
      strip.addView(image, new LinearLayout.LayoutParams(slideWidth(), LayoutParams.MATCH_PARENT));
      String url = slide.getImageUrl();
      if (url != null && !url.trim().isEmpty()) {
        Picasso.get().load(url).into(image);
      }
    }
  }

  private int slideWidth() {
    return getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    for (int i = 0; i < strip.getChildCount(); i++) {
      strip.getChildAt(i).getLayoutParams().width = w;
    }
    post(strip::requestLayout);
  }
}
