// Stand-in for xUtils 2's BitmapLoadFrom (com.lidroid.xutils, not served by any registry):
// the stand-in has no cache, so every picture comes from its address.
package com.lidroid.xutils.bitmap.callback;

public enum BitmapLoadFrom {
    URI
}
