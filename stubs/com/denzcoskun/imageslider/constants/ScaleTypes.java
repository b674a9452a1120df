// Stand-in for com.denzcoskun.imageslider.constants.ScaleTypes (the image slider library is not
// served): how a slide's image fills its place. Only the value the code uses.
package com.denzcoskun.imageslider.constants;

public enum ScaleTypes {
  FIT
}
