// Stand-in for xUtils 2's BitmapDisplayConfig (com.lidroid.xutils, not served by any registry):
// the app only receives it, so it carries no settings.
package com.lidroid.xutils.bitmap;

public class BitmapDisplayConfig {
}
