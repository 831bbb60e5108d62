/*
 * Shows a zoomable PhotoView image loaded from a URL. onCreate reads the URL from the fragment
 * arguments. inflateBinding builds a binding around the PhotoView and stores it in the base class.
 * onViewCreated reads that binding back and has Glide load the URL into the view. The order
 * matters: previewUrl is set before the view exists, and the stored binding is what onViewCreated
 * relies on.
 */
package com.android.messenger.color.app.fragments.photo_view;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

import app.ui.binding.PhotoViewBinding2;


import app.resources2.DrawableIds;
import app.resources2.Layout;
import app.resources2.ResourceIds;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

public final class PreviewThemeFragment extends Hilt_PreviewThemeFragment {
   public static final int initialValue = 0;
   /**
    * Read once in onCreate; it stays null only when the fragment was created without an arguments
    * bundle.
    */
   public String previewUrl;

   @Override
   public final int getLayoutRes() {
      return Layout.fragment_preview_theme_layout;
   }

   @Override
   public final String getScreen() {
      return "theme_preview_screen";
   }

   @Override
   public final ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // Inflated with attachToRoot false so the container attaches the root itself. The root must
      // be a ConstraintLayout for the binding constructor cast below.
      View root = inflater.inflate(Layout.fragment_preview_theme_layout, container, false);
      int id = ResourceIds.photo_view;
      PhotoView photoView = (PhotoView) ViewBindings.findChildViewById(root, id);
      // A layout lacking the photo_view child fails at once with the missing resource name,
      // instead of yielding a binding that holds a null view.
      if (photoView == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
      } else {
         // Stored in the base class, then read back, so the returned binding is the same object
         // later getBinding calls return.
         setBinding(new PhotoViewBinding2((ConstraintLayout) root, photoView));
         return (PhotoViewBinding2) this.getBinding();
      }
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      String url = null;
      // From API 33 a missing argument yields an empty string instead of null.
      if (Build.VERSION.SDK_INT >= 33) {
         Bundle arguments = this.getArguments();
         if (arguments != null) {
            url = arguments.getString("url_preview", "");
         }
      } else {
         Bundle arguments = this.getArguments();
         if (arguments != null) {
            url = arguments.getString("url_preview");
         }
      }

      this.previewUrl = url;
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // Loading is skipped only for null. On API 33 and up that happens only when there are no
      // arguments, since a bundle without the key gives an empty string.
      if (this.previewUrl != null) {
         // Glide is keyed to the PhotoView's context. The placeholder shows until the image
         // arrives, and centerCrop scales the image to fill the view, cropping any overflow.
         Glide.with(((PhotoViewBinding2) this.getBinding()).photoView.getContext()).load(this.previewUrl).placeholder(DrawableIds.placeholder_theme).centerCrop().into(((PhotoViewBinding2) this.getBinding()).photoView);
      }

   }
}
