/*
 * Starts Glide image loads into views, taking the source from a path string, an asset file, a File
 * or a Drawable, and binding each request to the target view's context. Most loaders share the
 * same option set: the image_thumb_holder placeholder, a decode size capped at 400x400 when reSize
 * is true (otherwise Target.SIZE_ORIGINAL), and DiskCacheStrategy.DATA so the fetched source bytes
 * are cached rather than the transformed result. Variants differ only in the source type and the
 * transformation they add: center crop, center inside, circle crop or blur. The object holds no
 * state, so each call is an independent request.
 */
package com.android.messenger.color.core.utility

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import android.widget.TextView
import com.android.messenger.color.core.ui.transform.BlurTransformation
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import java.io.File
import app.resources2.DrawableIds

// reSize limits the requested size to 400x400; otherwise the original size is kept.
object ImageUtil {

    fun loadAssetsImageCenterCrop(path: String?, imageView: ImageView, reSize: Boolean = false) {
        // Glide transformations change only the loaded bitmap, so the view's scale type is set as
        // well so that the placeholder is also shown cropped.
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        Glide
            .with(imageView.context)
            .load(Uri.parse("file:///android_asset/$path"))
            .placeholder(DrawableIds.image_thumb_holder)
            .apply(
                RequestOptions()
                    .override(if (reSize) 400 else Target.SIZE_ORIGINAL, if (reSize) 400 else Target.SIZE_ORIGINAL)
                    .centerCrop()
                    .placeholder(DrawableIds.image_thumb_holder)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
            )
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .into(imageView)
    }

    /**
     * The blur uses the passed context, while the request lifecycle follows imageView.context;
     * with reSize true the image is decoded at no more than 400x400 before it is blurred.
     */
    fun loadAssetsImageCenterCropBlur(context: Context, path: String?, imageView: ImageView, reSize: Boolean = false) {
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        Glide
            .with(imageView.context)
            .load(Uri.parse("file:///android_asset/$path"))
            .transform(BlurTransformation(context))
            .placeholder(DrawableIds.image_thumb_holder)
            .apply(
                RequestOptions()
                    .override(if (reSize) 400 else Target.SIZE_ORIGINAL, if (reSize) 400 else Target.SIZE_ORIGINAL)
                    .transform(BlurTransformation(context))
                    .placeholder(DrawableIds.image_thumb_holder)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
            )
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .into(imageView)
    }

