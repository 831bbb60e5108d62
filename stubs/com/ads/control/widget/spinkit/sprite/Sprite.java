// Stand-in for the private ad wrapper com.ads.control (not published anywhere): its copy of SpinKit's
// sprite, the drawable a spinner's keyframe animator drives. The app names only the type.
package com.ads.control.widget.spinkit.sprite;

import android.graphics.drawable.Drawable;

public abstract class Sprite extends Drawable {
}
