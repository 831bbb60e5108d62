/*
 * Builds a frosted-glass copy of a Glide image. transform takes a pooled ARGB_8888 bitmap half the
 * source's width and height. blurBitmap draws the source into it at half scale and lays
 * translucent white over it. blur then runs a RenderScript Gaussian blur over those pixels in
 * place. If the blur throws a RuntimeException, it is logged and the tinted but unblurred bitmap
 * is returned.
 */
package com.android.messenger.color.core.ui.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.Charsets;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/**
 * Draws a half-size, white-tinted copy of the image and blurs it with RenderScript.
 */
public final class BlurTransformation extends BitmapTransformation {
  /**
   * Used to create the RenderScript context on each transform.
   */
  private final Context context;

  public BlurTransformation(final Context context) {
    super();
    Intrinsics.checkNotNullParameter(context, "context");
    this.context = context;
  }

  /**
   * Blurs bitmap in place and returns that same object. Any step that throws breaks out of the
   * labelled block, which destroys whatever resources are non-null and rethrows the original
   * throwable.
   */
  private Bitmap blur(final Context context, final Bitmap bitmap) {
    Throwable error;
    RenderScript rsContext;
    Allocation input;
    Allocation output;
    ScriptIntrinsicBlur script;
    cleanup: {
      rsContext = null;
      input = null;
      output = null;
      script = null;

      try {
        rsContext = RenderScript.create(context);
      } catch (Throwable e) {
        error = e;
        break cleanup;
      }

      try {
        rsContext.setMessageHandler(new RenderScript.RSMessageHandler());
        input = Allocation.createFromBitmap(rsContext, bitmap, Allocation.MipmapControl.MIPMAP_NONE, 1);
      } catch (Throwable e) {
        error = e;
        break cleanup;
      }

      try {
        // Output has the input's type, so copyTo can write straight back into the caller's bitmap.
        output = Allocation.createTyped(rsContext, input.getType());
      } catch (Throwable e) {
        error = e;
        break cleanup;
      }

      // A script that failed while being set up is not destroyed.
      try {
        script = ScriptIntrinsicBlur.create(rsContext, Element.U8_4(rsContext));
      } catch (Throwable e) {
        error = e;
        script = null;
        break cleanup;
      }

      try {
        script.setInput(input);
      } catch (Throwable e) {
        error = e;
        script = null;
        break cleanup;
      }

      try {
        // 25 is the largest radius the intrinsic accepts.
        script.setRadius(25.0F);
        script.forEach(output);
      } catch (Throwable e) {
        error = e;
        script = null;
        break cleanup;
      }

      try {
        output.copyTo(bitmap);
      } catch (Throwable e) {
        error = e;
        break cleanup;
      }

      if (rsContext != null) {
        rsContext.destroy();
      }

      if (input != null) {
        input.destroy();
      }

      if (output != null) {
        output.destroy();
      }

      if (script != null) {
        script.destroy();
      }

      return bitmap;
    }

    if (rsContext != null) {
      rsContext.destroy();
    }

    if (input != null) {
      input.destroy();
    }

    if (output != null) {
      output.destroy();
    }

    if (script != null) {
      script.destroy();
    }

    // sneakyThrow always throws; the throw keyword only tells the compiler this path ends.
    throw sneakyThrow(error);
  }

  /**
   * Synchronized on the instance, so one thread at a time draws into and blurs a glass bitmap. A
   * null source returns glassBitmap untouched.
   */
  public final synchronized Bitmap blurBitmap(
      final Context context, final Bitmap bitmap, Bitmap glassBitmap, final int tintColor) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(glassBitmap, "bitmap");
    if (bitmap == null) {
      return glassBitmap;
    } else {
      Canvas canvas = new Canvas(glassBitmap);
      // glassBitmap is half the source size, so halving the canvas makes the source fill it: a
      // 400x300 source lands exactly on a 200x150 bitmap.
      canvas.scale(0.5F, 0.5F);
      Paint paint = new Paint();
      // Flag 2 turns on bitmap filtering, which smooths the downscaled draw.
      paint.setFlags(2);
      canvas.drawBitmap(bitmap, (float) 0, (float) 0, paint);
      // The tint is blended in before blurring, so the blur softens both the image and the tint.
      canvas.drawColor(tintColor);

      try {
        glassBitmap = this.blur(context, glassBitmap);
      } catch (RuntimeException e) {
        e.printStackTrace();
      }

      return glassBitmap;
    }
  }

  @Override
  public Bitmap transform(final BitmapPool pool, final Bitmap toTransform, final int outWidth, final int outHeight) {
    Intrinsics.checkNotNullParameter(pool, "pool");
    Intrinsics.checkNotNullParameter(toTransform, "toTransform");
    // The size is a float product truncated to int, so a 401x301 source gives a 200x150 bitmap.
    Bitmap outputBitmap = pool.get(
        (int) ((float) toTransform.getWidth() * 0.5F),
        (int) ((float) toTransform.getHeight() * 0.5F),
        Bitmap.Config.ARGB_8888);
    Intrinsics.checkNotNullExpressionValue(outputBitmap, "get(...)");
    // -1 is opaque white, so each channel is 255 and the tint becomes argb(90, 255, 255, 255),
    // about 35% opaque.
    int tintColor = -1;
    outputBitmap = this.blurBitmap(
        this.context, toTransform, outputBitmap, Color.argb(90, Color.red(tintColor), Color.green(tintColor), Color.blue(tintColor)));
    BitmapResource resource = BitmapResource.obtain(outputBitmap, pool);
    return resource != null ? (Bitmap) resource.get() : null;
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    Intrinsics.checkNotNullParameter(messageDigest, "messageDigest");
    // The key carries no per-instance data, so every instance writes the same digest.
    String key = "blur transformation";
    byte[] bytes = key.getBytes(Charsets.UTF_8);
    Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
    messageDigest.update(bytes);
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
    // The generic cast is erased, so the throwable leaves unchanged even when it is checked.
    throw (T) thrown;
  }
}