    /**
     * The result goes to a CustomTarget, which by default asks for the original size, and becomes
     * the TextView's background rather than an image; no placeholder or size cap is used here.
     */
    fun loadAssetsTextViewCenterCrop(path: String?, textView: TextView, reSize: Boolean = false) {
        Glide
            .with(textView.context)
            .load(Uri.parse("file:///android_asset/$path"))
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .into(object : CustomTarget<Drawable>() {
                // Each successful load replaces the whole background drawable.
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    textView.background = resource
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    /**
     * Glide resolves the raw string itself, so it may be a URL, a file path or a URI string. With
     * no transformation, the view's current scale type decides how the image fits.
     */
    fun loadImage(path: String?, imageView: ImageView, reSize: Boolean = false) {
        Glide
            .with(imageView.context)
            .load(path)
            .placeholder(DrawableIds.image_thumb_holder)
            .override(if (reSize) 400 else Target.SIZE_ORIGINAL, if (reSize) 400 else Target.SIZE_ORIGINAL)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .into(imageView)
    }

    /**
     * Blur runs on the bitmap after decoding, so turning reSize on also cuts the work the blur
     * does.
     */
    fun loadImageBlur(context: Context, path: String?, imageView: ImageView, reSize: Boolean = false) {
        Glide
            .with(imageView.context)
            .load(path)
            .placeholder(DrawableIds.image_thumb_holder)
            .transform(BlurTransformation(context))
            .override(if (reSize) 400 else Target.SIZE_ORIGINAL, if (reSize) 400 else Target.SIZE_ORIGINAL)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .into(imageView)
    }

    /**
     * centerInside scales the image to fit inside the bounds without cropping. Disk caching is set
     * only through the RequestOptions, and the view's scale type is left unchanged.
     */
    fun loadImageCenter(path: String?, imageView: ImageView, reSize: Boolean = false) {
        Glide
            .with(imageView.context)
            .load(path)
            .placeholder(DrawableIds.image_thumb_holder)
            .apply(
                RequestOptions()
                    .override(if (reSize) 400 else Target.SIZE_ORIGINAL, if (reSize) 400 else Target.SIZE_ORIGINAL)
                    .centerInside()
                    .placeholder(DrawableIds.image_thumb_holder)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
            )
            .into(imageView)
    }

    /**
     * Same option chain as the asset center-crop loader, but the source is a free path string
     * instead of an asset URI.
     */
    fun loadImageCenterCrop(path: String?, imageView: ImageView, reSize: Boolean = false) {
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        Glide
            .with(imageView.context)
            .load(path)
            .placeholder(DrawableIds.image_thumb_holder)
            .apply(
                RequestOptions()
                    .override(if (reSize) 400 else Target.SIZE_ORIGINAL, if (reSize) 400 else Target.SIZE_ORIGINAL)
                    .centerCrop()
                    .placeholder(DrawableIds.image_thumb_holder)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
            )
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .into(imageView)
    }

    /**
     * CircleCrop turns the decoded bitmap into a circle that fits the target size. Setting the
     * view to CENTER_CROP keeps the placeholder filling the same area.
     */
    fun loadImageCircleCenterCrop(path: String?, imageView: ImageView, reSize: Boolean = false) {
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        Glide
            .with(imageView.context)
            .load(path)
            .placeholder(DrawableIds.image_thumb_holder)
            .apply(
                RequestOptions().override(if (reSize) 400 else Target.SIZE_ORIGINAL, if (reSize) 400 else Target.SIZE_ORIGINAL)
                    .centerCrop()
                    .transform(CircleCrop())
                    .placeholder(DrawableIds.image_thumb_holder)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
            )
            .into(imageView)
    }

    fun loadImageDrawable(drawable: Drawable?, imageView: ImageView, reSize: Boolean = false) {
        // Loading a Drawable already applies DiskCacheStrategy.NONE.
        Glide
            .with(imageView.context)
            .asDrawable()
            .load(drawable)
            .placeholder(DrawableIds.image_thumb_holder)
            .apply(
                RequestOptions().override(if (reSize) 400 else Target.SIZE_ORIGINAL, if (reSize) 400 else Target.SIZE_ORIGINAL)
                    .placeholder(DrawableIds.image_thumb_holder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
            )
            .into(imageView)
    }

    /**
     * Only a placeholder is set, so Glide's default size and disk-cache behaviour apply.
     */
    fun loadImageFromAsset(path: String?, imageView: ImageView, reSize: Boolean = false) {
        Glide
            .with(imageView.context)
            .load(Uri.parse("file:///android_asset/$path"))
            .placeholder(DrawableIds.image_thumb_holder)
            .into(imageView)
    }

    /**
     * asDrawable lets Glide decode to whatever Drawable type fits the file, rather than forcing a
     * Bitmap.
     */
    fun loadImageFromFile(file: File, imageView: ImageView, reSize: Boolean = false) {
        Glide
            .with(imageView.context)
            .asDrawable()
            .load(file)
            .placeholder(DrawableIds.image_thumb_holder)
            .apply(
                RequestOptions()
                    .override(if (reSize) 400 else Target.SIZE_ORIGINAL, if (reSize) 400 else Target.SIZE_ORIGINAL)
                    .placeholder(DrawableIds.image_thumb_holder)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
            )
            .into(imageView)
    }

    /**
     * There is no placeholder, size cap or cache setting, so the view keeps showing its current
     * content until the blurred file is ready.
     */
    fun loadImageFromFileToBlurView(context: Context, file: File, imageView: ImageView) {
        Glide
            .with(imageView.context)
            .asDrawable()
            .load(file)
            .transform(BlurTransformation(context))
            .into(imageView)
    }

    /**
     * No transformation is applied, so the result is sized only by override and then fitted by the
     * view's own scale type.
     */
    fun loadImageSquare(path: String?, imageView: ImageView, reSize: Boolean = false) {
        Glide
            .with(imageView.context)
            .load(path)
            .placeholder(DrawableIds.image_thumb_holder)
            .apply(
                RequestOptions()
                    .override(if (reSize) 400 else Target.SIZE_ORIGINAL, if (reSize) 400 else Target.SIZE_ORIGINAL)
                    .placeholder(DrawableIds.image_thumb_holder)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
            )
            .into(imageView)
    }

    /**
     * Unlike loadImageCenterCrop, disk caching is set only inside the RequestOptions.
     */
    fun loadImageSquareCenterCrop(path: String?, imageView: ImageView, reSize: Boolean = false) {
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        Glide
            .with(imageView.context)
            .load(path)
            .placeholder(DrawableIds.image_thumb_holder)
            .apply(
                RequestOptions()
                    .override(if (reSize) 400 else Target.SIZE_ORIGINAL, if (reSize) 400 else Target.SIZE_ORIGINAL)
                    .centerCrop()
                    .placeholder(DrawableIds.image_thumb_holder)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
            )
            .into(imageView)
    }

}
