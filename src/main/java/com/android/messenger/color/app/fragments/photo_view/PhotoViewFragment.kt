/*
 * Shows the images from the navigation arguments in a swipeable pager, starting at the selected
 * one. inflateBinding looks up the pager and close button by hand and throws if either is absent.
 * onViewCreated then fills a ChooseThemeAdapter from the argument array and makes the close button
 * pop the back stack.
 */
package com.android.messenger.color.app.fragments.photo_view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.PhotoViewBinding
import gallery.ChooseThemeAdapter
import gallery.PhotoViewFragmentArgs
import res.R
import androidx.viewbinding.ViewBindings

@AndroidEntryPoint
class PhotoViewFragment : Hilt_PhotoViewFragment<PhotoViewBinding>() {
    private val argsLazy by navArgs<PhotoViewFragmentArgs>()

    override val screen: String
        get() = "photo_view_screen"

    override val layoutRes: Int
        get() = R.layout.fragment_photo_view

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): PhotoViewBinding {
        val view = inflater.inflate(R.layout.fragment_photo_view, container, false)
        // Holds the id of the view being looked up, so a missing one can be reported
        var id = R.id.image_preview_pager
        val pager = ViewBindings.findChildViewById<View>(view, id) as ViewPager2?
        if (pager != null) {
            id = R.id.iv_close
            val closeButton = ViewBindings.findChildViewById<View>(view, id) as ImageView?
            if (closeButton != null) {
                // The layout root must be a ConstraintLayout, since any other root type fails this
                // cast.
                return PhotoViewBinding(view as ConstraintLayout, pager, closeButton)
            }
        }
        // id still holds whichever lookup failed, so the message names either the pager or the
        // close button.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = ChooseThemeAdapter(
            childFragmentManager,
            lifecycle,
        )

        // Items are copied from the argument array into the adapter's list, then a full refresh is
        // signalled.
        val images = argsLazy.images.toList()
        adapter.items.clear()
        adapter.items.addAll(images)
        adapter.notifyDataSetChanged()

        binding.pager.adapter = adapter

        // indexOf returns the first match, so with duplicate images the pager opens on the
        // earliest copy; false jumps there without a scroll animation.
        val selectedIndex = argsLazy.images.indexOf(argsLazy.selectedImage)
        binding.pager.setCurrentItem(selectedIndex, false)

        binding.closeButton.setOnClickListener {
            findNavController().popBackStack()
        }
    }
}
