// Stand-in for the crop library's com.standlib.crop.Guidelines: when a crop window shows its
// guidelines (the stand-in crops without a window, see CropImage.ActivityBuilder).
package com.standlib.crop;

public enum Guidelines {
    ON
}
