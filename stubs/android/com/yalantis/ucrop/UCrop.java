// Stand-in for uCrop's UCrop (com.github.yalantis:ucrop, which the registry does not serve): the
// extras ImagePickerActivity reads from the crop result.
package com.yalantis.ucrop;

public final class UCrop {
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";

    private UCrop() {
    }
}
